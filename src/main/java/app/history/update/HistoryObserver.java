package app.history.update;

import a0.j;
import a0.o.b.d;
import a0.o.b.e;

import androidx.lifecycle.LiveData;

import com.alvolor.all.language.speech.text.translator.activities.history.HistoryActivity;

import unnamed.HistoryDataObserver;

/**
 * Casts the argument to LiveData and registers a HistoryDataObserver on it, with this activity
 * passed as the first argument.
 */
public final class HistoryObserver extends e implements a0.o.a.b {
    public final HistoryActivity activity;

    public HistoryObserver(HistoryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // a0.o.a.b
    public Object d(Object object) {
        // This cast throws ClassCastException if the argument is not a LiveData.
        LiveData liveData = (LiveData) object;
        d.e(liveData, "dataList");
        liveData.d(activity, new HistoryDataObserver<>(0, this));
        return j.a;
    }
}
