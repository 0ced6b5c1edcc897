/*
 * Sets up Appodeal interstitials through the SDK's static API and shows one when it is loaded,
 * otherwise moving to the next screen. init_AppodealAds picks test mode from
 * MenuActivity.testMode_appodeal, turns off the location permission check, initializes the SDK and
 * registers the callbacks, in that order. show_AppodealAds relies on that setup having run.
 * Closing the ad or failing to show it advances through filemethod.gotoNextActivity, while load
 * results only produce toasts.
 */
package com.belnefen.skin.interstitals;

import android.app.Activity;
import android.util.Log;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.belnefen.skin.MenuActivity;
import com.belnefen.skin.others.ConstantFile;
import com.belnefen.skin.others.filemethod;

/**
 * testadsAppodeal starts false and keeps its last value when testMode_appodeal is neither
 * ConstantFile.trueeValue nor "no".
 */
public class AppodealInterstitals {
    static boolean testadsAppodeal;

    public static void init_AppodealAds(Activity activity) {
        if (MenuActivity.testMode_appodeal.equals(ConstantFile.trueeValue)) {
            testadsAppodeal = true;
        } else if (MenuActivity.testMode_appodeal.equals("no")) {
            testadsAppodeal = false;
        }

        Appodeal.disableLocationPermissionCheck();
        // setTesting runs before load_AppodealAds calls initialize, so the chosen mode is in place
        // before the SDK starts.
        Appodeal.setTesting(testadsAppodeal);
        load_AppodealAds(activity);
        // Callbacks are registered after initialize is called. The activity captured here is the
        // one every later callback advances or shows toasts from.
        listener_AppodealAds(activity);
        Log.e("MODETEST", "appodeal = " + MenuActivity.testMode_appodeal);
    }


    static void load_AppodealAds(Activity activity) {
        // A "load" here means calling initialize again with the same id and the type value 7.
        // show_AppodealAds checks and shows only type 3.
        Appodeal.initialize(activity, MenuActivity.appodeal_id, 7);
    }


    public static void show_AppodealAds(Activity activity) {
        // With nothing loaded, navigation goes ahead, initialize is called again, and then the
        // loading toast appears.
        if (Appodeal.isLoaded(3)) {
            Appodeal.show(activity, 3);
        } else {
            filemethod.gotoNextActivity(activity);
            load_AppodealAds(activity);
           filemethod.mToast(activity, "Appodeal loading...");
        }
    }

    static void listener_AppodealAds(Activity activity) {
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean b) {
                filemethod.mToast(activity, "Appodeal Interstitial  loaded");

            }

            @Override
            public void onInterstitialFailedToLoad() {
                filemethod.mToast(activity, "Appodeal  Interstitial failed");

            }

            @Override
            public void onInterstitialShowFailed() {
                filemethod.gotoNextActivity(activity);
                filemethod.mToast(activity, "Appodeal  Interstitial Show Failed");

            }

            @Override
            public void onInterstitialShown() {
            }

            @Override
            public void onInterstitialClicked() {
            }

            @Override
            public void onInterstitialClosed() {
                filemethod.gotoNextActivity(activity);
            }

            @Override
            public void onInterstitialExpired() {
                filemethod.mToast(activity, "Appodeal  Interstitial Expired");
            }
        });
    }


}
