package app.overlay;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class NoOpRunnable implements Runnable {
    /**
     * Shared instance; the class holds no state, so one object serves every caller.
     */
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        // Only reads the service's static field; the value is not used.
        int overlayFlag = TouchTranslatorService.initialFlag;
    }
}
