package com.belnefen.skin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnefen.skin.others.Edit_Me;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import feed.FeedServer;

/**
 * Test rule: serves the stub feed on loopback and points Edit_Me.file_Link at it for one test.
 */
public class Feed extends ExternalResource {
    public FeedServer server;

    @Override
    protected void before() throws Throwable {
        server = new FeedServer();
        Edit_Me.file_Link = server.feedLink();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper in steps of 100 ms until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not reached", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
