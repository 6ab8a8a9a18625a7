/*
 * Runs the splash screen until it opens its next screen and checks which target language it saves
 * on first launch. A local LocationServer, started on a free port and reporting a fixed country
 * code, is wired in through the "location.base.url" system property. A German result yields German
 * as the target, while being offline or getting a country missing from the app's list both fall
 * back to French. runSplash drives the main looper and real time together, because the lookup runs
 * off the main thread.
 */
package com.alvolor.all.language.speech.text.translator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.utils.PrefsHelper;
import server.LocationServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by the tests that need a location answer; tearDown stops it when present.
     */
    private LocationServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        PrefsHelper.instance = null;
    }

    /** Runs the splash until it opens the next screen. */
    private Intent runSplash() throws InterruptedException {
        // The controller is discarded; the splash is found again only through the activity it
        // starts.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // Up to 300 rounds, each sleeping 10 ms of real time and advancing the looper clock by 100
        // ms, so background work gets about 3 s while the splash's own delays get up to 30 s of
        // looper time.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The next screen is read from the application's shadow, which records starts made
            // from any context, and the loop stops at the first one found.
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the splash opened no screen", next);
        return next;
    }

    @Test
    public void firstLaunchOnlineTakesTheTargetLanguageOfTheCountry() throws Exception {
        // Port 0 lets the server pick a free port; its URL is then handed to the app through the
        // system property.
        server = LocationServer.start(0, "DE");
        System.setProperty("location.base.url", server.url());

        Intent next = runSplash();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("origin"));
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        // For country "DE" the target language becomes German, code "de", while the source stays
        // English.
        assertEquals("de", prefs.prefs.getString("tar_lang_code", null));
        assertEquals("German", prefs.prefs.getString("tar_lang_name", null));
        assertEquals("en", prefs.prefs.getString("src_lang_code", null));
        // Both flags are read with the opposite default, so these asserts pass only if the splash
        // actually wrote false.
        assertFalse(prefs.prefs.getBoolean("is_First_Launch", true));
        assertFalse(prefs.prefs.getBoolean("is_premium", false));
    }

    @Test
    public void firstLaunchOfflineTakesFrench() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash is expected to skip the location lookup and take the
        // French default.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Intent next = runSplash();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fr", PrefsHelper.getInstance(app).prefs.getString("tar_lang_code", null));
    }

    @Test
    public void countryMissingFromTheListFallsBackToFrench() throws Exception {
        // "AQ" is a country code the app has no language for, so the French fallback must apply
        // even though the lookup succeeds.
        server = LocationServer.start(0, "AQ");
        System.setProperty("location.base.url", server.url());

        runSplash();

        assertEquals("fr", PrefsHelper.getInstance(app).prefs.getString("tar_lang_code", null));
    }
}
