package com.belnefen.skin.MCPE.model;

/**
 * How DetailSkinActivity previews a skin.
 */
public class SettingSkin {
    // "1": the web viewer at URL_SKIN_TOOL followed by the skin's address; "0": the inline viewer.
    public static String MODE_3D_SKIN_VIEW = "1";
    public static final String URL_SKIN_TOOL = "https://skinviewer.example/3d/?skin=";
}
