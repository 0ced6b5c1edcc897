package com.applovin.mediation;

/** Stand-in for the AppLovin SDK (an ad service). */
public interface MaxAd {
}
