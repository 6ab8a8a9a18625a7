/*
 * Asks for the microphone permission on behalf of the activity. It ignores its argument, calls
 * InputViewModel.requestPermission for android.permission.RECORD_AUDIO, and passes a
 * SpeechStartLambda, so speech recognition starts only when the reported result is true.
 */
package app.input.ui;

import com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivity;

import app.input.viewmodel.coroutines.InputViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecordAudioPermissionLambda extends Lambda implements Function1 {
    public final UserInputActivity activity;

    public RecordAudioPermissionLambda(UserInputActivity userInputActivity) {
        super(1);
        this.activity = userInputActivity;
    }

    @Override
    public Object invoke(Object obj) {
        UserInputActivity userInputActivity = this.activity;
        InputViewModel translationViewModel = userInputActivity.getTranslationViewModel();
        translationViewModel.requestPermission(userInputActivity, "android.permission.RECORD_AUDIO", new SpeechStartLambda(userInputActivity));
        return Unit.INSTANCE;
    }
}
