/*
 * Takes a LiveData handed to a one-argument callback and observes it with the camera screen as
 * lifecycle owner. Each list it emits is forwarded, with the two stored keys, to the screen's
 * translation update.
 */
package app.base.listeners;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

import java.util.List;

public final class CameraLiveDataBinder implements Function1 {
    public final CameraTranslation camera;
    public final String firstKey;
    public final String secondKey;

    public CameraLiveDataBinder(CameraTranslation cameraTranslation, String first, String second) {
        this.camera = cameraTranslation;
        this.firstKey = first;
        this.secondKey = second;
    }

    @Override
    public final Object invoke(Object obj) {
        ((LiveData) obj).observe(this.camera, new Observer<List>() {
            @Override
            public final void onChanged(List list) {
                CameraLiveDataBinder cameraLiveDataBinder = CameraLiveDataBinder.this;
                CameraTranslation cameraTranslation = cameraLiveDataBinder.camera;
                String first = cameraLiveDataBinder.firstKey;
                String second = cameraLiveDataBinder.secondKey;
                // The keys are passed in the same order they were given to the constructor.
                cameraTranslation.updateTranslations(first, second, list);
            }
        });
        return null;
    }
}
