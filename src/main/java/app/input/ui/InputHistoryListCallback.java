/*
 * Receives a history LiveData and observes it with the activity as lifecycle owner, so a
 * HistoryObserver gets updates only while the activity is active and is removed when it is
 * destroyed.
 */
package app.input.ui;

import androidx.lifecycle.LiveData;

import com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InputHistoryListCallback extends Lambda implements Function1 {
    public final UserInputActivity activity;

    public InputHistoryListCallback(UserInputActivity userInputActivity) {
        super(1);
        this.activity = userInputActivity;
    }

    @Override
    public Object invoke(Object obj) {
        LiveData liveData = (LiveData) obj;
        liveData.observe(this.activity, new unnamed.HistoryObserver<>(1, this));
        return Unit.INSTANCE;
    }
}
