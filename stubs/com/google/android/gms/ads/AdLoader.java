/*
 * Every load succeeds 500 ms later with a new NativeAd; the ad unit id and the request are
 * ignored.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the Google Mobile Ads SDK (an ad service): a native ad load answers later as loaded. */
public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;

    AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onNativeAdLoaded(new NativeAd()), 500);
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            listener = onNativeAdLoadedListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
