package app.base.listeners;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class CameraTextListener implements a0.o.a.b {
    public final CameraTranslation camera;

    public CameraTextListener(CameraTranslation camera) {
        this.camera = camera;
    }

    @Override
    public final Object d(Object obj) {
        // A non-String argument throws ClassCastException; null is passed on to handleText
        // unchanged.
        camera.handleText((String) obj);
        return null;
    }

}
