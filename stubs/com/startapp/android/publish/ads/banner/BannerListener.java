package com.startapp.android.publish.ads.banner;

import android.view.View;

/** Stand-in for the Start.io SDK (an ad service). */
public interface BannerListener {
    void onReceiveAd(View view);

    void onFailedToReceiveAd(View view);

    void onClick(View view);
}
