/*
 * Keeps one preloaded AdMob interstitial in static state and shows it on request, or goes straight
 * to the next screen when none is ready. Loading builds an AdRequest, which is non-personalized
 * when consent mode is on and the saved choice asks for that. listener_AdmobAds then stores the
 * loaded ad, and callback_AdmobAds wires its full-screen events. Dismissing the ad advances the
 * screen through filemethod.gotoNextActivity and starts the next load, giving a load, show,
 * dismiss, reload cycle. All state is static and shared by every caller.
 */
package com.belnefen.skin.interstitals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belnefen.skin.MenuActivity;
import com.belnefen.skin.others.ConstantFile;
import com.belnefen.skin.others.filemethod;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobInterstitals {
    /**
     * Set by a successful load and cleared once the ad is shown or fails to show. show_AdmobAds
     * uses null to choose between showing and skipping ahead.
     */
    private static InterstitialAd fullAd;
    static AdRequest adRequest;

    public static void init_AdmobAds_sdk(Activity activity) {
        load_AdmobAds(activity);
    }

    static void load_AdmobAds(Activity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        // When the preference is missing it falls back to "default". Any value other than
        // show_Non_Personalized_Ads gets a plain request below.
        final String gdpr_type = sharedPreferences.getString("GdprView", "default");
        // With no connection nothing is requested, and fullAd keeps its current value.
        if (filemethod.Network_Checker(activity)) {
            // The saved choice matters only when the consent flag equals the true value. Otherwise
            // a plain request is built.
            if (MenuActivity.gdpr_active.equals(ConstantFile.trueeValue)) {
                if (gdpr_type.equals("show_Non_Personalized_Ads")) {
                    adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                            .build();
                    listener_AdmobAds(activity, adRequest);
                } else {

                    adRequest = new AdRequest.Builder()
                            .build();
                    listener_AdmobAds(activity, adRequest);
                }
            } else {

                adRequest = new AdRequest.Builder()
                        .build();
                listener_AdmobAds(activity, adRequest);

            }
        }

    }


    public static void show_AdmobAds(Activity activity) {
        // When no ad is ready the user is not held back: navigation happens first, then a new load
        // starts for the next call.
        if (fullAd != null) {
            fullAd.show(activity);
        } else {
           filemethod.gotoNextActivity(activity);
            load_AdmobAds(activity);
          filemethod.mToast(activity, "Admob Interstitial loading...");
        }


    }


    static void listener_AdmobAds(final Activity activity, AdRequest adRequest) {
        InterstitialAd.load(activity, MenuActivity.admobFull_id, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        // fullAd must be set before the callback is registered, because
                        // callback_AdmobAds reads the static field rather than the parameter.
                        fullAd = interstitialAd;

                        callback_AdmobAds(activity);
                       filemethod.mToast(activity, "admob Interstitial Loaded");

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        fullAd = null;

                       filemethod.mToast(activity, "admob Interstitial Failed To Load\n" + loadAdError.getMessage());

                    }
                });
    }

    static void callback_AdmobAds(final Activity activity) {
        fullAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
            filemethod.gotoNextActivity(activity);
                load_AdmobAds(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                fullAd = null;
               filemethod.gotoNextActivity(activity);
              filemethod.mToast(activity, " admob Interstitial failed to show\n" + adError.getMessage());

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // fullAd is cleared as soon as the ad is on screen. A show call made during
                // display therefore takes the null branch and reloads instead of reusing a spent
                // ad.
                fullAd = null;
            }
        });
    }


    public static Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        // The key npa with the value "1" is the AdMob network extra that requests non-personalized
        // ads.
        extras.putString("npa", "1");
        return extras;
    }


}
