/*
 * Static helpers shared by the screens, with no state of their own; settings are read from the
 * shared preference file on each call. The ad helpers find their containers by fixed view ids, so
 * the calling activity's layout must contain those ids. The banner network is chosen by the
 * Ad__xBanner setting, while the rectangle and native slots each use one fixed source.
 */
package com.belnefen.skin.others;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.belnefen.skin.R;
import com.belnefen.skin.banners.StartappBanner;
import com.belnefen.skin.banners.StartappBannerMrec;
import com.belnefen.skin.banners.UnityBanner;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Helpers shared by the screens: network check, help toasts, vibration and the ad slots.
 */
public class filemethod {

    /**
     * Returns true only when an active network exists and reports that it is connected.
     */
    public static boolean Network_Checker(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Same as mToast_cn; the Activity is only passed on as a Context.
     */
    public static void mToast(Activity activity, String message) {
        mToast_cn(activity, message);
    }

    /**
     * Help toasts show only while the feed's help-toast setting is on.
     */
    public static void mToast_cn(Context context, String message) {
        // Only the exact value yes shows the toast; the default "no" hides it when the setting is
        // missing.
        if (settings(context).getString(ConstantFile.string_help_toast, "no").equals(ConstantFile.trueeValue)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Vibrates for 50 ms; the app needs the VIBRATE permission for this call.
     */
    public static void vibrat_launcher(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
    }

    /**
     * Cancels every pending AndroidNetworking request that carries this tag, such as the list
     * screens' tagspl feed request.
     */
    public static void networkingkiller(String tag) {
        AndroidNetworking.cancel(tag);
    }

    /**
     * Called when an interstitial closes or can't show. Every screen opens its next screen itself
     * right after MenuActivity.reskin_showAds(), so there is nothing left to open here.
     */
    public static void gotoNextActivity(Activity activity) {
    }

    public static void banner_Display(Activity activity) {
        FrameLayout frameLayout = activity.findViewById(R.id.banner_container);
        // An unset or unknown value places no banner.
        String banner = settings(activity).getString(ConstantFile.string_Ad__xBanner, "");
        if (banner.equals(ConstantFile.adUnity)) {
            UnityBanner.unitbanner(activity).framelayout(frameLayout);
        } else if (banner.equals(ConstantFile.adStartapp)) {
            StartappBanner.instance(activity).framelayout(frameLayout);
        }
    }

    public static void Rectangle_Display(Activity activity) {
        // The frame, loading and label ids must all exist in the calling layout; findViewById
        // returns null for any that does not.
        StartappBannerMrec.mrec(activity).framelayout(activity.findViewById(R.id.rectangle_frame),
                activity.findViewById(R.id.rectangle_loading), activity.findViewById(R.id.rectangle_label));
    }

    public static void native_Display(Activity activity) {
        TextView headline = activity.findViewById(R.id.native_headline);
        // The native ad unit id comes from preferences. Only the ad's headline is shown, set into
        // native_headline once the ad loads.
        new AdLoader.Builder(activity, settings(activity).getString(ConstantFile.string_admob_native, ""))
                .forNativeAd(nativeAd -> headline.setText(nativeAd.getHeadline()))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
    }
}
