package app.overlay;

import android.content.Intent;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.SettingsActivity;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

/**
 * Opens SettingsActivity from the floating menu and closes the menu.
 */
public final class SettingsOpenListener implements View.OnClickListener {
        public final TouchTranslatorService self;

    public SettingsOpenListener(TouchTranslatorService self) {
        this.self = self;
    }

    @Override
    public final void onClick(View it) {
            final TouchTranslatorService touchTranslatorService = this.self;
            // Started from a Service, so NEW_TASK is required. CLEAR_TOP drops anything above an
            // existing SettingsActivity.
            Intent intent = new Intent(touchTranslatorService.getApplicationContext(), SettingsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            touchTranslatorService.startActivity(intent);
            // menuView must be attached, or WindowManager throws.
            touchTranslatorService.windowManager.removeView(touchTranslatorService.menuView);
        }
    }
