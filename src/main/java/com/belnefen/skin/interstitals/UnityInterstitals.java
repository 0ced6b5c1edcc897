/*
 * Initializes Unity Ads and shows the interstitial placement named by
 * MenuActivity.unity_interstitial, or moves to the next screen when that placement isn't ready.
 * init_UnityAds chooses test mode and loads the placement only after initialization completes.
 * go_unity_listenner separately registers a listener whose finish callback advances the screen.
 * Without that listener, a shown ad never leads to gotoNextActivity.
 */
package com.belnefen.skin.interstitals;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belnefen.skin.MenuActivity;
import com.belnefen.skin.others.ConstantFile;
import com.belnefen.skin.others.filemethod;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityInterstitals {

    /**
     * Starts false and keeps its previous value when testMode_unity is neither the true value nor
     * "no".
     */
    static boolean testads;


    public static void init_UnityAds(Context context) {
        if (MenuActivity.testMode_unity.equals(ConstantFile.trueeValue)) {
            testads = true;
        } else if (MenuActivity.testMode_unity.equals("no")) {
            testads = false;
        }
        // Initialization reports back through this callback. The first load happens in
        // onInitializationComplete, so show_UnityAds called before then finds nothing ready.
        UnityAds.initialize(context, MenuActivity.unity_id, testads, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                load_UnityAds();

                filemethod.mToast_cn(context, "Unity Sdk Complete");
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                // On failure nothing is loaded, so every later show call takes the not-ready path.
                filemethod.mToast_cn(context, "Unity Sdk error");

            }
        });
        Log.e("MODETEST", "unity = " + MenuActivity.testMode_unity);
    }


    static void load_UnityAds() {
        UnityAds.load(MenuActivity.unity_interstitial);
    }


    public static void show_UnityAds(Activity activity) {
        // Readiness is asked of the SDK for this placement; this class keeps no local flag.
        if (UnityAds.isReady(MenuActivity.unity_interstitial)) {
            UnityAds.show(activity, MenuActivity.unity_interstitial);

        } else {
            // Here the toast comes before navigation, and a new load is requested for the next
            // call.
            filemethod.mToast(activity, "Unity loading...");
            filemethod.gotoNextActivity(activity);
            load_UnityAds();
        }
    }

    public static void go_unity_listenner(final Activity activity) {

        // The finish callback checks neither placementId nor finishState, so a skipped, completed
        // or errored finish of any placement advances the screen.
        UnityAds.addListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String unityAdsReady) {
                // This toast appears for every placement that becomes ready, not only the
                // interstitial.
                filemethod.mToast(activity, "unity Interstitial ready ");
            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                filemethod.gotoNextActivity(activity);
                filemethod.mToast(activity, "Unity Interstitial is closed");

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                filemethod.mToast(activity, "Unity error " + unityAdsError.toString());
            }

        });
    }

}
