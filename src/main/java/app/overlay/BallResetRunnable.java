/*
 * Resets the service's floating ball to its default icon and, when a search ball view exists,
 * pushes the service's current searchBallParams to the window manager to refresh its layout.
 */
package app.overlay;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class BallResetRunnable implements Runnable {
    public final TouchTranslatorService service;

    public BallResetRunnable(TouchTranslatorService service) {
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        service.ballIcon.setImageResource(R.mipmap.ic_ball);
        View view = service.searchBallView;
        // The icon is still reset when there is no search ball view.
        if (view != null) {
            service.windowManager.updateViewLayout(view, service.searchBallParams);
        }
    }
}
