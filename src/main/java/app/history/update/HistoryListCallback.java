package app.history.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LiveData;

import com.alvolor.all.language.speech.text.translator.activities.history.HistoryActivity;

/**
 * Casts the argument to LiveData and registers an unnamed.HistoryObserver on it, with this activity
 * passed as the first argument.
 */
public final class HistoryListCallback extends Lambda implements Function1 {
    public final HistoryActivity activity;

    public HistoryListCallback(HistoryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object object) {
        // This cast throws ClassCastException if the argument is not a LiveData.
        LiveData liveData = (LiveData) object;
        Intrinsics.checkNotNullParameter(liveData, "dataList");
        liveData.observe(activity, new unnamed.HistoryObserver<>(0, this));
        return Unit.INSTANCE;
    }
}
