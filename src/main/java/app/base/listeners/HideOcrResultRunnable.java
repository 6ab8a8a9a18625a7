package app.base.listeners;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation.TranslationCallback;

/**
 * Hides the OCR result view of the CameraTranslation behind the callback; run it on the UI thread.
 */
public final class HideOcrResultRunnable implements Runnable {
    public final TranslationCallback this$0;

    public HideOcrResultRunnable(TranslationCallback callback) {
        this.this$0 = callback;
    }

    @Override
    public final void run() {
        this.this$0.this$0.hideOcrResultView();
    }
}
