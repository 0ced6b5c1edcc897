package com.startapp.android.publish.ads.banner;

import android.app.Activity;

/** Stand-in for the Start.io SDK (an ad service): a medium rectangle. */
public class Mrec extends Banner {
    public Mrec(Activity activity) {
        super(activity);
    }

    public Mrec(Activity activity, BannerListener listener) {
        super(activity, listener);
    }

    @Override
    int height() {
        return 250;
    }
}
