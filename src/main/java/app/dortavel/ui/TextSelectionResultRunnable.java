package app.dortavel.ui;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.TextSelectionActivity;

import app.utils.LanguageUtils;

public final class TextSelectionResultRunnable implements Runnable {
    public final TextSelectionCallback owner;
    public final String translatedText;
    public final String languageCode;

    public TextSelectionResultRunnable(TextSelectionCallback owner, String translatedText, String languageCode) {
        this.owner = owner;
        this.translatedText = translatedText;
        this.languageCode = languageCode;
    }

    @Override
    public final void run() {
        TextSelectionCallback callback = this.owner;
        String translationValue = this.translatedText;
        // source carries the callback's text, which createAndSaveItem receives as its second
        // argument.
        String source = this.languageCode;

        // Any exception skips every remaining step, including the save and the analytics event,
        // and is only printed.
        try {
            // 8 is View.GONE and 0 is View.VISIBLE.
            callback.activity.progressBar.setVisibility(8);
            TextSelectionActivity activity = callback.activity;
            // This is stored before setText and the save below, because both read
            // activity.translatedText.
            activity.translatedText = translationValue;
            activity.translationView.setVisibility(0);
            TextSelectionActivity shown = callback.activity;
            shown.translationView.setText(shown.translatedText);
            callback.activity.moreCopyButton.setVisibility(0);
            activity = callback.activity;
            TextSelectionActivity.createAndSaveItem(activity, source, activity.translatedText, activity.sourceLangName, activity.targetLangName, activity.sourceLangCode, activity.targetLangCode);
            activity = callback.activity;
            boolean split = LanguageUtils.isSpeechSupported(activity.targetLangCode);
            if (split) {
                activity.translationSpeakerButton.setVisibility(0);
            } else {
                activity.translationSpeakerButton.setVisibility(8);
            }

            Bundle bundle = new Bundle();
            // English and French give the event "conversation_language_English_French". The bundle
            // is sent empty.
            String conversationLanguage = callback.activity.sourceLangName + "_" + callback.activity.targetLangName;
            String prefix = "conversation_language_";
            FirebaseAnalytics.getInstance(callback.activity).logEvent(prefix + conversationLanguage, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
