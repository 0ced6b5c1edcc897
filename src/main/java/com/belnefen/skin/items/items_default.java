package com.belnefen.skin.items;

/**
 * Element type of the launcher's list; the launcher keeps the config in the preferences instead.
 */
public class items_default {
}
