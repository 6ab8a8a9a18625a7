/*
 * Handles the RECORD_AUDIO permission result: it starts the activity's speech recognition only
 * when the Boolean it gets is true, and does nothing when it is false.
 */
package app.input.ui;

import com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpeechStartLambda extends Lambda implements Function1 {
    public final UserInputActivity activity;

    public SpeechStartLambda(UserInputActivity userInputActivity) {
        super(1);
        this.activity = userInputActivity;
    }

    @Override
    public Object invoke(Object obj) {
        if ((Boolean) obj) {
            this.activity.startSpeechRecognition();
        }
        return Unit.INSTANCE;
    }
}
