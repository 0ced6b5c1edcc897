package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Start.io SDK (an ad service): the banner is a solid placeholder; with a
 * listener, its ad arrives later.
 */
public class Banner extends TextView {
    public Banner(Activity activity) {
        this(activity, null);
    }

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        setMinHeight((int) (height() * activity.getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.rgb(69, 90, 100));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("Ad");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onReceiveAd(this), 500);
        }
    }

    /** Height in dp. */
    int height() {
        return 50;
    }
}
