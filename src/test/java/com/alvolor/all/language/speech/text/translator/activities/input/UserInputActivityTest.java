/*
 * Robolectric tests drive UserInputActivity end to end against a local TranslateServer, whose
 * address reaches the app through the "translate.base.url" system property. Each test opens the
 * activity with a mode and a starting text, then acts on it by clicking a button or feeding a
 * speech result. It then polls with waitFor until the translation view or the translation table
 * reaches the expected state. Teardown stops the server and drops the static database, preferences
 * and Firebase instances so that nothing carries into the next test. MagicBallTest reuses waitFor
 * as well.
 */
package com.alvolor.all.language.speech.text.translator.activities.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.utils.PrefsHelper;
import server.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class UserInputActivityTest {
    /**
     * Robolectric's application, used to build intents, open the database and look up strings.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private TranslateServer server;

    @Before
    public void startTranslationServer() throws Exception {
        // Port 0 lets the server bind any free port, and url() reports the real address; the
        // property must be set before an activity starts translating.
        server = TranslateServer.start(0);
        System.setProperty("translate.base.url", server.url());
        // AndroidViewModel's factory keeps the first test's Application: open this test's database first
        AppDataBase.getInstance(context);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("translate.base.url");
        // These static instance fields outlive a single test in the same JVM, so they are cleared
        // here to stop the next test from reusing this test's database and preferences objects.
        AppDataBase.instance = null;
        PrefsHelper.instance = null;
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * The "mode" extra picks the input path ("editText" or "mic" here) and "text" is the starting
     * input; setup() runs the lifecycle up to resumed, so the views exist when the activity is
     * returned.
     */
    private UserInputActivity open(String mode, String text) {
        Intent intent = new Intent(context, UserInputActivity.class).putExtra("mode", mode).putExtra("text", text);
        return Robolectric.buildActivity(UserInputActivity.class, intent).setup().get();
    }

    /** The translation and the history run on other threads: run the main looper until done. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This allows up to 500 rounds of a 10 ms sleep, about five seconds; each round idles the
        // main looper so that callbacks posted from background threads actually run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This fails the test if the condition never became true within the loop.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * This reads the translation table directly through the open helper, so it does not depend on
     * any DAO query or LiveData. It builds one line per row with five '|'-separated columns, and
     * an empty string means the table has no rows.
     */
    private String history() {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = AppDataBase.getInstance(context).getOpenHelper().getReadableDatabase()
                .query("SELECT input_word, translated_word, srcCode, trCode, primaryId FROM translation")) {
            while (cursor.moveToNext()) {
                rows.append(cursor.getString(0)).append('|').append(cursor.getString(1)).append('|')
                        .append(cursor.getString(2)).append('|').append(cursor.getString(3)).append('|')
                        .append(cursor.getString(4)).append('\n');
            }
        }
        return rows.toString();
    }

    @Test
    public void typedTextIsTranslatedSavedAndSpoken() throws Exception {
        UserInputActivity activity = open("editText", "good morning");
        activity.findViewById(R.id.btn_translate_input).performClick();

        TextView translation = activity.findViewById(R.id.tv_translation_input);
        waitFor(() -> "[fr] good morning".contentEquals(translation.getText()));
        waitFor(() -> !history().isEmpty());
        // The last column is the input followed by the source and target language names, giving
        // "good morning" + "English" + "French".
        assertEquals("good morning|[fr] good morning|en|fr|good morningEnglishFrench\n", history());

        activity.findViewById(R.id.iv_speak_translated_word_detail).performClick();
        // Tapping the speaker passes the shown translation, not the input, to TextToSpeech.
        assertEquals("[fr] good morning", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void emptyInputIsRefused() throws Exception {
        UserInputActivity activity = open("editText", "");
        activity.findViewById(R.id.btn_translate_input).performClick();

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // An empty input shows the stt_error_network_error message, keeps the progress and result
        // layouts hidden, and writes no history row.
        assertEquals(activity.getString(R.string.stt_error_network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_layout_input).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_result_input).getVisibility());
        assertEquals("", history());
    }

    @Test
    public void micStartTranslatesTheRecognisedSpeech() throws Exception {
        // The permission is granted before the activity opens, because in mic mode the recognizer
        // is already listening once setup() returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        UserInputActivity activity = open("mic", "");

        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // Recognition runs in the source language code "en".
        assertEquals("en", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList("good morning")));
        // This simulates the recognizer delivering one best match.
        recognizer.triggerOnResults(results);

        TextView translation = activity.findViewById(R.id.tv_translation_input);
        waitFor(() -> "[fr] good morning".contentEquals(translation.getText()));
        // The recognised words are also copied into the input field.
        assertEquals("good morning", ((EditText) activity.findViewById(R.id.et_input)).getText().toString());
        waitFor(() -> !history().isEmpty());
    }
}
