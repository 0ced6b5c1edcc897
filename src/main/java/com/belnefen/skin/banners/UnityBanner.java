/*
 * Shows a 320 by 50 Unity Ads banner in a given FrameLayout, using the placement id from
 * MenuActivity.unity_banner. The factory returns a fresh wrapper. framelayout builds the
 * BannerView, loads it and attaches the listener only when the network check passes, and it adds
 * the view to the frame in every case. The nested listener only writes debug logs under the tag
 * testlog.
 */
package com.belnefen.skin.banners;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.belnefen.skin.MenuActivity;
import com.belnefen.skin.others.filemethod;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityBanner {
    BannerView bannerView;
    /**
     * Each wrapper has one listener. Because the listener is a static nested class, it holds no
     * reference to the wrapper or the activity.
     */
    UnityBannerListener bannerListener = new UnityBannerListener();
    private final Activity activity;

    public UnityBanner(Activity activity) {
        this.activity = activity;
    }

    public static UnityBanner unitbanner(Activity activity) {
        return new UnityBanner(activity);
    }

    public void framelayout(FrameLayout frameLayout) {

        bannerView = new BannerView(activity, MenuActivity.unity_banner, new UnityBannerSize(320, 50));
        // With no connection the view is still added to the frame but is never loaded here, so it
        // shows nothing.
        if (filemethod.Network_Checker(activity)) {
            bannerView.load();
            bannerView.setListener(bannerListener);
        }
        frameLayout.addView(bannerView);
    }


    private static class UnityBannerListener implements BannerView.IListener {

        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
            Log.d("testlog", "Banner Loaded");

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            Log.d("testlog", "Banner error");
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
            Log.d("testlog", "Banner click");

        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {
            Log.d("testlog", "Banner left");
        }
    }

}
