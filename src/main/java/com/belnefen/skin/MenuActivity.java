/*
 * On creation the menu copies ad settings from the shared preferences into public static fields.
 * It then either asks once for ad consent or goes straight to starting the active network's
 * interstitial SDK. reskin_showAds() is the static entry point that other screens call. It reuses
 * the menu instance saved in onCreate and counts calls across the process. It shows the configured
 * network's interstitial only on every n-th call, so the menu must have been created first.
 */
package com.belnefen.skin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belnefen.skin.MCPE.StartMCPE;
import com.belnefen.skin.interstitals.AdmobInterstitals;
import com.belnefen.skin.interstitals.ApplovinInterstitials;
import com.belnefen.skin.interstitals.AppodealInterstitals;
import com.belnefen.skin.interstitals.HouseAds;
import com.belnefen.skin.interstitals.IronSourceInterstitials;
import com.belnefen.skin.interstitals.UnityInterstitals;
import com.belnefen.skin.others.ConstantFile;

/**
 * Main menu. It reads the stored config into the fields that the other screens read, starts the
 * interstitial of the active network, and shows that interstitial between screens.
 */
public class MenuActivity extends AppCompatActivity {
    /**
     * Each setting is empty until the menu's onCreate runs, and it stays empty if its key was
     * never stored.
     */
    public static String xadformat_detail1 = "";
    public static String gdpr_active = "";
    public static String admobFull_id = "";
    public static String applovin_inters = "";
    public static String appodeal_id = "";
    public static String testMode_appodeal = "";
    public static String ironSource_inters = "";
    public static String unity_id = "";
    public static String testMode_unity = "";
    public static String unity_interstitial = "";
    public static String unity_banner = "";
    /**
     * Font loaded from the app's assets in onCreate; it is null until then.
     */
    public static Typeface mfont;
    /**
     * Gives the static reskin_showAds() an Activity to hand to the ad networks. It is reassigned
     * on every onCreate, so the newest menu replaces the old one.
     */
    private static Activity activity;
    /**
     * Counts reskin_showAds() calls that got past the counter parse. It lasts for the life of the
     * process and is never reset.
     */
    private static int adsCalls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        activity = this;
        // Keys that are missing read as empty strings, so an unset gdprActivate skips the consent
        // dialog and an unset network starts no SDK.
        SharedPreferences preferences = getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        xadformat_detail1 = preferences.getString(ConstantFile.string_AdFormat__detail1, "");
        gdpr_active = preferences.getString(ConstantFile.string_gdprActivate, "");
        admobFull_id = preferences.getString(ConstantFile.string_admob_interstitial_id, "");
        applovin_inters = preferences.getString(ConstantFile.string_Applovin_Inters, "");
        appodeal_id = preferences.getString(ConstantFile.string_appodeal_id, "");
        testMode_appodeal = preferences.getString(ConstantFile.string_testmode_appodeal, "");
        ironSource_inters = preferences.getString(ConstantFile.string_IronSource_Inters, "");
        unity_id = preferences.getString(ConstantFile.string_unity_id, "");
        testMode_unity = preferences.getString(ConstantFile.string_testmode_unity, "");
        unity_interstitial = preferences.getString(ConstantFile.string_unity_inter_placement, "");
        unity_banner = preferences.getString(ConstantFile.string_unity_banner_placement, "");
        // createFromAsset throws if the font file is missing from assets, and the menu would then
        // fail to open.
        mfont = Typeface.createFromAsset(getAssets(), "knightquest.ttf");

        findViewById(R.id.start).setOnClickListener(view ->
                startActivity(new Intent(getApplicationContext(), StartMCPE.class)));

        // The consent is asked once; AdmobInterstitals reads the answer under "GdprView".
        if (gdpr_active.equals(ConstantFile.trueeValue) && !preferences.contains("GdprView")) {
            // The dialog cannot be cancelled, so the only ways out are the two buttons. Each
            // button stores the choice and then starts the ads, so ad setup waits for the answer.
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage("Show personalized ads?")
                    .setPositiveButton("Personalized", (dialog, which) -> gdpr_choice(preferences, "show_Personalized_Ads"))
                    .setNegativeButton("Non-personalized", (dialog, which) -> gdpr_choice(preferences, "show_Non_Personalized_Ads"))
                    .show();
        } else {
            init_ads(preferences);
        }
    }

    /**
     * Writing the key first makes preferences.contains("GdprView") true on every later start, so
     * the dialog is asked only once. apply() writes to disk in the background but updates the
     * in-memory value at once.
     */
    private void gdpr_choice(SharedPreferences preferences, String choice) {
        preferences.edit().putString("GdprView", choice).apply();
        init_ads(preferences);
    }

    private void init_ads(SharedPreferences preferences) {
        // Only Unity also registers a listener after init. An empty or unknown value, house and
        // startapp included, starts nothing here.
        String network = preferences.getString(ConstantFile.string_active_AdsNetwork, "");
        if (network.equals(ConstantFile.adAdmob)) {
            AdmobInterstitals.init_AdmobAds_sdk(this);
        } else if (network.equals(ConstantFile.adApplovin)) {
            ApplovinInterstitials.init_Applovin_sdk(this);
        } else if (network.equals(ConstantFile.adAppodeal)) {
            AppodealInterstitals.init_AppodealAds(this);
        } else if (network.equals(ConstantFile.adIronSource)) {
            IronSourceInterstitials.init_IronSource_sdk(this);
        } else if (network.equals(ConstantFile.adUnity)) {
            UnityInterstitals.init_UnityAds(this);
            UnityInterstitals.go_unity_listenner(this);
        }
    }

    /**
     * Shows the active network's interstitial on every n-th call, n being the config's ads
     * counter. Does nothing before the menu has been opened.
     */
    public static void reskin_showAds() {
        if (activity == null) {
            return;
        }
        SharedPreferences preferences = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        int every;
        try {
            // A missing counter defaults to "1", which shows an ad on every call. A value that is
            // not a number returns before the call is counted, so no ad shows.
            every = Integer.parseInt(preferences.getString(ConstantFile.string_adsCounter, "1"));
        } catch (NumberFormatException e) {
            return;
        }
        // Math.max treats zero or negative counters as 1. With a counter of 3, calls 1 and 2
        // return here, and call 3 shows an ad (3 % 3 == 0), then calls 6, 9 and so on.
        if (++adsCalls % Math.max(every, 1) != 0) {
            return;
        }
        // The network is read again on each call, not taken from a field, so a changed preference
        // applies from the next ad on.
        String network = preferences.getString(ConstantFile.string_active_AdsNetwork, "");
        if (network.equals(ConstantFile.adAdmob)) {
            AdmobInterstitals.show_AdmobAds(activity);
        } else if (network.equals(ConstantFile.adApplovin)) {
            ApplovinInterstitials.show_ApplovinAds(activity);
        } else if (network.equals(ConstantFile.adAppodeal)) {
            AppodealInterstitals.show_AppodealAds(activity);
        } else if (network.equals(ConstantFile.adIronSource)) {
            IronSourceInterstitials.show_IronSourceAds(activity);
        } else if (network.equals(ConstantFile.adUnity)) {
            UnityInterstitals.show_UnityAds(activity);
        } else if (network.equals(ConstantFile.adHouse)) {
            // House ads need no SDK; they open their own screen on top of the menu.
            activity.startActivity(new Intent(activity, HouseAds.class));
        }
    }
}
