/*
 * Drives the skin screens against the local feed: the hub's Skins button, the skin list, the
 * detail page's preview, download and install, and opening the game. The detail helpers fill
 * AvatarAdapter.mFilteredList with one skin and open the detail page at position 0, so each detail
 * test starts from a known entry. Saved and installed files are compared byte for byte with the
 * feed's skin_green.png. One test registers a package with a launcher activity so the game can be
 * opened; the test without it expects the not-installed toast.
 */
package com.belnefen.skin.MCPE;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belnefen.skin.Feed;
import com.belnefen.skin.MCPE.adapter.AvatarAdapter;
import com.belnefen.skin.MCPE.model.SettingSkin;
import com.belnefen.skin.MCPE.model.Skin;
import com.belnefen.skin.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SkinsTest {
    /**
     * One package name serves as both the installed package and the prefix of its launcher
     * component.
     */
    private static final String GAME = "com.mojang.minecraftpe";

    @Rule
    public final Feed feed = new Feed();

    private DetailSkinActivity detail() {
        return detail("/skin_green.png");
    }

    /**
     * List.of gives an immutable one-entry list, and the intent asks for position 0, so the page
     * must find this skin there.
     */
    private DetailSkinActivity detail(String file) {
        AvatarAdapter.mFilteredList = List.of(new Skin("Green Knight", feed.server.base() + file));
        return Robolectric.buildActivity(DetailSkinActivity.class, new Intent().putExtra("position", 0)).setup().get();
    }

    /**
     * The expected bytes: the stub feed's copy of the skin the server answers with.
     */
    private static byte[] served() throws Exception {
        return Files.readAllBytes(Paths.get("stubs/feed/skin_green.png"));
    }

    @Test
    public void hubSkinsButtonOpensTheList() {
        StartMCPE hub = Robolectric.buildActivity(StartMCPE.class).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        hub.getWindow().getDecorView().findViewsWithText(buttons, "Skins", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any view whose text contains "Skins", ignoring case. The first
        // match's click must both start the list screen and show the rating toast.
        buttons.get(0).performClick();
        assertEquals(ListAvatarActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Rating is completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listFromFeedOpensTappedSkin() {
        ListAvatarActivity activity = Robolectric.buildActivity(ListAvatarActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        Feed.waitFor(() -> list.getAdapter() != null);
        // Position 1 is the feed's second skin.
        assertEquals("Purple Mage", ((Skin) list.getAdapter().getItem(1)).getNama_skin());
        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailSkinActivity.class.getName(), opened.getComponent().getClassName());
        // The intent carries only a position, which is resolved through the shared filtered list,
        // so the list and the detail page must read the same list.
        assertEquals("Purple Mage", AvatarAdapter.mFilteredList.get(opened.getIntExtra("position", -1)).getNama_skin());
    }

    @Test
    public void previewInBothModes() {
        String url = feed.server.base() + "/skin_green.png";
        DetailSkinActivity activity = detail();
        WebView web = activity.findViewById(R.id.imgSkin);
        // In mode "1" the WebView loads the skin tool URL with the raw skin URL appended.
        assertEquals(SettingSkin.URL_SKIN_TOOL + url, shadowOf(web).getLastLoadedUrl());
        assertEquals("Green Knight", ((TextView) activity.findViewById(R.id.txt_judul)).getText().toString());

        SettingSkin.MODE_3D_SKIN_VIEW = "0";
        try {
            web = detail().findViewById(R.id.imgSkin);
            assertTrue(shadowOf(web).getLastLoadData().data.contains(url.replace(":", "%3A").replace("/", "%2F")));
        } finally {
            SettingSkin.MODE_3D_SKIN_VIEW = "1";
        }
    }

    @Test
    public void downloadSavesTheServedSkin() throws Exception {
        detail().findViewById(R.id.tb_download).performClick();
        Feed.waitFor(() -> ShadowToast.showedToast("Save Success to Gallery!!"));
        // The file is named after the skin's title, in Documents/Skin Catalogue.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Skin Catalogue/Green Knight.png");
        assertArrayEquals(served(), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void installWritesTheSkinAndOpenStartsTheGame() throws Exception {
        // Registers the game with a MAIN/LAUNCHER filter on one activity, so a launch-intent
        // lookup for the package can find an activity.
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        shadowOf(packageManager).installPackage(game);
        ComponentName main = new ComponentName(GAME, GAME + ".MainActivity");
        shadowOf(packageManager).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packageManager).addIntentFilterForActivity(main, filter);

        DetailSkinActivity activity = detail();
        activity.findViewById(R.id.tb_install).performClick();
        // Installing ends with an AlertDialog; by then custom.png must hold the served bytes.
        Feed.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        File installed = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "games/com.mojang/minecraftpe/custom.png");
        assertArrayEquals(served(), Files.readAllBytes(installed.toPath()));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button queued on the main looper before checking what it
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GAME, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void failedDownloadsCloseTheSpinnerAndSaySo() {
        DetailSkinActivity activity = detail("/missing.png");
        // Each button is tried against a missing file. The toast log is reset per button, so the
        // first button's failure toast cannot satisfy the second wait.
        for (int button : new int[]{R.id.tb_download, R.id.tb_install}) {
            ShadowToast.reset();
            activity.findViewById(button).performClick();
            // The latest dialog right after the click is the spinner that the failure must
            // dismiss.
            Dialog spinner = ShadowDialog.getLatestDialog();
            Feed.waitFor(() -> ShadowToast.showedToast("Download failed, please try again"));
            assertFalse(spinner.isShowing());
        }
    }

    @Test
    public void openWithoutTheGameSaysSo() {
        // No package is registered here, so the toast must name the given label, "Minecraft".
        DetailSkinActivity.openApp(RuntimeEnvironment.getApplication(), "Minecraft", GAME);
        assertEquals("Minecraft app is not installed.", ShadowToast.getTextOfLatestToast());
    }
}
