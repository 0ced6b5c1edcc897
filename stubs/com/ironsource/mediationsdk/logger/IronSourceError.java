package com.ironsource.mediationsdk.logger;

/** Stand-in for the ironSource SDK (an ad service). */
public class IronSourceError {
}
