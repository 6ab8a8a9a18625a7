/*
 * Turns the magic feature off from the overlay menu. It saves enable_magic as false, removes the
 * menu view, then stops the text-recognition service and this service.
 */
package app.overlay;

import android.content.Intent;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.services.RecognizeTextService;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

import app.utils.PrefsHelper;

import java.util.Objects;

public final class DisableMagicClickListener implements View.OnClickListener {
    public final TouchTranslatorService service;

    public DisableMagicClickListener(TouchTranslatorService service) {
        this.service = service;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Throws before any step runs if service is null.
        Objects.requireNonNull(service);
        PrefsHelper.getInstance(service).putBoolean("enable_magic", false);
        // removeView throws if menuView is not attached, and then neither service is stopped; the
        // preference is already written by then.
        service.windowManager.removeView(service.menuView);
        service.stopService(new Intent(service, RecognizeTextService.class));
        service.stopSelf();
    }
}
