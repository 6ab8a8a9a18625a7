package app.base.listeners;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class CameraPairAction implements a0.o.a.c {
    public final CameraTranslation camera;

    public CameraPairAction(CameraTranslation cameraTranslation) {
        this.camera = cameraTranslation;
    }

    @Override
    public final Object c(Object first, Object second) {
        this.camera.showTranslation((String) first, (String) second);
        return null;
    }
}
