/*
 * Drives the launcher screen under Robolectric against a stub feed that the Feed rule serves for
 * each test. A launcher counts as loaded once its button becomes visible after the feed request.
 * startLoaded waits for this by pumping the main looper. The tests check that the config is stored
 * and that a tap opens MenuActivity after a delay. They also check that a changed json_check or a
 * missing network blocks that step, and that an offline start leaves the button hidden.
 */
package com.belnefen.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.belnefen.skin.others.ConstantFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Rule
    public final Feed feed = new Feed();

    private ActivityController<launcher_> startLoaded() {
        ActivityController<launcher_> controller = Robolectric.buildActivity(launcher_.class).setup();
        Button button = controller.get().findViewById(R.id.button);
        // The feed arrives through a background request, so waitFor keeps idling the main looper
        // until the callback has shown the button.
        Feed.waitFor(() -> button.getVisibility() == View.VISIBLE);
        return controller;
    }

    @Test
    public void feedIsStoredAndButtonShown() {
        launcher_ activity = startLoaded().get();
        // Proves that the feed's config was written to the preference file under its string_* key.
        assertEquals("dont_change_this", activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE)
                .getString(ConstantFile.string_json_check, null));
        assertTrue(ShadowToast.showedToast("Completed"));
    }

    @Test
    public void tapOpensMenu() {
        launcher_ activity = startLoaded().get();
        activity.findViewById(R.id.button).performClick();
        // The toast appears at once on tap, while the menu opens only after a delay shorter than
        // the 2.5 s idled next.
        assertEquals("Starting...", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes itself as it opens the menu, so Back does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongJsonCheckShowsError() {
        launcher_ activity = startLoaded().get();
        // Changing json_check after loading makes the next tap fail the check.
        activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE).edit()
                .putString(ConstantFile.string_json_check, "changed").apply();
        Button button = activity.findViewById(R.id.button);
        button.performClick();
        assertEquals("Error", button.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // No screen starts, even after the delay that a normal tap needs.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Restores the check, so the next tap can fail only because of the missing network.
        activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE).edit()
                .putString(ConstantFile.string_json_check, "dont_change_this").apply();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        button.performClick();
        assertEquals("No Internet...", ShadowToast.getTextOfLatestToast());
        // The offline tap leaves the button visible rather than hiding it.
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void offlineStartSaysNoInternet() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going offline before setup makes the launcher's first network check fail.
        shadowOf(manager).setActiveNetworkInfo(null);
        launcher_ activity = Robolectric.buildActivity(launcher_.class).setup().get();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Even after 3 s the button stays INVISIBLE, because no feed was loaded to reveal it.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.button).getVisibility());
    }
}
