/*
 * Places a StartApp Mrec ad in a FrameLayout supplied by the caller and toggles two caller views
 * when the ad arrives. On a received ad the RelativeLayout is hidden and the TextView is shown. On
 * failure only a toast appears, and both views keep whatever visibility they had.
 */
package com.belnefen.skin.banners;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnefen.skin.others.filemethod;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.banner.Mrec;

public class StartappBannerMrec {
    Mrec banner;
    private final Activity activity;

    public StartappBannerMrec(Activity activity) {
        this.activity = activity;
    }

    public static StartappBannerMrec mrec(Activity activity) {
        return new StartappBannerMrec(activity);
    }


    public void framelayout(FrameLayout frameLayout, RelativeLayout relativeLayout, TextView textView) {
        // The first Mrec means addView never receives null. Each call builds a fresh view, so
        // calling framelayout twice on the same frame adds two ads to it.
        banner = new Mrec(activity);
        BannerListener bannerListener = new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                relativeLayout.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                filemethod.mToast(activity, "startapp Mrec failed");
            }

            @Override
            public void onClick(View view) {
            }
        };
        // Without a connection the listener is never attached, so neither the visibility toggle
        // nor the failure toast can happen.
        if (filemethod.Network_Checker(activity)) {
            banner = new Mrec(activity, bannerListener);
        }
        frameLayout.addView(banner);
    }
}
