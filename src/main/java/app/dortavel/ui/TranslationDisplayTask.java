/*
 * Shows a finished translation on the DortaVel screen and records it. The text is stored on the
 * activity and displayed, and the copy icon appears. The translation is then saved, and the speak
 * icon follows speech support for the target language. Last, an analytics event names the language
 * pair.
 */
package app.dortavel.ui;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

import app.utils.LanguageUtils;

public class TranslationDisplayTask implements Runnable {
    public final DortaVelCallback callback;
    public final String translatedText;


    public TranslationDisplayTask(DortaVelCallback callback, String translatedText) {
        this.callback = callback;
        this.translatedText = translatedText;
    }

    @Override
    public void run() {
        try {
            callback.activity.progressBar.setVisibility(View.GONE);
            callback.activity.translatedText = translatedText;
            callback.activity.translationView.setVisibility(View.VISIBLE);
            callback.activity.translationView.setText(callback.activity.translatedText);
            callback.activity.copyIcon.setVisibility(View.VISIBLE);
           // Saves the callback's source text and the translation, plus both language names and
           // both codes, in that order.
           DortaVel.saveTranslation(callback.activity,
                   callback.text,
                   callback.activity.translatedText,
                   callback.activity.sourceLanguageName,
                   callback.activity.targetName,
                   callback.activity.sourceLang,
                   callback.activity.targetCode);
            boolean isSupport = LanguageUtils.isSpeechSupported(callback.activity.targetCode);
            if (isSupport) {
                callback.activity.speakTranslationIcon.setVisibility(View.VISIBLE);
            } else {
                callback.activity.speakTranslationIcon.setVisibility(View.GONE);
            }
            Bundle params = new Bundle();
            String languagePair = callback.activity.sourceLanguageName + "_" + callback.activity.targetName;
            // With source name English and target name French, the event is
            // conversation_language_English_French, sent with an empty Bundle.
            FirebaseAnalytics.getInstance(callback.activity).logEvent("conversation_language_" + languagePair, params);
        } catch (Exception e) {
            // Any exception stops the later steps but leaves earlier changes in place; a failed
            // save, for instance, still shows the text but skips the speak icon and the event.
            e.printStackTrace();
        }
    }
}
