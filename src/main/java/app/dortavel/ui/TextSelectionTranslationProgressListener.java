/*
 * Relays translationTts progress for TextSelectionActivity to the UI thread, posting one runnable
 * per event. Start shows the stop icon and marks translation speech as playing. Done and stop
 * restore the speaker icon and clear the flag.
 */
package app.dortavel.ui;

import android.speech.tts.UtteranceProgressListener;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.TextSelectionActivity.TranslationSpeechListener;

public class TextSelectionTranslationProgressListener extends UtteranceProgressListener {
    public final TranslationSpeechListener owner;

    public TextSelectionTranslationProgressListener(TranslationSpeechListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(String utteranceId) {
        // Every callback posts to the UI thread, because the speech engine may report from another
        // thread.
        this.owner.activity.runOnUiThread(new TextSelectionTranslationSpeakStartRunnable(this));
    }

    @Override
    public void onDone(String utteranceId) {
        this.owner.activity.runOnUiThread(new TextSelectionTranslationSpeakDoneRunnable(this));
    }

    /**
     * Nothing is posted on error, so isTranslationSpeaking stays as onStart set it and the next
     * translation click only stops.
     */
    @Override
    public void onError(String utteranceId) {}

    @Override
    public void onStop(String utteranceId, boolean interrupted) {
        super.onStop(utteranceId, interrupted);
        // An interrupted utterance resets the button through the same path as a finished one.
        this.owner.activity.runOnUiThread(new TextSelectionTranslationSpeakStopRunnable(this));
    }
}
