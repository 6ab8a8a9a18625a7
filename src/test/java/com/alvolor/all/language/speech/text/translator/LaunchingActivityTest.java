/*
 * Builds LaunchingActivity through create, start and resume with Robolectric and checks that it
 * starts SplashActivity and is finishing.
 */
package com.alvolor.all.language.speech.text.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alvolor.all.language.speech.text.translator.activities.LaunchingActivity;
import com.alvolor.all.language.speech.text.translator.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchingActivityTest {

    @Test
    public void launchingStartsTheSplashAndFinishes() {
        LaunchingActivity activity = Robolectric.buildActivity(LaunchingActivity.class).setup().get();
        // Robolectric's getNextStartedActivity returns null when nothing was started, so a missing
        // start fails on the next line with a NullPointerException rather than an assertion
        // message.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
