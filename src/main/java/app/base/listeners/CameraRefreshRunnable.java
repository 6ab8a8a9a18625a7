package app.base.listeners;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class CameraRefreshRunnable implements Runnable {
    public final CameraTranslation this$0;

    public CameraRefreshRunnable(CameraTranslation cameraTranslation) {
        this.this$0 = cameraTranslation;
    }

    @Override
    public final void run() {
        // Reposts to the UI thread, so this runnable may be started from any thread.
        this.this$0.runOnUiThread(() -> this.this$0.refreshCamera());
    }
}
