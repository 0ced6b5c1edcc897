/*
 * Holds only string constants and no behaviour: the preference file name, feed array names,
 * request tags, the on value, ad network and format markers, and two key sets. Every Constant_*
 * value equals the string_* value with the same suffix, so each config field is stored under the
 * same name it has in the feed. Callers compare these values with String.equals, so matches are
 * exact and case-sensitive.
 */
package com.belnefen.skin.others;

/**
 * Names shared by the screens: the keys of the remote config (Constant_*, as they stand in the feed),
 * the preference keys that the launcher stores them under (string_*), and the values that the config
 * compares against.
 */
public class ConstantFile {
    /**
     * Name of the private SharedPreferences file that MenuActivity and filemethod read each
     * setting from.
     */
    public static final String shared_pref_file_name = "skin_settings";
    public static final String var_controllArray = "Config";
    /**
     * Each list screen passes one of these names to JSONObject.getJSONArray. They must match the
     * feed's keys exactly, or the screen shows only the failure toast.
     */
    public static final String var_skinArray = "Skins";
    public static final String var_addonsArray = "Addons";
    public static final String var_mapsArray = "Maps";
    public static final String var_moreArray = "More";
    /**
     * The list screens tag their feed request with tagspl, so filemethod.networkingkiller can
     * cancel it by this tag.
     */
    public static final String tagspl = "tagspl";
    public static final String taghouse = "taghouse";

    // A setting is on when it equals trueeValue; "no" turns the test modes off.
    public static final String trueeValue = "yes";

    // Ad network markers, as the config names them.
    public static final String adAdmob = "admob";
    /**
     * Compared with the active_AdsNetwork preference in MenuActivity, and adUnity with Ad__xBanner
     * in filemethod. An unlisted value selects no network.
     */
    public static final String adApplovin = "applovin";
    public static final String adIronSource = "ironsource";
    public static final String adUnity = "unity";
    public static final String adAppodeal = "appodeal";
    /**
     * startapp serves only as a banner choice in filemethod.banner_Display; MenuActivity has no
     * interstitial branch for it.
     */
    public static final String adStartapp = "startapp";
    /**
     * house is the only value that MenuActivity shows without starting an SDK first, by opening
     * the HouseAds screen.
     */
    public static final String adHouse = "house";
    public static final String ad_format_native = "native";
    public static final String ad_format_rectangle = "rectangle";

    /**
     * Feed keys for ad unit and app ids. Each must match the config's field name exactly, because
     * JSON key lookup is case-sensitive.
     */
    public static final String Constant_admob_interstitial_id = "admob_interstitial_id";
    public static final String Constant_admob_banner_id = "admob_banner_id";
    public static final String Constant_admob_native = "admob_native";
    public static final String Constant_appodeal_id = "appodeal_id";
    public static final String Constant_unity_id = "unity_id";
    public static final String Constant_unity_banner_placement = "unity_banner_placement";
    public static final String Constant_unity_inter_placement = "unity_inter_placement";
    public static final String Constant_startapp_id = "startapp_id";
    public static final String Constant_mopub_banner_id = "mopub_banner_id";
    public static final String Constant_mopub_interstitial_id = "mopub_interstitial_id";
    /**
     * Feed key of the value that picks the interstitial network from the ad* markers above.
     */
    public static final String Constant_active_AdsNetwork = "active_AdsNetwork";
    /**
     * Feed key of the interstitial interval that reskin_showAds() later parses as an int.
     */
    public static final String Constant_adsCounter = "adsCounter";
    public static final String Constant_adsCounterOnBack = "adsCounterOnBack";
    public static final String Constant_suspendApp = "suspendApp";
    public static final String Constant_newAppPackage = "newAppPackage";
    public static final String Constant_newAppTitle = "newAppTitle";
    public static final String Constant_newAppMessage = "newAppMessage";
    /**
     * Feed key of the switch that turns on MenuActivity's one-time consent dialog when its value
     * equals trueeValue.
     */
    public static final String Constant_gdprActivate = "gdprActivate";
    public static final String Constant_gdprId = "gdprId";
    public static final String Constant_cpaActivate = "cpaActivate";
    public static final String Constant_cpaUrl = "cpaUrl";
    public static final String Constant_cpaText = "cpaText";
    public static final String Constant_cpaImage = "cpaImage";
    public static final String Constant_livePackageName = "livePackageName";
    public static final String Constant_json_check = "json_check";
    public static final String Constant_enableBackgroundAds = "enableBackgroundAds";
    public static final String Constant_admob__250 = "admob__250";
    public static final String Constant_Ad__1 = "Ad__1";
    public static final String Constant_Ad__2 = "Ad__2";
    public static final String Constant_Ad__3 = "Ad__3";
    public static final String Constant_Ad__4 = "Ad__4";
    public static final String Constant_Ad__xBanner = "Ad__xBanner";
    public static final String Constant_Ad__xNative = "Ad__xNative";
    public static final String Constant_Ad__xRectangle = "Ad__xRectangle";
    public static final String Constant_testmode_unity = "testmode_unity";
    public static final String Constant_testmode_appodeal = "testmode_appodeal";
    public static final String Constant_debugmode_fan = "debugmode_fan";
    public static final String Constant_help_toast = "help_toast";
    public static final String Constant_AdFormat__detail1 = "AdFormat__detail1";
    public static final String Constant_AdFormat__detail2 = "AdFormat__detail2";
    public static final String Constant_AdFormat__detail3 = "AdFormat__detail3";
    public static final String Constant_Applovin_Banner = "Applovin_Banner";
    public static final String Constant_Applovin_Inters = "Applovin_Inters";
    public static final String Constant_Applovin_MREC = "Applovin_MREC";
    public static final String Constant_IronSource_Banner = "IronSource_Banner";
    public static final String Constant_IronSource_Inters = "IronSource_Inters";

    /**
     * Preference keys, read with getString on the shared_pref_file_name file; a missing key yields
     * the caller's default, mostly an empty string.
     */
    public static final String string_admob_interstitial_id = "admob_interstitial_id";
    public static final String string_admob_banner_id = "admob_banner_id";
    /**
     * Passed as the ad unit id to AdLoader.Builder in filemethod.native_Display; an empty stored
     * value is passed on as it is.
     */
    public static final String string_admob_native = "admob_native";
    public static final String string_appodeal_id = "appodeal_id";
    public static final String string_unity_id = "unity_id";
    public static final String string_unity_banner_placement = "unity_banner_placement";
    public static final String string_unity_inter_placement = "unity_inter_placement";
    public static final String string_startapp_id = "startapp_id";
    public static final String string_mopub_banner_id = "mopub_banner_id";
    public static final String string_mopub_interstitial_id = "mopub_interstitial_id";
    /**
     * Read again on every reskin_showAds() call, and once in MenuActivity.init_ads().
     */
    public static final String string_active_AdsNetwork = "active_AdsNetwork";
    /**
     * Stored as a string, so a value that does not parse makes reskin_showAds() return without
     * counting the call or showing an ad.
     */
    public static final String string_adsCounter = "adsCounter";
    public static final String string_adsCounterOnBack = "adsCounterOnBack";
    public static final String string_suspendApp = "suspendApp";
    public static final String string_newAppPackage = "newAppPackage";
    public static final String string_newAppTitle = "newAppTitle";
    public static final String string_newAppMessage = "newAppMessage";
    public static final String string_gdprActivate = "gdprActivate";
    public static final String string_gdprId = "gdprId";
    public static final String string_cpaActivate = "cpaActivate";
    public static final String string_cpaUrl = "cpaUrl";
    public static final String string_cpaText = "cpaText";
    public static final String string_cpaImage = "cpaImage";
    public static final String string_livePackageName = "livePackageName";
    /**
     * The launcher test expects the stored value dont_change_this here. A different value makes
     * the launcher's button read Error instead of opening the menu.
     */
    public static final String string_json_check = "json_check";
    public static final String string_enableBackgroundAds = "enableBackgroundAds";
    public static final String string_admob__250 = "admob__250";
    public static final String string_Ad__1 = "Ad__1";
    public static final String string_Ad__2 = "Ad__2";
    public static final String string_Ad__3 = "Ad__3";
    public static final String string_Ad__4 = "Ad__4";
    /**
     * banner_Display compares this with adUnity and adStartapp; any other value, empty included,
     * leaves the banner frame untouched.
     */
    public static final String string_Ad__xBanner = "Ad__xBanner";
    public static final String string_Ad__xNative = "Ad__xNative";
    public static final String string_Ad__xRectangle = "Ad__xRectangle";
    public static final String string_testmode_unity = "testmode_unity";
    public static final String string_testmode_appodeal = "testmode_appodeal";
    public static final String string_debugmode_fan = "debugmode_fan";
    /**
     * mToast_cn reads this with the default "no", so a missing value keeps help toasts off.
     */
    public static final String string_help_toast = "help_toast";
    /**
     * Copied into MenuActivity.xadformat_detail1 in its onCreate.
     */
    public static final String string_AdFormat__detail1 = "AdFormat__detail1";
    public static final String string_AdFormat__detail2 = "AdFormat__detail2";
    public static final String string_AdFormat__detail3 = "AdFormat__detail3";
    public static final String string_Applovin_Banner = "Applovin_Banner";
    /**
     * Copied into MenuActivity.applovin_inters in its onCreate.
     */
    public static final String string_Applovin_Inters = "Applovin_Inters";
    public static final String string_Applovin_MREC = "Applovin_MREC";
    public static final String string_IronSource_Banner = "IronSource_Banner";
    public static final String string_IronSource_Inters = "IronSource_Inters";
}
