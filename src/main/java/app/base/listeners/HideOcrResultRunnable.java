/*
 * Calls hideOcrResultView on the CameraTranslation reached through a TranslationCallback's
 * activity field, on whichever thread runs it.
 */
package app.base.listeners;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation.TranslationCallback;

public final class HideOcrResultRunnable implements Runnable {
    public final TranslationCallback callback;

    public HideOcrResultRunnable(TranslationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.activity.hideOcrResultView();
    }
}
