/*
 * When run, shows the try-again message as a toast on the camera screen and then resets that
 * screen's whole state, in that order.
 */
package app.base.listeners;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

import app.utils.LanguageUtils;

public final class CameraRetryRunnable implements Runnable {
    public final CameraTranslation camera;

    public CameraRetryRunnable(CameraTranslation cameraTranslation) {
        this.camera = cameraTranslation;
    }

    @Override
    public final void run() {
        LanguageUtils.showToast(this.camera, this.camera.getResources().getString(R.string.try_again));
        this.camera.resetAll();
    }
}
