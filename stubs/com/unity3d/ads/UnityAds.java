package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Unity Ads SDK (an ad service): initialising and loading answer later as done;
 * a shown placement reports start, then finish.
 */
public class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsError { INTERNAL_ERROR }

    public enum FinishState { COMPLETED }

    private static final Set<String> READY = new HashSet<>();
    private static final List<IUnityAdsListener> LISTENERS = new ArrayList<>();

    /**
     * Initialisation here never fails and ignores gameId and testMode, while the real SDK can call
     * onInitializationFailed.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(listener::onInitializationComplete, 500);
    }

    public static void load(String placementId) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            READY.add(placementId);
            for (IUnityAdsListener listener : new ArrayList<>(LISTENERS)) {
                listener.onUnityAdsReady(placementId);
            }
        }, 500);
    }

    public static boolean isReady(String placementId) {
        return READY.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        READY.remove(placementId);
        for (IUnityAdsListener listener : new ArrayList<>(LISTENERS)) {
            listener.onUnityAdsStart(placementId);
            // Each show finishes as COMPLETED at once; the real SDK can also report SKIPPED or
            // ERROR.
            new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsFinish(placementId, FinishState.COMPLETED));
        }
    }

    public static void addListener(IUnityAdsListener listener) {
        LISTENERS.add(listener);
    }
}
