package app.base.listeners;

import a0.o.b.d;

import androidx.lifecycle.LiveData;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

import java.util.List;

public final class CameraLiveDataBinder implements a0.o.a.b {
    public final CameraTranslation camera;
    public final String firstKey;
    public final String secondKey;

    public CameraLiveDataBinder(CameraTranslation cameraTranslation, String first, String second) {
        this.camera = cameraTranslation;
        this.firstKey = first;
        this.secondKey = second;
    }

    @Override
    public final Object d(Object obj) {
        ((LiveData) obj).d(this.camera, new x.o.v<List>() {
            @Override
            public final void a(List list) {
                CameraLiveDataBinder cameraLiveDataBinder = CameraLiveDataBinder.this;
                CameraTranslation cameraTranslation = cameraLiveDataBinder.camera;
                String first = cameraLiveDataBinder.firstKey;
                String second = cameraLiveDataBinder.secondKey;
                cameraTranslation.updateTranslations(first, second, list);
            }
        });
        return null;
    }
}
