/*
 * Starts the camera preview from whatever thread runs it by posting the start call onto the camera
 * screen's UI thread.
 */
package app.base.listeners;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class CameraStartRunnable implements Runnable {
    public final CameraTranslation camera;

    public CameraStartRunnable(CameraTranslation cameraTranslation) {
        this.camera = cameraTranslation;
    }

    @Override
    public final void run() {
        // runOnUiThread runs the inner task at once if already on the UI thread, and otherwise
        // queues it there.
        this.camera.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                CameraStartRunnable.this.camera.startCameraPreview();
            }
        });
    }
}
