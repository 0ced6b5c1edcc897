/*
 * Builds a StartApp banner view and places it in a FrameLayout supplied by the caller. The static
 * factory makes a new wrapper on each call. framelayout creates the view, swaps in a banner with a
 * listener only when the network check passes, and then attaches whichever banner it ended up
 * with.
 */
package com.belnefen.skin.banners;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.belnefen.skin.others.filemethod;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class StartappBanner {
    Banner banner;
    private final Activity activity;

    public StartappBanner(Activity activity) {
        this.activity = activity;
    }

    public static StartappBanner instance(Activity activity) {
        return new StartappBanner(activity);
    }


    public void framelayout(FrameLayout frameLayout) {
        // This plain Banner is the fallback, so addView always has a view to add. With no
        // connection it stays without a listener, so the failure toast below cannot come from it.
        banner = new Banner(activity);
        BannerListener bannerListener = new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                filemethod.mToast(activity, "startapp banner failed");
            }

            @Override
            public void onClick(View view) {
            }
        };

        if (filemethod.Network_Checker(activity)) {
            banner = new Banner(activity, bannerListener);
        }
        frameLayout.addView(banner);
    }
}
