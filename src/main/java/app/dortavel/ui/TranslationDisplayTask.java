package app.dortavel.ui;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

import java.util.Objects;

import app.utils.LanguageUtils;

/**
 * Updates views directly, so it must run on the thread that owns them. It shows the translated
 * text, saves it, sets the speaker icon and logs an analytics event.
 */
public class TranslationDisplayTask implements Runnable {
    public final DortaVelCallback dortaVelCallback;
    public final String translatedText;


    public TranslationDisplayTask(DortaVelCallback dortaVelCallback, String translatedText) {
        this.dortaVelCallback = dortaVelCallback;
        this.translatedText = translatedText;
    }

    @Override
    public void run() {
        // Any exception is only printed. Steps after the failing one are skipped, so the screen
        // can be left partly updated.
        try {
            dortaVelCallback.translation.progressBar.setVisibility(View.GONE);
            // Stored on the activity first so the text shown and the text saved are the same
            // value.
            dortaVelCallback.translation.translatedText = translatedText;
            dortaVelCallback.translation.translationView.setVisibility(View.VISIBLE);
            dortaVelCallback.translation.translationView.setText(dortaVelCallback.translation.translatedText);
            dortaVelCallback.translation.copyIcon.setVisibility(View.VISIBLE);
           DortaVel.saveTranslation(dortaVelCallback.translation,
                   dortaVelCallback.text,
                   dortaVelCallback.translation.translatedText,
                   dortaVelCallback.translation.sourceLanguageName,
                   dortaVelCallback.translation.targetName,
                   dortaVelCallback.translation.sourceLang,
                   dortaVelCallback.translation.targetCode);
            Objects.requireNonNull(dortaVelCallback.translation);
            // Both branches set visibility, so the icon never keeps its state from an earlier
            // translation.
            boolean isSupport = LanguageUtils.isSpeechSupported(dortaVelCallback.translation.targetCode);
            if (isSupport) {
                dortaVelCallback.translation.speakTranslationIcon.setVisibility(View.VISIBLE);
            } else {
                dortaVelCallback.translation.speakTranslationIcon.setVisibility(View.GONE);
            }
            Bundle params = new Bundle();
            // For example, "English" and "French" log the event
            // "conversation_language_English_French".
            String languagePair = dortaVelCallback.translation.sourceLanguageName + "_" + dortaVelCallback.translation.targetName;
            FirebaseAnalytics.getInstance(dortaVelCallback.translation).logEvent("conversation_language_" + languagePair, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
