/*
 * Tests HistoryDetailActivity opened with the extras of one history row, "good morning" to
 * "bonjour" from English to French. One test inserts the row through the DAO, waits until the star
 * shows the stored state, taps it and waits for the DAO to report the row as a favorite. The other
 * calls the two TextToSpeech engines' init and utterance callbacks by hand to check that each
 * speaker icon follows its own engine. tearDown empties every table and resets the AppDataBase,
 * PrefsHelper and FirebaseApp singletons.
 */
package com.alvolor.all.language.speech.text.translator.activities;

import static com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.ImageView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.database.dao.TranslationDaoImpl;
import app.database.model.HistoryItem;
import app.utils.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class HistoryDetailActivityTest {
    /**
     * The id is input word, source name and target name joined: "good morning" + "English" +
     * "French".
     */
    private static final String PRIMARY_ID = "good morningEnglishFrench";
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Robolectric keeps the first test's data directory for the later tests of a run
        AppDataBase.getInstance(context).clearAllTables();
        AppDataBase.instance = null;
        PrefsHelper.instance = null;
        // Removes the FirebaseApp instances set up in this test, so the next test can set them up
        // again.
        FirebaseApp.clearInstancesForTest();
    }

    private HistoryDetailActivity open() {
        Intent intent = new Intent(context, HistoryDetailActivity.class)
                .putExtra("inputWord", "good morning").putExtra("outputWord", "bonjour")
                .putExtra("srcLangName", "English").putExtra("srcLangCode", "en")
                .putExtra("tarLangName", "French").putExtra("tarLangCode", "fr")
                .putExtra("primaryId", PRIMARY_ID);
        return Robolectric.buildActivity(HistoryDetailActivity.class, intent).setup().get();
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, as recorded by
     * Robolectric's drawable shadow.
     */
    private static int icon(HistoryDetailActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void starMarksTheRowAsFavorite() throws Exception {
        TranslationDaoImpl dao = AppDataBase.getInstance(context).translationDao();
        HistoryItem item = new HistoryItem();
        item.inputWord = "good morning";
        item.translatedWord = "bonjour";
        item.primaryId = PRIMARY_ID;
        // The row is inserted before the activity opens so its stored state is there to be read.
        dao.insert(item);
        HistoryDetailActivity activity = open();
        ImageView star = activity.findViewById(R.id.ivBookmarkStarDetail);
        // The stored state is read first (the star gets its tint)
        waitFor(() -> star.getColorFilter() != null);

        star.performClick();
        // waitFor is the polling helper imported from UserInputActivityTest.
        waitFor(() -> dao.isFavorite(PRIMARY_ID));
        assertEquals(activity.getString(R.string.bookmark_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stoppingTheInputSpeechLeavesTheTranslationIconAlone() {
        HistoryDetailActivity activity = open();
        // The activity is itself the input engine's init listener, so its onInit is called
        // directly; the target engine's listener is taken from its shadow.
        activity.onInit(TextToSpeech.SUCCESS);
        shadowOf(activity.targetTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        UtteranceProgressListener input = shadowOf(activity.inputTts).getUtteranceProgressListener();
        UtteranceProgressListener target = shadowOf(activity.targetTts).getUtteranceProgressListener();

        input.onStart("UniqueID");
        assertEquals(R.drawable.ic_stop_black, icon(activity, R.id.iv_speak_input_word_detail));
        // The translation's speaker stops the input speech and speaks the translation
        activity.findViewById(R.id.iv_speak_translated_word_detail).performClick();
        assertEquals("bonjour", shadowOf(activity.targetTts).getLastSpokenText());
        target.onStart("UniqueID");
        // The input engine reports its stop only after the translation has started, so this late
        // callback must reset the input icon only and leave the translation flag and icon as they
        // are.
        input.onStop("UniqueID", true);

        assertTrue(activity.isTranslationSpeaking);
        assertEquals(R.drawable.ic_stop_blue, icon(activity, R.id.iv_speak_translated_word_detail));
        assertEquals(R.drawable.ic_speaker_black, icon(activity, R.id.iv_speak_input_word_detail));
    }
}
