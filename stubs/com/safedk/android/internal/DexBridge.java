package com.safedk.android.internal;

import android.app.Application;

/** Stand-in for the SafeDK service's start-up hook, which does nothing. */
public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
    }
}
