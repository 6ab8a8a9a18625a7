/*
 * Drives the settings screen through its two actions with Robolectric and checks their stored
 * effects. Picking French from the language dialog should save the choice, restart the splash in a
 * new cleared task and have the splash resolve French resources. Clearing history should empty
 * both Room databases and delete files in the cache directory. Both tests build the activity
 * fresh, and tearDown drops the database and preference singletons so the next test opens its own
 * instances. Background deletes are awaited with the polling helper borrowed from
 * HistoryAndBookmarksTest.
 */
package com.alvolor.all.language.speech.text.translator.activities;

import static com.alvolor.all.language.speech.text.translator.activities.history.HistoryAndBookmarksTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;
import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase;
import com.alvolor.all.language.speech.text.translator.models.ConversationModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Locale;

import app.database.model.HistoryItem;
import app.utils.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Taken from the Robolectric environment once per test instance and used as the context for
     * every singleton lookup below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, before any test runs, so tearDown can put back the
     * locale that the language change overrides.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void tearDown() {
        // Choosing an app language changes the process default locale
        Locale.setDefault(defaultLocale);
        // Nulling the static instances makes the next getInstance build new objects instead of
        // reusing ones tied to this test's application.
        AppDataBase.instance = null;
        ConversationDataBase.instance = null;
        PrefsHelper.instance = null;
    }

    @Test
    public void choosingFrenchStoresItAndRestartsTheSplashInFrench() {
        // setup() runs the whole create/start/resume sequence, so the click listeners are wired
        // before the click.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.layout_change_app_language).performClick();
        // The language picker is expected to be the last dialog shown; the cast fails if the click
        // opened anything other than an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 is checked by its label first, so the click below is known to select French
        // and not whatever item happens to sit there.
        assertEquals("Française", dialog.getListView().getAdapter().getItem(2).toString());

        // Clicking the list item fires the dialog's item listener, which performs the store and
        // restart checked next.
        shadowOf(dialog).clickOnItem(2);

        // The chosen list position (2) is saved as well as the language code, under separate keys.
        assertEquals(2, PrefsHelper.getInstance(app).prefs.getInt("dl_language", -1));
        assertEquals("fr", PrefsHelper.getInstance(app).prefs.getString("language_key", null));
        // The restart is started from the settings activity, so it is read from that activity's
        // shadow rather than the application's.
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Masking with the two flags checks that both are set while ignoring any other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The restarted splash gets its base context through the app's locale wrapper
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).get();
        // Only the first configured locale is compared, by language code alone, so any region the
        // wrapper adds does not matter.
        assertEquals("fr", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void clearHistoryEmptiesTranslationsConversationsAndTheCache() throws Exception {
        // A file placed in the cache directory beforehand lets the test prove that clearing
        // history also empties the cache.
        File cached = new File(app.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        HistoryItem item = new HistoryItem();
        item.inputWord = "hello";
        item.translatedWord = "bonjour";
        item.primaryId = "helloEnglishFrench";
        // The DAO insert is called directly on the test thread to seed one translation row before
        // the screen opens.
        AppDataBase.getInstance(app).translationDao().insert(item);
        ConversationModel turn = new ConversationModel();
        turn.setOrigin("left");
        turn.setInputWord("hello");
        turn.setTranslatedWord("bonjour");
        ConversationDataBase.getInstance(app).conversationDao().insert(turn);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.layout_clear_history).performClick();
        // The delete click only opens the confirmation dialog; nothing is removed until its delete
        // button is pressed.
        assertTrue(settings.clearHistoryDialog.isShowing());
        settings.clearHistoryDialog.findViewById(R.id.btn_delete).performClick();

        // Both tables are counted in one condition, since the two databases may be cleared on
        // different threads in either order.
        waitFor(() -> rows(AppDataBase.getInstance(app), "translation") == 0
                && rows(ConversationDataBase.getInstance(app), "conversation") == 0);
        waitFor(() -> !cached.exists());
    }

    /**
     * Counts the rows of one table with a raw COUNT(*) query on the database's readable
     * connection; the table name is concatenated into the SQL, so callers pass only fixed table
     * names.
     */
    private static int rows(RoomDatabase database, String table) {
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            // COUNT(*) always returns exactly one row, so moving to the first row is enough before
            // reading column 0.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Lets the main thread and the coroutines run until the condition holds (at most 10 s). */
}
