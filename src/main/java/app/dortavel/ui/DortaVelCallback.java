/*
 * Receives translation results for a DortaVel activity and posts the matching UI update to its
 * main thread. Success posts a TranslationDisplayTask carrying the translated text, and failure
 * posts a NoInternetDisplayTask.
 */
package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

import app.utils.TranslateTask.TranslateListener;

public class DortaVelCallback implements TranslateListener {
    public final DortaVel activity;
    public final String text;

    public DortaVelCallback(DortaVel activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onTranslationReady(String translatedText) {
        activity.runOnUiThread(new TranslationDisplayTask(this, translatedText));
    }

    @Override
    public void onTranslationFailed() {
        this.activity.runOnUiThread(new NoInternetDisplayTask(this));
    }
}
