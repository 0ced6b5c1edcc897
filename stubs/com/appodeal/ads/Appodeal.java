package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Appodeal SDK (an ad service): initialising loads an interstitial that answers
 * later as loaded; a shown one reports shown, then closed.
 */
public class Appodeal {
    private static InterstitialCallbacks callbacks;
    private static boolean loaded;

    public static void disableLocationPermissionCheck() {
    }

    public static void setTesting(boolean testing) {
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loaded = true;
            callbacks.onInterstitialLoaded(false);
        }, 500);
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks interstitialCallbacks) {
        callbacks = interstitialCallbacks;
    }

    public static boolean isLoaded(int adTypes) {
        return loaded;
    }

    public static void show(Activity activity, int adTypes) {
        loaded = false;
        callbacks.onInterstitialShown();
        new Handler(Looper.getMainLooper()).post(callbacks::onInterstitialClosed);
    }
}
