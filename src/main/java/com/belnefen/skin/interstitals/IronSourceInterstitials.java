/*
 * Loads and shows IronSource interstitials through the SDK's static API, tracking readiness in its
 * own flag instead of asking the SDK. Each load call registers the listener again with the given
 * activity and then requests a new interstitial, so the registered listener holds the activity
 * from the latest load. A show with nothing ready advances the screen and starts a load. Closing
 * the ad, failing to show it and failing to load it all trigger another load.
 */
package com.belnefen.skin.interstitals;

import android.app.Activity;

import com.belnefen.skin.MenuActivity;
import com.belnefen.skin.others.filemethod;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * isReady only ever becomes true in this class, from the ready callback, and a show clears it.
 */
public class IronSourceInterstitials {
    static boolean isReady;

    public static void init_IronSource_sdk(Activity activity) {

        load_IronSourceAds(activity);
    }

    public static void load_IronSourceAds(final Activity activity) {
        IronSource.isInterstitialPlacementCapped(MenuActivity.ironSource_inters);
        // Set Listener
        listener_IronSourceAds(activity);
        // The listener is set before loadInterstitial, so a quick ready callback is not missed.
        IronSource.loadInterstitial();

    }


    public static void show_IronSourceAds(Activity activity) {
        if (isReady) {
            // A repeat call while the ad is on screen finds the flag false, so it goes to the else
            // branch, advancing and loading again.
            isReady = false;
            IronSource.showInterstitial(MenuActivity.ironSource_inters);
        } else {
            filemethod.gotoNextActivity(activity);
            load_IronSourceAds(activity);
            filemethod.mToast(activity, "IronSource loading...");
        }
    }


    static void listener_IronSourceAds(final Activity activity) {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                isReady = true;
                filemethod.mToast(activity, "IronSource Interstitial  loaded");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                filemethod.mToast(activity, "IronSource Interstitial  failed");
                // Retries immediately. Because load_IronSourceAds registers the listener again,
                // each retry installs a new listener bound to the same activity.
                load_IronSourceAds(activity);
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            // Closing and a failed show both advance and preload the next ad.
            @Override
            public void onInterstitialAdClosed() {
                filemethod.gotoNextActivity(activity);
                load_IronSourceAds(activity);
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                filemethod.gotoNextActivity(activity);
                load_IronSourceAds(activity);

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
    }


}
