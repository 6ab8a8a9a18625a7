/*
 * Tests the two-sided conversation screen: each side's microphone feeds fake speech recognition
 * results, the turn is translated through a local TranslateServer, stored in the conversation
 * database and listed with the side's own view holder. Languages come from preferences written in
 * setUp (English on the left, French on the right), and RECORD_AUDIO is granted so the mics may
 * listen. Further tests cover deleting a turn, the full-screen view, an unsupported voice language
 * and a failed translation. tearDown stops the server and deletes the database file so every test
 * starts with no turns.
 */
package com.alvolor.all.language.speech.text.translator.activities.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.FullScreenActivity;
import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase;
import com.alvolor.all.language.speech.text.translator.models.ConversationModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.conversation.adapter.ConversationAdapter;
import app.conversation.ui.ConversationTranslationCallback;
import app.utils.PrefsHelper;
import server.TranslateServer;
import unnamed.ActionRunnable;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started fresh for each test; the failure test stops it early and sets it to null so tearDown
     * does not stop it twice.
     */
    private TranslateServer server;

    @Before
    public void setUp() throws Exception {
        server = TranslateServer.start(0);
        System.setProperty("translate.base.url", server.url());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Each side is given a name, a language code and a country code; English/US speaks on the
        // left and French/FR on the right.
        setLanguages("English", "en", "US", "French", "fr", "FR");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("translate.base.url");
        ConversationDataBase.instance = null;
        // The file is deleted in addition to dropping the singleton, so turns stored by one test
        // cannot appear in the next.
        app.deleteDatabase("conversation_database");
        PrefsHelper.instance = null;
    }

    @Test
    public void turnsOfBothSidesAreTranslatedStoredInOrderAndListed() throws Exception {
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        // messages is expected to be set once the stored turns have loaded, so speaking before
        // then could race the initial load.
        waitFor(() -> activity.messages != null);

        speak(activity, R.id.btn_mic_left, "hello");
        // The recogniser intent carries the left side's language code, and after the right mic it
        // carries "fr".
        assertEquals("en", lastRecognizerLanguage());
        waitFor(() -> shown(activity, 0));
        speak(activity, R.id.btn_mic_right, "bonjour");
        assertEquals("fr", lastRecognizerLanguage());
        waitFor(() -> shown(activity, 1));

        // Rows come back in id order, so the left turn is stored before the right one, each
        // translated into the other side's language and tagged with that code.
        assertEquals(Arrays.asList("left|hello|[fr] hello|fr", "right|bonjour|[en] bonjour|en"), storedRows());
        // The left side's turn is bound with SenderViewHolder and the right side's with
        // ReceiverViewHolder; the casts fail if the adapter picks the other type.
        ConversationAdapter.SenderViewHolder left = (ConversationAdapter.SenderViewHolder) holder(activity, 0);
        assertEquals("hello", left.inputText.getText().toString());
        assertEquals("[fr] hello", left.outputText.getText().toString());
        ConversationAdapter.ReceiverViewHolder right = (ConversationAdapter.ReceiverViewHolder) holder(activity, 1);
        assertEquals("bonjour", right.inputText.getText().toString());
        assertEquals("[en] bonjour", right.outputText.getText().toString());
        // The progress layout must be hidden again once both turns have been translated.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_progress).getVisibility());
    }

    @Test
    public void deletingATurnRemovesItFromTheDatabase() throws Exception {
        store("left", "hello", "[fr] hello");
        store("right", "bonjour", "[en] bonjour");
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        // Waiting for position 1 to be shown ensures both stored turns are loaded and bound before
        // the delete.
        waitFor(() -> shown(activity, 1));

        ((ConversationAdapter.SenderViewHolder) holder(activity, 0)).deleteIcon.performClick();
        // The adapter count is awaited because the delete runs on another thread before the list
        // updates.
        waitFor(() -> activity.adapter.getItemCount() == 1);

        assertEquals(Collections.singletonList("right|bonjour|[en] bonjour|en"), storedRows());
    }

    @Test
    public void fullScreenShowsInputAndTranslation() throws Exception {
        store("right", "bonjour", "[en] bonjour");
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        waitFor(() -> shown(activity, 0));

        ((ConversationAdapter.ReceiverViewHolder) holder(activity, 0)).fullIcon.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        FullScreenActivity full = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        assertEquals("bonjour", ((TextView) full.findViewById(R.id.tv_input)).getText().toString());
        assertEquals("[en] bonjour", ((TextView) full.findViewById(R.id.tv_translation)).getText().toString());
    }

    @Test
    public void unsupportedVoiceLanguageShowsTheDialogAndDoesNotListen() {
        // Afrikaans replaces English on the left, and this side's voice language is expected to be
        // unsupported.
        setLanguages("Afrikaans", "af", "ZA", "French", "fr", "FR");
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class).setup().get();

        activity.findViewById(R.id.btn_mic_left).performClick();

        assertTrue(activity.langSupportDialog.isShowing());
        // No SpeechRecognizer was ever created, showing the click stopped at the dialog and never
        // started listening.
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    @Test
    public void failedOrMissingTranslationTakesTheProgressDownAndStoresNothing() throws Exception {
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        waitFor(() -> activity.messages != null);
        View progress = activity.findViewById(R.id.layout_progress);
        // Stopping the server makes the translation request fail; nulling the field keeps tearDown
        // from stopping it again.
        server.stop();
        server = null;

        speak(activity, R.id.btn_mic_left, "hello");
        waitFor(() -> progress.getVisibility() == View.GONE);

        // The failed request is reported with the network-error string as a toast, and no turn is
        // written.
        assertEquals(activity.getString(R.string.stt_error_network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), storedRows());

        // a turn whose translation is null
        progress.setVisibility(View.VISIBLE);
        // The callback is run on the test thread with a null result and no looper idling, so it
        // must hide the progress synchronously.
        new ActionRunnable(1, new ConversationTranslationCallback(activity, "hello", "en", "fr"), null).run();
        assertEquals(View.GONE, progress.getVisibility());
    }

    /**
     * Writes all six language preferences for both sides; setUp calls it first and a test may call
     * it again before building the activity to override them.
     */
    private void setLanguages(String srcName, String srcCode, String srcCountry, String tarName, String tarCode, String tarCountry) {
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        prefs.putString("src_lang_name", srcName);
        prefs.putString("src_lang_code", srcCode);
        prefs.putString("src_country_code", srcCountry);
        prefs.putString("tar_lang_name", tarName);
        prefs.putString("tar_lang_code", tarCode);
        prefs.putString("tar_country_code", tarCountry);
    }

    /** Taps a side's button and hands the recogniser the text, as the platform does. */
    private static void speak(ConversationActivity activity, int buttonId, String text) {
        // The looper is idled after the click so the activity creates its recogniser and starts
        // listening before results are injected.
        activity.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle results = new Bundle();
        // putStringArrayList needs an ArrayList, so the single recognised text is wrapped in one.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(text)));
        ShadowSpeechRecognizer recognizer = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // Delivers the results to the listener the activity registered, and the second idle lets
        // the posted work it starts run.
        recognizer.triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the language the activity asked the most recently created recogniser to listen in,
     * from that recogniser's last intent.
     */
    private static String lastRecognizerLanguage() {
        ShadowSpeechRecognizer recognizer = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        return recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE);
    }

    private void store(String origin, String input, String translation) {
        ConversationModel model = new ConversationModel();
        model.setOrigin(origin);
        model.setInputWord(input);
        model.setTranslatedWord(translation);
        // The language code is cut from the bracket prefix of the fake translation: "[en] bonjour"
        // gives "en", so callers must pass text in that form.
        model.setTranslatedWordLangCode(translation.substring(1, 3));
        ConversationDataBase.getInstance(app).conversationDao().insert(model);
    }

    /**
     * Returns each stored turn as origin|input|translation|code in id order, i.e. insertion order,
     * through a raw query on the conversation table.
     */
    private List<String> storedRows() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = ConversationDataBase.getInstance(app).query(
                "SELECT origin, inputWord, translatedWord, translatedWordLangCode FROM conversation ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getString(3));
            }
        }
        return rows;
    }

    /**
     * Returns null while the position is not bound, which shown relies on.
     */
    private static RecyclerView.ViewHolder holder(ConversationActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_conversation);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static boolean shown(ConversationActivity activity, int position) {
        return holder(activity, position) != null;
    }

    /** Lets the main thread run (its clock too) until the condition holds; the work runs on other threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
