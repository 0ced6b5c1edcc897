package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (an ad service). */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
