package app.base.listeners;

import a0.o.a.a;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class CameraResetAction implements a {
    public final CameraTranslation camera;

    public CameraResetAction(CameraTranslation cameraTranslation) {
        this.camera = cameraTranslation;
    }

    @Override
    public final Object a() {
        this.camera.clearResults();
        return null;
    }
}
