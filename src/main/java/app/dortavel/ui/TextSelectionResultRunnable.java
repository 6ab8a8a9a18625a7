/*
 * Applies a finished translation to a TextSelectionActivity on its UI thread. It hides the
 * progress bar, stores and shows the translated text, and reveals the more-copy button. It then
 * saves the pair through createAndSaveItem and shows the translation speaker only when
 * LanguageUtils reports speech support for the target code. Last, it logs an analytics event.
 * Every step sits in one try block, so an exception stops the remaining steps and is only printed.
 */
package app.dortavel.ui;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.TextSelectionActivity;

import app.utils.LanguageUtils;

public final class TextSelectionResultRunnable implements Runnable {
    public final TextSelectionCallback owner;
    public final String translatedText;
    public final String sourceText;

    public TextSelectionResultRunnable(TextSelectionCallback owner, String translatedText, String sourceText) {
        this.owner = owner;
        this.translatedText = translatedText;
        this.sourceText = sourceText;
    }

    @Override
    public final void run() {
        TextSelectionCallback callback = this.owner;
        String translationValue = this.translatedText;

        try {
            callback.activity.progressBar.setVisibility(View.GONE);
            TextSelectionActivity activity = callback.activity;
            // translatedText is stored before it is shown and saved, because both of those steps
            // read it from the activity rather than from this runnable.
            activity.translatedText = translationValue;
            activity.translationView.setVisibility(View.VISIBLE);
            TextSelectionActivity shown = callback.activity;
            shown.translationView.setText(shown.translatedText);
            callback.activity.moreCopyButton.setVisibility(View.VISIBLE);
            activity = callback.activity;
            TextSelectionActivity.createAndSaveItem(activity, sourceText, activity.translatedText, activity.sourceLangName, activity.targetLangName, activity.sourceLangCode, activity.targetLangCode);
            activity = callback.activity;
            boolean speechSupported = LanguageUtils.isSpeechSupported(activity.targetLangCode);
            if (speechSupported) {
                activity.translationSpeakerButton.setVisibility(View.VISIBLE);
            } else {
                activity.translationSpeakerButton.setVisibility(View.GONE);
            }

            Bundle bundle = new Bundle();
            // For a source name of English and a target name of French, the logged event name is
            // conversation_language_English_French.
            String conversationLanguage = callback.activity.sourceLangName + "_" + callback.activity.targetLangName;
            String prefix = "conversation_language_";
            FirebaseAnalytics.getInstance(callback.activity).logEvent(prefix + conversationLanguage, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
