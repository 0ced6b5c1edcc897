package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Unity Ads SDK (an ad service): the banner is a solid placeholder of its size;
 * a load answers later as loaded.
 */
public class BannerView extends TextView {
    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerAdView);

        void onBannerLeftApplication(BannerView bannerAdView);
    }

    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        setWidth((int) (size.width * density));
        setHeight((int) (size.height * density));
        setBackgroundColor(Color.rgb(0, 105, 92));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Loading here always succeeds after half a second whatever the placement ID, while the real
     * SDK can call onBannerFailedToLoad.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.onBannerLoaded(this);
            }
        }, 500);
    }
}
