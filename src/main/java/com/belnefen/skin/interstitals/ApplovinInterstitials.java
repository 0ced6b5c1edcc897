/*
 * Runs an AppLovin MAX interstitial through a load, show, hide, reload loop held in one static
 * MaxInterstitialAd. Each load builds a new ad object for MenuActivity.applovin_inters, starts
 * loading and attaches the listener, so the listener belongs to the current object. Hiding the ad
 * or failing to display it moves to the next screen. A failed load shows a toast and starts
 * another load at once.
 */
package com.belnefen.skin.interstitals;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.belnefen.skin.MenuActivity;
import com.belnefen.skin.others.filemethod;

public class ApplovinInterstitials {

    /**
     * Replaced on each load, so any earlier instance is simply dropped.
     */
    private static MaxInterstitialAd maxInterstitialAd;

    public static void init_Applovin_sdk(Activity activity) {

        load_ApplovinAds(activity);
    }

    public static void load_ApplovinAds(final Activity activity) {
        maxInterstitialAd = new MaxInterstitialAd(MenuActivity.applovin_inters, activity);
        maxInterstitialAd.loadAd();
        // Set Listener
        listener_ApplovinAds(activity);

    }


    /**
     * maxInterstitialAd is null until the first load, so init_Applovin_sdk must run before this is
     * called.
     */
    public static void show_ApplovinAds(Activity activity) {
        if (maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();

        } else {
            filemethod.gotoNextActivity(activity);
            load_ApplovinAds(activity);
         filemethod.mToast(activity, "Applovin loading...");
        }
    }


    static void listener_ApplovinAds(final Activity activity) {
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
               filemethod.mToast(activity, "Applovin Interstitial  loaded");

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
              filemethod.gotoNextActivity(activity);
                load_ApplovinAds(activity);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

               filemethod.mToast(activity, "Applovin Interstitial  failed");
                // Starts another load straight away. Each retry builds a fresh ad object and
                // attaches a fresh listener bound to the same activity.
                load_ApplovinAds(activity);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
               filemethod.gotoNextActivity(activity);

            }
        });

    }


}
