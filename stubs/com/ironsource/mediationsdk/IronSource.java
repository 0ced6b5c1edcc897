package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Stand-in for the ironSource SDK (an ad service): a load answers later as ready; a shown
 * interstitial reports opened, then closed.
 */
public class IronSource {
    private static InterstitialListener listener;

    public static void init(Activity activity, String appKey) {
    }

    public static boolean isInterstitialPlacementCapped(String placementName) {
        return false;
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onInterstitialAdReady(), 500);
    }

    public static void showInterstitial(String placementName) {
        listener.onInterstitialAdOpened();
        listener.onInterstitialAdShowSucceeded();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialAdClosed());
    }
}
