package com.androidnetworking.common;

/** Part of the Fast Android Networking replacement. */
public enum Priority {
    HIGH
}
