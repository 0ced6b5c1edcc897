package com.google.ads.mediation.admob;

/** Stand-in for the Google Mobile Ads SDK (an ad service): names the AdMob network's extras. */
public class AdMobAdapter {
}
