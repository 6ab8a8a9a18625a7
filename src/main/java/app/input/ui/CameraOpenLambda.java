/*
 * Handles a camera permission result: when the Boolean it receives is true it opens the activity's
 * camera, and when it is false it does nothing and returns Unit.
 */
package app.input.ui;

import com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraOpenLambda extends Lambda implements Function1 {
    public final UserInputActivity activity;

    public CameraOpenLambda(UserInputActivity userInputActivity) {
        super(1);
        this.activity = userInputActivity;
    }

    @Override
    public Object invoke(Object obj) {
        if ((Boolean) obj) {
            UserInputActivity.openCamera(this.activity);
        }
        return Unit.INSTANCE;
    }
}
