package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Meta Audience Network SDK (an ad service). */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
