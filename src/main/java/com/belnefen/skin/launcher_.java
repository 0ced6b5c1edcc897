/*
 * Shows a splash screen that fetches a remote JSON configuration, saves its fields into shared
 * preferences, starts ad SDKs and then lets the user move on to MenuActivity. onCreate calls
 * loaddata, which runs mr_JsonFile.retrieve 1.5 seconds later. Both the success path and the error
 * path of that request call load__sdk. load__sdk reveals the button only when the network check
 * passes and the stored ad network value names one of three networks. Tapping the button reads
 * back the stored check value, and only the expected value leads to launch__activity, which starts
 * MenuActivity 2.5 seconds later. The preferences file named by ConstantFile.shared_pref_file_name
 * is the state that all of these steps share.
 */
package com.belnefen.skin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.applovin.sdk.AppLovinSdk;
import com.belnefen.skin.items.items_default;
import com.belnefen.skin.others.ConstantFile;
import com.belnefen.skin.others.Edit_Me;
import com.belnefen.skin.others.bubbles;
import com.belnefen.skin.others.filemethod;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class launcher_ extends AppCompatActivity {
    /**
     * Set to whatever retrieve returns once the delayed fetch runs; being static, it outlives this
     * activity instance.
     */
    static ArrayList<items_default> arrayList = new ArrayList<>();
    Button button;
    ProgressBar progressBar;
    TextView textView;
    /**
     * Static so animation_start and animation_pause can reach the particle view; each run of
     * onCreate replaces it with the new view.
     */
    private static bubbles particles;

    /**
     * Final state of the loading screen: the spinner and loading text give way to the launch
     * button. Only load__sdk calls it, after the SDKs are started.
     */
    private void visiblebutton(){
        button.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher__);
        particles = findViewById(R.id.particles);
        progressBar = findViewById(R.id.prog);
        button = findViewById(R.id.button);
        textView = findViewById(R.id.textloading);
        loaddata();

        // The button is hidden for the duration of the tap so it cannot be pressed again while the
        // check and the delayed start run; each failing path makes it visible again.
        button.setOnClickListener(view -> {
            filemethod.vibrat_launcher(getApplicationContext());
            button.setVisibility(View.INVISIBLE);
            SharedPreferences preferences = getSharedPreferences(ConstantFile.shared_pref_file_name,Context.MODE_PRIVATE);
            // retrieve writes this value from the remote JSON; if no fetch has ever succeeded, the
            // fallback "default" is read and fails the check below.
            String constants = preferences.getString(ConstantFile.string_json_check, "default");

            // Only the exact string passes; any other value, including the fallback, leaves the
            // user here with "Error" on the button and a long toast.
            if(!constants.equals("dont_change_this")){
                button.setText("Error");
                button.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(),"Error, Please try again with " +
                        "Internet or restart the app",Toast.LENGTH_LONG).show();
            }else {
                // The particles are paused before the delayed start; onPause pauses them again
                // when the activity leaves the screen.
                animation_pause();
                launch__activity();
            }
        });
    }

    /**
     * The network is checked again at tap time because it may have dropped since the fetch.
     * Without a network, nothing is started and the user stays here with the button shown again.
     */
    private void launch__activity(){

        if(filemethod.Network_Checker(getApplicationContext())){
            Toast.makeText(getApplicationContext(),"Starting...",Toast.LENGTH_LONG).show();

            // The start is posted to the main thread 2500 ms later, so the Starting toast shows
            // first. finish and overridePendingTransition run in the same callback right after
            // startActivity, which is where Android applies a custom transition to this switch.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                safedk_launcher__startActivity(launcher_.this, new Intent(getApplicationContext(), MenuActivity.class));
                finish();
                overridePendingTransition(R.anim.face_in, R.anim.face_out);
            },2500);
        }else{
            Toast.makeText(getApplicationContext(),"No Internet...",Toast.LENGTH_LONG).show();
            button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fetch is posted to the main thread 1500 ms after onCreate. Without a network there is no
     * fetch, so load__sdk never runs and the button does not appear on this visit.
     */
    private void loaddata(){
        if(filemethod.Network_Checker(getApplicationContext())) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                arrayList = new mr_JsonFile(launcher_.this).retrieve();
            },1500);
        }else{
            Toast.makeText(this,"No Internet",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        animation_start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        animation_pause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        animation_pause();
    }

    /**
     * Cancels any request still tagged ConstantFile.tagspl, such as the config fetch, then
     * finishes and ends the whole process.
     */
    @Override
    public void onBackPressed() {
        filemethod.networkingkiller(ConstantFile.tagspl);
        finish();
        System.exit(0);
    }

    /**
     * Snow particles run only when Edit_Me.animation_snow equals ConstantFile.trueeValue. onResume
     * calls this, so the animation restarts after every return to the screen.
     */
    private void animation_start() {
        if (Edit_Me.animation_snow.equals(ConstantFile.trueeValue)) {
            particles.setVisibility(View.VISIBLE);
            particles.resume();
        }
    }

    /**
     * Uses the same flag. onPause, onDestroy and a passing button tap all call it, so pause can
     * run several times in a row.
     */
    private void animation_pause() {
        if (Edit_Me.animation_snow.equals(ConstantFile.trueeValue)) {
            particles.pause();
        }
    }

    /**
     * Inner class, so its callbacks can call load__sdk on the enclosing activity; the activity
     * passed in supplies the preferences and the toasts.
     */
    class mr_JsonFile {
        Activity activity;

        mr_JsonFile(Activity activity){
            this.activity = activity;
        }

        /**
         * Starts an asynchronous GET of Edit_Me.file_Link with tag ConstantFile.tagspl and returns
         * null at once. The real result is the preference writes that onResponse makes later.
         */
        @SuppressWarnings("UnusedReturnValue")
        ArrayList<items_default> retrieve(){
            AndroidNetworking.get(Edit_Me.file_Link)
                    .setPriority(Priority.HIGH)
                    .setTag(ConstantFile.tagspl)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The response is turned into text and parsed again into a new
                                // JSONObject. If the ConstantFile.var_controllArray key is
                                // missing, getJSONArray throws and control jumps to the catch.
                                JSONObject jsonObject = new JSONObject(String.valueOf(response));
                                JSONArray jsonArray = jsonObject.getJSONArray(ConstantFile.var_controllArray);

                                // Every element writes the same preference keys, so with several
                                // elements the last one wins; with two entries, for example, the
                                // second entry's values remain. An empty array writes nothing and
                                // still shows Completed.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject someObject = jsonArray.getJSONObject(i);
                                    // getString throws JSONException when a key is absent, so one
                                    // missing field ends the loop. Elements before it are already
                                    // applied, while the current one writes nothing, because every
                                    // field is read before any write.
                                    String getAdmobInterID = someObject.getString(ConstantFile.Constant_admob_interstitial_id);
                                    String getAb = someObject.getString(ConstantFile.Constant_admob_banner_id);
                                    String getAnative = someObject.getString(ConstantFile.Constant_admob_native);
                                    String getAppodealID = someObject.getString(ConstantFile.Constant_appodeal_id);
                                    String getUnityID = someObject.getString(ConstantFile.Constant_unity_id);
                                    String getUnityBannerPlacem = someObject.getString(ConstantFile.Constant_unity_banner_placement);
                                    String getUnityInterIDPlacem = someObject.getString(ConstantFile.Constant_unity_inter_placement);
                                    String getStartapp = someObject.getString(ConstantFile.Constant_startapp_id);
                                    String getMopubB = someObject.getString(ConstantFile.Constant_mopub_banner_id);
                                    String getMopubI = someObject.getString(ConstantFile.Constant_mopub_interstitial_id);
                                    String getActiveAdsNetwork = someObject.getString(ConstantFile.Constant_active_AdsNetwork);
                                    String getAdsCounter = someObject.getString(ConstantFile.Constant_adsCounter);
                                    String getAdsCounterOnBack = someObject.getString(ConstantFile.Constant_adsCounterOnBack);
                                    String getSuspendApp = someObject.getString(ConstantFile.Constant_suspendApp);
                                    String getNewAppPackage = someObject.getString(ConstantFile.Constant_newAppPackage);
                                    String getNewAppTitle = someObject.getString(ConstantFile.Constant_newAppTitle);
                                    String getNewAppMessage = someObject.getString(ConstantFile.Constant_newAppMessage);
                                    String getGdprActivate = someObject.getString(ConstantFile.Constant_gdprActivate);
                                    String getGdprId = someObject.getString(ConstantFile.Constant_gdprId);
                                    String getCpaActivate = someObject.getString(ConstantFile.Constant_cpaActivate);
                                    String getCpaUrl = someObject.getString(ConstantFile.Constant_cpaUrl);
                                    String getCpaText = someObject.getString(ConstantFile.Constant_cpaText);
                                    String getCpaImage = someObject.getString(ConstantFile.Constant_cpaImage);
                                    String getLivePackage = someObject.getString(ConstantFile.Constant_livePackageName);
                                    String getJsonCheck = someObject.getString(ConstantFile.Constant_json_check);
                                    String getEnableBG = someObject.getString(ConstantFile.Constant_enableBackgroundAds);
                                    String getAdmob250 = someObject.getString(ConstantFile.Constant_admob__250);
                                    String getAD1 = someObject.getString(ConstantFile.Constant_Ad__1);
                                    String getAD2 = someObject.getString(ConstantFile.Constant_Ad__2);
                                    String getAD3 = someObject.getString(ConstantFile.Constant_Ad__3);
                                    String getAD4 = someObject.getString(ConstantFile.Constant_Ad__4);
                                    String getAD_BANNER = someObject.getString(ConstantFile.Constant_Ad__xBanner);
                                    String getAD_NATIVE = someObject.getString(ConstantFile.Constant_Ad__xNative);
                                    String getAD_RECTANGLE = someObject.getString(ConstantFile.Constant_Ad__xRectangle);
                                    String getTESTMODE_UNITY = someObject.getString(ConstantFile.Constant_testmode_unity);
                                    String getTESTMODE_APPODEAL = someObject.getString(ConstantFile.Constant_testmode_appodeal);
                                    String getDEBUGMODE_FAN = someObject.getString(ConstantFile.Constant_debugmode_fan);
                                    String getTOAST_HELP = someObject.getString(ConstantFile.Constant_help_toast);
                                    String getFORMAT_DETAIL_1 = someObject.getString(ConstantFile.Constant_AdFormat__detail1);
                                    String getFORMAT_DETAIL_2 = someObject.getString(ConstantFile.Constant_AdFormat__detail2);
                                    String getFORMAT_DETAIL_3 = someObject.getString(ConstantFile.Constant_AdFormat__detail3);
                                    String getAdFormat_applovin_banner = someObject.getString(ConstantFile.Constant_Applovin_Banner);
                                    String getAdFormat_applovin_interstitial = someObject.getString(ConstantFile.Constant_Applovin_Inters);
                                    String getAdFormat_applovin_mrec = someObject.getString(ConstantFile.Constant_Applovin_MREC);
                                    String getAdFormat_irons_source_banner = someObject.getString(ConstantFile.Constant_IronSource_Banner);
                                    String getAdFormat_irons_source_interstitial = someObject.getString(ConstantFile.Constant_IronSource_Inters);

                                    SharedPreferences preferences = activity.getSharedPreferences(ConstantFile.shared_pref_file_name,Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString(ConstantFile.string_admob_interstitial_id,getAdmobInterID);
                                    editor.putString(ConstantFile.string_admob_banner_id,getAb);
                                    editor.putString(ConstantFile.string_admob_native,getAnative);
                                    editor.putString(ConstantFile.string_appodeal_id,getAppodealID);
                                    editor.putString(ConstantFile.string_unity_id,getUnityID);
                                    editor.putString(ConstantFile.string_unity_banner_placement,getUnityBannerPlacem);
                                    editor.putString(ConstantFile.string_unity_inter_placement,getUnityInterIDPlacem);
                                    editor.putString(ConstantFile.string_startapp_id,getStartapp);
                                    editor.putString(ConstantFile.string_mopub_banner_id,getMopubB);
                                    editor.putString(ConstantFile.string_mopub_interstitial_id,getMopubI);
                                    editor.putString(ConstantFile.string_active_AdsNetwork,getActiveAdsNetwork);
                                    editor.putString(ConstantFile.string_adsCounter,getAdsCounter);
                                    editor.putString(ConstantFile.string_adsCounterOnBack,getAdsCounterOnBack);
                                    editor.putString(ConstantFile.string_suspendApp,getSuspendApp);
                                    editor.putString(ConstantFile.string_newAppPackage,getNewAppPackage);
                                    editor.putString(ConstantFile.string_newAppTitle,getNewAppTitle);
                                    editor.putString(ConstantFile.string_newAppMessage,getNewAppMessage);
                                    editor.putString(ConstantFile.string_gdprActivate,getGdprActivate);
                                    editor.putString(ConstantFile.string_gdprId,getGdprId);
                                    editor.putString(ConstantFile.string_cpaActivate,getCpaActivate);
                                    editor.putString(ConstantFile.string_cpaUrl,getCpaUrl);
                                    editor.putString(ConstantFile.string_cpaText,getCpaText);
                                    editor.putString(ConstantFile.string_cpaImage,getCpaImage);
                                    editor.putString(ConstantFile.string_livePackageName,getLivePackage);
                                    // This is the value that the button tap compares with the
                                    // expected check string.
                                    editor.putString(ConstantFile.string_json_check,getJsonCheck);
                                    editor.putString(ConstantFile.string_enableBackgroundAds,getEnableBG);

                                    editor.putString(ConstantFile.string_admob__250, getAdmob250);
                                    editor.putString(ConstantFile.string_Ad__1, getAD1);
                                    editor.putString(ConstantFile.string_Ad__2, getAD2);
                                    editor.putString(ConstantFile.string_Ad__3, getAD3);
                                    editor.putString(ConstantFile.string_Ad__4, getAD4);
                                    editor.putString(ConstantFile.string_Ad__xBanner, getAD_BANNER);
                                    editor.putString(ConstantFile.string_Ad__xNative, getAD_NATIVE);
                                    editor.putString(ConstantFile.string_Ad__xRectangle, getAD_RECTANGLE);
                                    editor.putString(ConstantFile.string_testmode_unity, getTESTMODE_UNITY);
                                    editor.putString(ConstantFile.string_testmode_appodeal, getTESTMODE_APPODEAL);
                                    editor.putString(ConstantFile.string_debugmode_fan, getDEBUGMODE_FAN);
                                    editor.putString(ConstantFile.string_help_toast, getTOAST_HELP);

                                    editor.putString(ConstantFile.string_AdFormat__detail1, getFORMAT_DETAIL_1);
                                    editor.putString(ConstantFile.string_AdFormat__detail2, getFORMAT_DETAIL_2);
                                    editor.putString(ConstantFile.string_AdFormat__detail3, getFORMAT_DETAIL_3);

                                    editor.putString(ConstantFile.string_Applovin_Banner, getAdFormat_applovin_banner);
                                    editor.putString(ConstantFile.string_Applovin_Inters, getAdFormat_applovin_interstitial);
                                    editor.putString(ConstantFile.string_Applovin_MREC, getAdFormat_applovin_mrec);
                                    editor.putString(ConstantFile.string_IronSource_Banner, getAdFormat_irons_source_banner);
                                    editor.putString(ConstantFile.string_IronSource_Inters, getAdFormat_irons_source_interstitial);
                                    // apply updates the in-memory preferences at once and writes
                                    // to disk later, so load__sdk sees these values right after
                                    // the loop.
                                    editor.apply();
                                }
                                // The success path and the parse-failure path both go on to
                                // load__sdk, which then uses whatever ad network value is stored,
                                // possibly one left from an earlier run.
                                filemethod.mToast(activity,"Completed");
                                load__sdk();
                            } catch (JSONException e) {
                                filemethod.mToast(activity,"jError 1" + e.getMessage());
                                load__sdk();
                            }
                        }
                        @Override
                        public void onError(ANError error) {
                            // A network error also continues to load__sdk, so an earlier
                            // successful fetch can still let the button appear.
                            filemethod.mToast(activity,"Error 1" + error.getMessage());
                            load__sdk();
                        }
                    });
            return null;
        }
     }

    /**
     * Reads the ad network value that retrieve wrote. With nothing stored, the fallback "default"
     * is checked, and the button appears only if it contains one of the three names below.
     */
    private void load__sdk(){
        SharedPreferences preferences = getSharedPreferences(ConstantFile.shared_pref_file_name,Context.MODE_PRIVATE);
        String getAdsNetwork = preferences.getString(ConstantFile.string_active_AdsNetwork,"default");

        // contains, not equals, is used here, so a value naming several networks passes if it
        // includes ConstantFile.adAdmob, adApplovin or adIronSource. The network is also checked
        // again at this point.
        if (filemethod.Network_Checker(getApplicationContext()) && (getAdsNetwork.contains(ConstantFile.adAdmob)
                || getAdsNetwork.contains(ConstantFile.adApplovin) || getAdsNetwork.contains(ConstantFile.adIronSource))) {
            // The same SDKs are started whichever name matched. The initialization callbacks are
            // empty, so the button is shown without waiting for any SDK to finish.
            MobileAds.initialize(getApplicationContext(), initializationStatus -> {});
            AudienceNetworkAds.initialize(this);
            AppLovinSdk.getInstance(this).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( this, configuration -> {});
            IronSource.init(this,getString(R.string.iron_source_app_key));
            filemethod.mToast(launcher_.this, "Initialize SDK Completed");
            visiblebutton();
        }
    }

    /**
     * Safe activity startActivity method
     *
     * @param launcherActivity - launcherActivity
     * @param intent - An Intent describing the activity to start
     */
    public static void safedk_launcher__startActivity(launcher_ launcherActivity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/belnefen/skin/launcher_;->startActivity(Landroid/content/Intent;)V");
        // A null intent starts nothing, but the caller still finishes this activity afterwards.
        if (intent == null) {
            return;
        }

        launcherActivity.startActivity(intent);
    }
}
