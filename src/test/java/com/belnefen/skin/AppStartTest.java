/*
 * Runs the application's onCreate twice in one Robolectric test. With the default connectivity, no
 * No Internet toast appears. After the shadow's active network is cleared, a second onCreate shows
 * that toast.
 */
package com.belnefen.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationStartsWithAndWithoutNetwork() {
        mApplication application = (mApplication) RuntimeEnvironment.getApplication();
        application.onCreate();
        assertFalse(ShadowToast.showedToast("No Internet"));

        // Clearing the active network info makes the second start run with no connection.
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        application.onCreate();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    }
}
