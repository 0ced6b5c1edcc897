package com.google.android.gms.ads.nativead;

/** Stand-in for the Google Mobile Ads SDK (an ad service): a native ad with a placeholder headline. */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public String getHeadline() {
        return "Test ad";
    }
}
