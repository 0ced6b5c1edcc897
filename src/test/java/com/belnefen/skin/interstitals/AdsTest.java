/*
 * Covers the ad dispatch behind MenuActivity.reskin_showAds. The menu helper writes the ad network
 * and the show counter into shared preferences, then builds MenuActivity. Tests check that house
 * ads start on every nth call and that each network shows its loading and loaded toasts. They also
 * check the one-time GDPR choice, the house ad dialog filled from the local feed and the rectangle
 * slot on StartMCPE. The stubbed ad services answer later on the main looper, so loaded states are
 * awaited rather than asserted at once.
 */
package com.belnefen.skin.interstitals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belnefen.skin.Feed;
import com.belnefen.skin.MCPE.StartMCPE;
import com.belnefen.skin.MenuActivity;
import com.belnefen.skin.R;
import com.belnefen.skin.others.ConstantFile;
import com.belnefen.skin.others.Edit_Me;
import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public final Feed feed = new Feed();

    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);
    }

    /**
     * commit writes synchronously, so setup reads these values. The help-toast flag is set true so
     * the loading and loaded toasts appear.
     */
    private static MenuActivity menu(String network, String adsCounter) {
        settings().edit().putString(ConstantFile.string_active_AdsNetwork, network)
                .putString(ConstantFile.string_adsCounter, adsCounter)
                .putString(ConstantFile.string_help_toast, ConstantFile.trueeValue).commit();
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    @Test
    public void showsOnEveryNthCall() {
        // With counter 3 the first start may fall on any of the first three calls, so the loop
        // stops at the first one. Counting from there, calls one and two must start nothing and
        // call three must start HouseAds.
        MenuActivity menu = menu(ConstantFile.adHouse, "3");
        Intent shown = null;
        for (int i = 0; i < 3 && shown == null; i++) {
            MenuActivity.reskin_showAds();
            shown = shadowOf(menu).getNextStartedActivity();
        }
        assertNotNull(shown);
        MenuActivity.reskin_showAds();
        MenuActivity.reskin_showAds();
        assertNull(shadowOf(menu).getNextStartedActivity());
        MenuActivity.reskin_showAds();
        assertEquals(HouseAds.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachMarkerReachesItsNetwork() {
        // Each row holds a network marker, the toast expected right after the call, and the toast
        // expected once the stub reports a load. The double spaces are part of the expected text.
        String[][] cases = {
                {ConstantFile.adAdmob, "Admob Interstitial loading...", "admob Interstitial Loaded"},
                {ConstantFile.adApplovin, "Applovin loading...", "Applovin Interstitial  loaded"},
                {ConstantFile.adAppodeal, "Appodeal loading...", "Appodeal Interstitial  loaded"},
                {ConstantFile.adIronSource, "IronSource loading...", "IronSource Interstitial  loaded"},
                {ConstantFile.adUnity, "Unity loading...", "unity Interstitial ready "}};
        for (String[] c : cases) {
            menu(c[0], "1");
            MenuActivity.reskin_showAds();
            // The marker serves as the assertion message, naming the network that failed.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            Feed.waitFor(() -> ShadowToast.showedToast(c[2]));
        }
    }

    @Test
    public void ironSourceShowsEachLoadedAdOnce() {
        menu(ConstantFile.adIronSource, "1");
        // Waits for the load the menu starts during setup. The first call then uses the loaded ad,
        // and the second finds none ready and starts a new load, so its loading toast is the
        // latest.
        Feed.waitFor(() -> ShadowToast.showedToast("IronSource Interstitial  loaded"));
        MenuActivity.reskin_showAds();
        MenuActivity.reskin_showAds();
        assertEquals("IronSource loading...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gdprAsksOnceAndRequestsNonPersonalizedAds() {
        // Set before the menu is built, so the consent dialog opens during setup.
        settings().edit().putString(ConstantFile.string_gdprActivate, ConstantFile.trueeValue).commit();
        menu(ConstantFile.adAdmob, "1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("show_Non_Personalized_Ads", settings().getString("GdprView", null));
        assertEquals("1", AdmobInterstitals.adRequest.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        menu(ConstantFile.adAdmob, "1");
        // The choice is stored, so a second menu must open no new dialog and the latest dialog is
        // still the first one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    private static int color(Dialog dialog, int image) {
        // Reads the top-left pixel; the drawable must be a BitmapDrawable, or the cast throws.
        return ((BitmapDrawable) ((ImageView) dialog.findViewById(image)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void houseAdFromFeedClosesAfterCountdown() {
        Edit_Me.house_ads_loading = 1;
        HouseAds activity = Robolectric.buildActivity(HouseAds.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.app_title);
        // The dialog opens before the feed answers, so title, description and images are awaited.
        Feed.waitFor(() -> title.getText().toString().equals("More Skins"));
        assertEquals("Hundreds of new skins every week", ((TextView) dialog.findViewById(R.id.app_discrip_txt)).getText().toString());

        // Both images count as loaded once their first pixels match the feed's colours: orange
        // (239, 108, 0) for the ad image and red (198, 40, 40) for the icon.
        Feed.waitFor(() -> color(dialog, R.id.ad_image) == Color.rgb(239, 108, 0) && color(dialog, R.id.appicon) == Color.rgb(198, 40, 40));
        View close = dialog.findViewById(R.id.close_id);
        Feed.waitFor(() -> close.getVisibility() == View.VISIBLE);
        // The card opens a market: URI whose id parameter is the feed's package.
        dialog.findViewById(R.id.myadcardView).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market", store.getData().getScheme());
        assertEquals("com.example.moreskins", store.getData().getQueryParameter("id"));
        close.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closedHouseAdTakesNoLateAnswer() throws Exception {
        Edit_Me.house_ads_loading = 1;
        // A loopback socket with a backlog of 1 that never accepts, so the house ad's feed request
        // gets no answer while the dialog is open.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Edit_Me.file_Link = "http://" + slow.getInetAddress().getHostAddress() + ":" + slow.getLocalPort() + "/feed.json";
            Robolectric.buildActivity(HouseAds.class).setup();
            View close = ShadowDialog.getLatestDialog().findViewById(R.id.close_id);
            Feed.waitFor(() -> close.getVisibility() == View.VISIBLE);
            close.performClick();
        }
        // The socket is closed by now. The sleep and the idle give any late answer time to reach
        // the main looper; none may produce a toast.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void rectangleSlotTogglesWhenItsAdArrives() {
        // Set before the hub is built; the loading view must show first, then give way to the
        // label when the ad arrives.
        MenuActivity.xadformat_detail1 = ConstantFile.ad_format_rectangle;
        StartMCPE hub = Robolectric.buildActivity(StartMCPE.class).setup().get();
        View loading = hub.findViewById(R.id.rectangle_loading);
        View label = hub.findViewById(R.id.rectangle_label);
        assertTrue(loading.isShown());
        Feed.waitFor(label::isShown);
        assertEquals(View.GONE, loading.getVisibility());
    }
}
