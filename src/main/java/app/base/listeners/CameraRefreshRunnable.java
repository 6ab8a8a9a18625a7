/*
 * Posts CameraTranslation.refreshCamera to the UI thread through runOnUiThread, so it can be run
 * from a background thread; on the UI thread it runs at once.
 */
package app.base.listeners;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class CameraRefreshRunnable implements Runnable {
    public final CameraTranslation camera;

    public CameraRefreshRunnable(CameraTranslation cameraTranslation) {
        this.camera = cameraTranslation;
    }

    @Override
    public final void run() {
        this.camera.runOnUiThread(() -> this.camera.refreshCamera());
    }
}
