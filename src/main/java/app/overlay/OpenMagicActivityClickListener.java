/*
 * Closes the overlay menu, saves isFcousable as true, and opens MagicBallActivity with the extra
 * source set to "service".
 */
package app.overlay;

import android.content.Intent;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.MagicBallActivity;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

import app.utils.PrefsHelper;

public final class OpenMagicActivityClickListener implements View.OnClickListener {
    public final TouchTranslatorService service;

    public OpenMagicActivityClickListener(TouchTranslatorService service) {
        this.service = service;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        service.windowManager.removeView(service.menuView);
        PrefsHelper.getInstance(service).putBoolean("isFcousable", true);
        Intent intent = new Intent(service.getApplicationContext(), MagicBallActivity.class);
        intent.putExtra("source", "service");
        // NEW_TASK is required when an activity is started from a Service context. CLEAR_TOP
        // removes any activities above an existing MagicBallActivity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        service.startActivity(intent);
    }
}
