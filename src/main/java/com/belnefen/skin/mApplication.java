/*
 * Application class whose onCreate hands off to initializeApp, which starts ad SDKs and OneSignal
 * push only when the network check passes. The debug flag read there comes from the preferences
 * that the launcher fills from its remote JSON, so it takes effect only on a launch after such a
 * fetch.
 */
package com.belnefen.skin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.Toast;

import com.applovin.sdk.AppLovinSdk;
import com.belnefen.skin.others.ConstantFile;
import com.belnefen.skin.others.filemethod;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class mApplication extends Application {

    public static void safedk_mApplication_onCreate(mApplication application) {
        application.initializeApp();
    }

    private void initializeApp() {
        // The framework's Application.onCreate runs here rather than in onCreate, which reaches
        // this method through safedk_mApplication_onCreate.
        super.onCreate();
        SharedPreferences preferences = getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
        String getDebugMode = preferences.getString(ConstantFile.string_debugmode_fan,"no");

        if (filemethod.Network_Checker(getApplicationContext())) {
            // Debug mode turns on only when the stored value equals ConstantFile.trueeValue;
            // before any fetch, the fallback "no" is what gets compared.
            if (getDebugMode.equals(ConstantFile.trueeValue)) {
                AdSettings.setDebugBuild(true);
            }

            AudienceNetworkAds.initialize(this);
            AppLovinSdk.getInstance(this).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( this, configuration -> {});
            initialize_OneSignal();
        } else {
            // Without a network nothing is started, OneSignal included.
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }
        Log.e("MODETEST","AdSettings = " + getDebugMode);
    }

    private void initialize_OneSignal(){
        OneSignal.startInit(getApplicationContext())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before onCreate, so classes in secondary dex files can load during
        // SDK setup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/belnefen/skin/mApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        safedk_mApplication_onCreate(this);
    }
}
