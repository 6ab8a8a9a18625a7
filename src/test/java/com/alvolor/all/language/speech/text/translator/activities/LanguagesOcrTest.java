/*
 * Tests LanguagesOcr, the OCR target picker. A search for "fre" leaves one row, and tapping it
 * finishes the activity with result code 8 and the French name, language code and country code.
 * The speaker still speaks a row's language name after the activity has been paused and resumed.
 */
package com.alvolor.all.language.speech.text.translator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.views.MaterialSearchView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.utils.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class LanguagesOcrTest {

    @After
    public void tearDown() {
        PrefsHelper.instance = null;
    }

    /**
     * Package-visible so CameraTranslationTest can lay out the same list. Measure and layout make
     * the RecyclerView create its row views.
     */
    static RecyclerView list(LanguagesOcr activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_all_langs);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void searchingLeavesFrenchAndPickingItReturnsResult8() {
        LanguagesOcr activity = Robolectric.buildActivity(LanguagesOcr.class).setup().get();
        activity.findViewById(R.id.iv_filter).performClick();
        MaterialSearchView search = activity.findViewById(R.id.search_view);
        ((EditText) search.getChildAt(0)).setText("fre");

        assertEquals(1, activity.langAdapter.getItemCount());
        list(activity).getChildAt(0).performClick();

        ShadowActivity shadow = shadowOf(activity);
        // Result code 8, unlike the 3 of LanguageSelectorActivity, and the result carries no
        // source extra.
        assertEquals(8, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("French", result.getStringExtra("language_name"));
        assertEquals("fr", result.getStringExtra("language_code"));
        assertEquals("FR", result.getStringExtra("country_code"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSpeakerStillSpeaksAfterThePickerWasPausedAndResumed() {
        ActivityController<LanguagesOcr> controller = Robolectric.buildActivity(LanguagesOcr.class).setup();
        // Pausing and resuming before the engine reports init checks that the speaker still works
        // on the resumed activity.
        controller.pause().resume();
        LanguagesOcr activity = controller.get();
        ShadowTextToSpeech tts = shadowOf(activity.textToSpeech);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();

        // Index 2 is the Arabic row; idling after the tap lets any speech the activity posts reach
        // the engine.
        list(activity).getChildAt(2).findViewById(R.id.iv_selected).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Arabic", tts.getLastSpokenText());
    }
}
