/*
 * Click handler in the overlay menu that opens SettingsActivity and then removes the menu view
 * from the window manager.
 */
package app.overlay;

import android.content.Intent;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.SettingsActivity;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class SettingsOpenListener implements View.OnClickListener {
        public final TouchTranslatorService service;

    public SettingsOpenListener(TouchTranslatorService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View it) {
            Intent intent = new Intent(service.getApplicationContext(), SettingsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A service context needs NEW_TASK to start an activity. CLEAR_TOP reuses an existing
            // SettingsActivity by finishing activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            service.startActivity(intent);
            // menuView must still be attached when this runs.
            service.windowManager.removeView(service.menuView);
        }
    }
