/*
 * Starts the camera permission request for the activity held by a CameraClickListener. It ignores
 * its own argument, asks InputViewModel.requestPermission for android.permission.CAMERA, and
 * passes a CameraOpenLambda so the camera opens only once the result comes back true.
 */
package app.input.ui;

import com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivity;
import com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivity.CameraClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionLambda extends Lambda implements Function1 {
    public final CameraClickListener owner;

    public CameraPermissionLambda(CameraClickListener activityRef) {
        super(1);
        this.owner = activityRef;
    }

    @Override
    public Object invoke(Object obj) {
        UserInputActivity userInputActivity = this.owner.activity;
        userInputActivity.getTranslationViewModel().requestPermission(userInputActivity, "android.permission.CAMERA", new CameraOpenLambda(userInputActivity));
        return Unit.INSTANCE;
    }
}
