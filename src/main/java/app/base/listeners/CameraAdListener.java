/*
 * Kotlin one-argument callback that takes an InterAdPair and stores on the camera screen a new
 * InterAdPair built from only its getInterAM value, returning null.
 */
package app.base.listeners;

import kotlin.jvm.functions.Function1;

import com.welsavel.adsmanager.InterAdPair;
import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

import java.util.Objects;

public final class CameraAdListener implements Function1 {
    public final CameraTranslation camera;

    @Override
    public final Object invoke(Object obj) {
        CameraTranslation camera = this.camera;
        InterAdPair pair = (InterAdPair) obj;
        // Throws NullPointerException before any assignment if no camera was given.
        Objects.requireNonNull(camera);
        camera.mInterAdPair = new InterAdPair(pair.getInterAM());
        return null;
    }

    public CameraAdListener(CameraTranslation camera) {
        this.camera = camera;
    }

}
