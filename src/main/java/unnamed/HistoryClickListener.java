package unnamed;

import android.os.SystemClock;
import android.view.View;

import app.utils.LanguageUtils;
import com.alvolor.all.language.speech.text.translator.activities.history.HistoryActivity;

/**
 * Mode 0 acts as back. Mode 1 opens the premium screen, accepting at most one click per 500 ms as
 * measured by monotonic elapsedRealtime.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;

    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((HistoryActivity) host).onBackPressed();
                return;
            case 1:
                // ignore clicks within 500 ms of the last accepted one
                if (SystemClock.elapsedRealtime() - ((HistoryActivity) host).lastClickTime < 500) {
                    return;
                }
                ((HistoryActivity) host).lastClickTime = SystemClock.elapsedRealtime();
                LanguageUtils.openPremiumScreen((HistoryActivity) host, "dark");
                return;
            default:
                // Any other mode throws NullPointerException.
                throw null;
        }
    }

    public HistoryClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }
}
