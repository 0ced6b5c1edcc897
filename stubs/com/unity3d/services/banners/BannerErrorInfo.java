package com.unity3d.services.banners;

/** Stand-in for the Unity Ads SDK (an ad service). */
public class BannerErrorInfo {
}
