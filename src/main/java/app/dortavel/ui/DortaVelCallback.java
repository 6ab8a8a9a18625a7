package app.dortavel.ui;

import com.alvolor.all.language.speech.text.translator.activities.clipboard.DortaVel;

import app.utils.TranslateTask.TranslateListener;

public class DortaVelCallback implements TranslateListener {
    public final DortaVel translation;
    public final String text;

    public DortaVelCallback(DortaVel translation, String text) {
        this.translation = translation;
        this.text = text;
    }

    @Override
    public void onTranslationReady(String translatedText) {
        DortaVel translation = this.translation;
        // runOnUiThread keeps view updates on the main thread, whichever thread delivers the
        // result.
        translation.runOnUiThread(new TranslationDisplayTask(this, translatedText));
    }

    @Override
    public void onTranslationFailed() {
        // Failure is also routed through runOnUiThread before any view changes.
        this.translation.runOnUiThread(new NoInternetDisplayTask(this));
    }
}
