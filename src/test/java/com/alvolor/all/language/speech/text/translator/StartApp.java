/*
 * Starts a translation server and a location server on free ports, publishes their URLs as system
 * properties, then follows the chain of activities from the package's launch intent. For each
 * screen it builds the activity with the intent it was started with, advances the main looper,
 * prints the visible texts and renders the decor view to a PNG. It then polls the application for
 * the next started activity. The walk ends when no screen follows or when a class comes back a
 * second time.
 */
package com.alvolor.all.language.speech.text.translator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import server.LocationServer;
import server.TranslateServer;

/**
 * The app's start (not a test): launches the launcher activity as Android does, follows each
 * screen it starts, prints each screen's class and visible texts and writes a PNG of it.
 * Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TranslateServer translate = TranslateServer.start(0);
        // The country system property, DE by default, is handed to the location server.
        LocationServer location = LocationServer.start(0, System.getProperty("country", "DE"));
        System.setProperty("translate.base.url", translate.url());
        System.setProperty("location.base.url", location.url());
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        System.out.println("screens are written to " + dir.getAbsolutePath());

        Application app = RuntimeEnvironment.getApplication();
        // This is the launcher intent the package manager resolves from the manifest, the same one
        // a home screen would send.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Set<String> shown = new HashSet<>();
        // HashSet.add returns false for a class already shown, so a screen that starts an earlier
        // one ends the loop instead of cycling between them.
        while (intent != null && shown.add(intent.getComponent().getClassName())) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> screen = Class.forName(name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Half a second of looper time lets work posted during startup run before the texts
            // are read.
            run(Duration.ofMillis(500));
            System.out.println("== " + name);
            printTexts(activity.getWindow().getDecorView());
            File png = new File(dir, screen.getSimpleName() + ".png");
            write(activity.getWindow().getDecorView(), png);
            System.out.println("   screenshot: " + png.getAbsolutePath());
            intent = null;
            // Runs the main looper (and lets background work finish) until this screen starts another.
            for (int i = 0; i < 200 && intent == null; i++) {
                run(Duration.ofMillis(100));
                // The starts are read from the application's shadow, which records activity starts
                // made from any context in this run.
                intent = shadowOf(app).getNextStartedActivity();
            }
            if (intent != null) {
                System.out.println("   started " + intent.getComponent().getClassName());
            }
        }
        translate.stop();
        location.stop();
    }

    /**
     * The short real sleep gives background threads time to post their results. idleFor then moves
     * the main looper's clock forward and runs every task that is due.
     */
    private static void run(Duration duration) throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Walks the view tree depth-first in child order. Any view that is not VISIBLE is skipped
     * together with its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * The view must already be laid out: a width or height of 0 makes createBitmap throw
     * IllegalArgumentException. NATIVE graphics mode makes draw put real pixels into the bitmap.
     */
    private static void write(View root, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
