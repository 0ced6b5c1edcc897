/*
 * Checks the list screens that share ListAddonsActivity's layout against the local feed. Each
 * screen must show its entries and open an ACTION_VIEW intent for the tapped one. A feed path that
 * answers 404 must instead raise a toast starting with that status.
 */
package com.belnefen.skin.MCPE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.belnefen.skin.Feed;
import com.belnefen.skin.R;
import com.belnefen.skin.others.Edit_Me;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @Rule
    public final Feed feed = new Feed();

    @Test
    public void eachListShowsItsEntriesAndOpensTheTappedLink() {
        // Each row holds the screen class, the title expected at the last position and the link a
        // tap on it must open. The first two links point at the local feed server and the third at
        // a store page.
        Object[][] cases = {
                {ListAddonsActivity.class, "Dragons Addon", feed.server.base() + "/files/dragons.mcaddon"},
                {ListMapActivity.class, "Parkour Run", feed.server.base() + "/files/parkour_run.mcworld"},
                {ListMoreActivity.class, "More Skins", "https://play.google.com/store/apps/details?id=com.example.moreskins"}};
        for (Object[] c : cases) {
            // The unchecked cast lets one loop build every screen; the result is held as a
            // ListAddonsActivity, so each class must be one.
            @SuppressWarnings("unchecked")
            ListAddonsActivity activity = Robolectric.buildActivity((Class<? extends ListAddonsActivity>) c[0]).setup().get();
            ListView list = activity.findViewById(R.id.list);
            Feed.waitFor(() -> list.getAdapter() != null);
            // For a list of n entries the last index is n - 1, so the checks hold however many
            // entries come before it.
            int last = list.getAdapter().getCount() - 1;
            assertEquals(c[1], list.getAdapter().getItem(last));
            list.performItemClick(null, last, last);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(c[2], opened.getDataString());
        }
    }

    @Test
    public void failedReadSaysSo() {
        // Pointing the shared feed link at a path the server does not have makes the read fail.
        Edit_Me.file_Link = feed.server.base() + "/missing.json";
        Robolectric.buildActivity(ListMapActivity.class).setup();
        Feed.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not load the list: HTTP 404"));
    }
}
