/*
 * Tests translation of text arriving from outside the app: copies caught by
 * ClipBoardManagerService, which opens the DortaVel pop-up, and text selected elsewhere and sent
 * to TextSelectionActivity through ACTION_PROCESS_TEXT. One TranslateServer per class serves every
 * translation through the "translate.base.url" property and, as the assertions show, answers with
 * the target code in brackets before the text, e.g. "[fr] good night". Each screen is checked for
 * what it shows, the history row it saves, its speech output and its controls. The history and
 * translation waits go through the polling helper from UserInputActivityTest.
 */
package com.alvolor.all.language.speech.text.translator.activities.clipboard;

import static com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivityTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.HistoryDetailActivity;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;
import com.alvolor.all.language.speech.text.translator.services.ClipBoardManagerService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

import app.database.model.HistoryItem;
import app.utils.PrefsHelper;
import server.TranslateServer;

/** Clipboard and text-selection translation: ClipBoardManagerService, DortaVel, TextSelectionActivity. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardTranslationTest {
    private static TranslateServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TranslateServer.start(0);
        System.setProperty("translate.base.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before the server stops so nothing later in the run points at a
        // closed port.
        System.clearProperty("translate.base.url");
        server.stop();
    }

    @After
    public void reset() {
        // Dropping the singletons gives each test its own database and preferences objects, so
        // history rows from one test are not counted in another.
        AppDataBase.instance = null;
        PrefsHelper.instance = null;
    }


    /** The history rows once the insert (on its own thread) has landed. */
    List<HistoryItem> history() throws InterruptedException {
        // Room's LiveData only queries while it has an active observer, so an empty observeForever
        // observer is attached to make getValue fill in, and it is removed once rows have arrived.
        LiveData<List<HistoryItem>> rows = AppDataBase.getInstance(app).translationDao().observeAllTranslations();
        Observer<List<HistoryItem>> observer = list -> { };
        rows.observeForever(observer);
        // Waits for a non-empty list, since the insert runs on its own thread and may land after
        // the translation is already shown.
        waitFor(() -> rows.getValue() != null && !rows.getValue().isEmpty());
        rows.removeObserver(observer);
        return rows.getValue();
    }

    /**
     * Checks every stored column for an English-to-French save of this text; for "good night" the
     * primary id is "good nightEnglishFrench", i.e. the text followed by both language names.
     */
    static void assertSaved(HistoryItem row, String text) {
        assertEquals(text, row.inputWord);
        assertEquals("[fr] " + text, row.translatedWord);
        assertEquals("English", row.srcLang);
        assertEquals("French", row.targetLang);
        assertEquals("en", row.srcCode);
        assertEquals("fr", row.trCode);
        assertEquals(text + "EnglishFrench", row.primaryId);
        assertFalse(row.isFavorite);
    }

    /** Copies text in "another app" and returns the pop-up the service starts for it. */
    Intent copy(String text) {
        // Setting the primary clip stands in for a copy made in another app; the label is ignored
        // by the checks.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("note", text));
        // The pop-up is read back straight away, with no looper idling, so the service is expected
        // to react to the clip change before this line.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void copiedTextOpensThePopUpThatTranslatesAndSavesIt() throws Exception {
        // Creating the service is what starts it in the foreground and registers its clipboard
        // listener.
        ClipBoardManagerService service = Robolectric.buildService(ClipBoardManagerService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification's content intent must be an immutable PendingIntent.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());

        Intent popUp = copy("good night");
        assertEquals(DortaVel.class.getName(), popUp.getComponent().getClassName());
        assertEquals("good night", popUp.getStringExtra("clip_board_data"));

        DortaVel activity = Robolectric.buildActivity(DortaVel.class, popUp).setup().get();
        TextView translation = activity.findViewById(R.id.tv_clip_board_translation);
        assertEquals("good night", ((TextView) activity.findViewById(R.id.tv_copied_word)).getText().toString());
        // The translation arrives asynchronously, so the view text is polled until it shows the
        // server's answer.
        waitFor(() -> "[fr] good night".equals(translation.getText().toString()));

        List<HistoryItem> rows = history();
        assertEquals(1, rows.size());
        assertSaved(rows.get(0), "good night");
    }

    @Test
    public void aSecondCopyOfOtherTextOfTheSameLengthOpensThePopUpAgain() {
        // The controller is not kept; creating the service is enough for its listener to catch the
        // copies below.
        Robolectric.buildService(ClipBoardManagerService.class).create();
        assertNotNull(copy("good night"));
        // "good night" and "good times" both have 10 characters, so this proves a new copy is not
        // ignored merely because its length matches the previous one.
        Intent second = copy("good times");
        assertNotNull(second);
        assertEquals("good times", second.getStringExtra("clip_board_data"));
        // A URL is not translated.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", "www.example.com"));
        // A null next activity shows the service started no pop-up for the link.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void popUpSpeaksBothSidesOpensTheDetailTogglesTheServiceAndCloses() throws Exception {
        Intent intent = new Intent(app, DortaVel.class).putExtra("clip_board_data", "good night");
        DortaVel activity = Robolectric.buildActivity(DortaVel.class, intent).setup().get();
        // The activity's translatedText field is polled instead of a view, since the speaker and
        // detail actions below use it.
        waitFor(() -> "[fr] good night".equals(activity.translatedText));

        activity.findViewById(R.id.iv_speaker_word).performClick();
        // The source speech engine speaks the copied text, and the target engine below speaks the
        // translation with its locale set to French.
        assertEquals("good night", ((ShadowTextToSpeech) shadowOf(activity.sourceSpeech)).getLastSpokenText());
        activity.findViewById(R.id.iv_speaker_translation).performClick();
        ShadowTextToSpeech target = shadowOf(activity.targetSpeech);
        assertEquals("[fr] good night", target.getLastSpokenText());
        assertEquals("fr", target.getCurrentLanguage().getLanguage());

        activity.findViewById(R.id.iv_more_copy).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the translation together with the language names and codes
        // needed to show it.
        assertEquals("[fr] good night", detail.getStringExtra("outputWord"));
        assertEquals("French", detail.getStringExtra("tarLangName"));
        assertEquals("en", detail.getStringExtra("srcLangCode"));

        // The quick switch is a toggle: the first click stops the service and stores enable_copy
        // false, the second starts it again and stores true. Each assert reads the opposite
        // default so only a real write passes.
        activity.findViewById(R.id.switch_view_quick).performClick();
        assertEquals(ClipBoardManagerService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertFalse(PrefsHelper.getInstance(app).prefs.getBoolean("enable_copy", true));
        activity.findViewById(R.id.switch_view_quick).performClick();
        assertEquals(ClipBoardManagerService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(PrefsHelper.getInstance(app).prefs.getBoolean("enable_copy", false));

        activity.findViewById(R.id.iv_cross).performClick();
        // The cross only finishes the activity; isFinishing confirms it without waiting for
        // destruction.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSavedTargetAtTheTopOfTheListIsKept() throws Exception {
        // "af" is stored as the pop-up's own target code, so both screens below must translate
        // into Afrikaans rather than the French default.
        PrefsHelper.getInstance(app).putString("clip_board_tar_code", "af");
        Intent intent = new Intent(app, DortaVel.class).putExtra("clip_board_data", "good night");
        DortaVel activity = Robolectric.buildActivity(DortaVel.class, intent).setup().get();
        waitFor(() -> "[af] good night".equals(activity.translatedText));
        // Afrikaans sits at position 0 of the spinner, so this checks that a saved choice at the
        // very top of the list is still selected.
        assertEquals(0, activity.languageSpinner.getSelectedItemPosition());

        Intent selected = new Intent(app, TextSelectionActivity.class).putExtra(Intent.EXTRA_PROCESS_TEXT, "good night");
        TextSelectionActivity selection = Robolectric.buildActivity(TextSelectionActivity.class, selected).setup().get();
        waitFor(() -> "[af] good night".equals(selection.translatedText));
        // TextSelectionActivity reads the same saved target, so it also selects position 0 and
        // translates into Afrikaans.
        assertEquals(0, selection.languageSpinner.getSelectedItemPosition());
        // Afrikaans has no voice, so its speaker stays hidden.
        assertEquals(View.GONE, selection.translationSpeakerButton.getVisibility());
    }

    @Test
    public void selectedTextIsTranslatedAndSaved() throws Exception {
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                .putExtra(Intent.EXTRA_PROCESS_TEXT, "good night");
        // Resolving the implicit intent through the package manager checks that the manifest
        // routes PROCESS_TEXT for plain text to TextSelectionActivity.
        assertEquals(TextSelectionActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        // The intent is then made explicit so Robolectric can build exactly that activity with the
        // selected text as its extra.
        intent.setClass(app, TextSelectionActivity.class);
        TextSelectionActivity activity = Robolectric.buildActivity(TextSelectionActivity.class, intent).setup().get();
        TextView translation = activity.findViewById(R.id.tv_clip_board_translation);
        assertEquals("good night", ((TextView) activity.findViewById(R.id.tv_copied_word)).getText().toString());
        waitFor(() -> "[fr] good night".equals(translation.getText().toString()));

        List<HistoryItem> rows = history();
        assertEquals(1, rows.size());
        assertSaved(rows.get(0), "good night");

        // French has a voice, so unlike the Afrikaans case the translation speaker is visible and
        // speaks the translation.
        assertEquals(View.VISIBLE, activity.translationSpeakerButton.getVisibility());
        activity.findViewById(R.id.iv_speaker_translation).performClick();
        assertEquals("[fr] good night", shadowOf(activity.translationTts).getLastSpokenText());
    }
}
