package com.facebook.ads;

/** Stand-in for the Meta Audience Network SDK (an ad service). */
public class AdSettings {
    public static void setDebugBuild(boolean debugBuild) {
    }
}
