/*
 * Tests MainActivity with English (US) as source and French (FR) as target stored before each
 * test; tearDown resets the AppDataBase, ConversationDataBase and PrefsHelper singletons. The
 * tests cover starring a recent history row, swapping the two languages, the exit dialog's rating
 * paths, the document tab's module request, and the drawer's accessibility hint. Database and
 * looper work is settled by idle, which mixes short real sleeps with simulated looper time.
 */
package com.alvolor.all.language.speech.text.translator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;
import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.database.model.HistoryItem;
import app.utils.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void languages() {
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        prefs.putString("src_lang_name", "English");
        prefs.putString("src_lang_code", "en");
        prefs.putString("src_country_code", "US");
        prefs.putString("tar_lang_name", "French");
        prefs.putString("tar_lang_code", "fr");
        prefs.putString("tar_country_code", "FR");
    }

    @After
    public void tearDown() {
        AppDataBase.instance = null;
        ConversationDataBase.instance = null;
        PrefsHelper.instance = null;
    }

    /**
     * Twenty rounds of a 10 ms sleep and 50 ms of looper time: one second of main-looper time and
     * about 200 ms of real time.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void starringARecentRowStoresItAsFavourite() throws Exception {
        HistoryItem item = new HistoryItem();
        item.inputWord = "hello";
        item.translatedWord = "bonjour";
        item.srcLang = "English";
        item.targetLang = "French";
        item.srcCode = "en";
        item.trCode = "fr";
        // The primary id follows the same input-plus-language-names pattern: "hello" + "English" +
        // "French".
        item.primaryId = "helloEnglishFrench";
        AppDataBase.getInstance(app).translationDao().insert(item);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        RecyclerView list = activity.findViewById(R.id.recycler_history);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // The first row is the only stored item; its bookmark icon is what stars it.
        list.getChildAt(0).findViewById(R.id.iv_bookmark_history).performClick();
        idle();

        assertTrue(AppDataBase.getInstance(app).translationDao().isFavorite("helloEnglishFrench"));
    }

    @Test
    public void swappingExchangesTheStoredLanguages() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ivSwitchLang).performClick();
        idle();

        PrefsHelper prefs = PrefsHelper.getInstance(app);
        assertEquals("fr", prefs.prefs.getString("src_lang_code", null));
        assertEquals("French", prefs.prefs.getString("src_lang_name", null));
        assertEquals("FR", prefs.prefs.getString("src_country_code", null));
        assertEquals("en", prefs.prefs.getString("tar_lang_code", null));
        assertEquals("English", prefs.prefs.getString("tar_lang_name", null));
        assertEquals("US", prefs.prefs.getString("tar_country_code", null));
    }

    /** Backs out of the main screen, rates in the exit dialog, and returns what its button started. */
    private Intent rateAndLeave(MainActivity activity, int stars) {
        // Back shows the exit dialog. Child stars - 1 of the rating bar is the star for that
        // count, so 3 taps the third star, and 0 leaves the rating untouched.
        activity.onBackPressed();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (stars > 0) {
            ((ScaleRatingBar) dialog.findViewById(R.id.rating_bar)).getChildAt(stars - 1).performClick();
        }
        ((Button) dialog.findViewById(R.id.btn_exit)).performClick();
        // Returns null when the exit button started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void exitDialogStarsPickWhatHappens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears starts queued during setup, so the next intent read is the one the dialog
        // started.
        shadowOf(app).clearNextStartedActivities();
        Intent mail = rateAndLeave(activity, 3);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        // Three stars lead to a chooser that wraps an ACTION_SENDTO intent, which is a mail to
        // write.
        assertEquals(Intent.ACTION_SENDTO, ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The same activity is used again; backing out a second time shows a new dialog, and five
        // stars lead to the store page.
        Intent store = rateAndLeave(activity, 5);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("details?id=" + app.getPackageName()));
        assertTrue(PrefsHelper.getInstance(app).prefs.getBoolean("exit_rating", false));
    }

    @Test
    public void exitDialogWithoutStarsFinishes() {
        // exit_rating is stored as false before the screen is built, so this test does not rely on
        // a value left by another rating.
        PrefsHelper.getInstance(app).putBoolean("exit_rating", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        rateAndLeave(activity, 0);
        // With no star chosen, the exit button only finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDocumentTabAsksPlayForItsModuleAndReportsTheStoresError() throws Exception {
        // Granted first, so storage permission is not what stops the document tab.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_main)).setSelectedItemId(R.id.tab_document);
        idle();

        // The toast text doubles as the failure message, showing the error when "ondemand" is
        // missing.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("ondemand"));
        // After the error the selection goes back to the translation tab.
        assertEquals(R.id.tab_translation, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_main)).getSelectedItemId());
    }

    @Test
    public void theDrawerOpensTheAccessibilityHintWhichATapCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        // The drawer's listener is called directly with a RoboMenuItem, without opening the
        // drawer.
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.nav_accessibility_hint));
        Intent hint = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionAnimationActivity.class.getName(), hint.getComponent().getClassName());

        PermissionAnimationActivity shown = Robolectric.buildActivity(PermissionAnimationActivity.class, hint).setup().get();
        // A tap anywhere on the root layout finishes the hint screen.
        shown.findViewById(R.id.root_layout).performClick();
        assertTrue(shown.isFinishing());
    }
}
