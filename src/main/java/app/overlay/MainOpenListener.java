/*
 * Click handler in the overlay menu that opens MainActivity and then removes the menu view from
 * the window manager.
 */
package app.overlay;

import android.content.Intent;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.MainActivity;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class MainOpenListener implements View.OnClickListener {
        public final TouchTranslatorService service;

    public MainOpenListener(TouchTranslatorService service) {
        this.service = service;
    }

        @Override
        public final void onClick(View it) {
            Intent intent = new Intent(service.getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NEW_TASK is needed because the start comes from a service context. CLEAR_TOP
            // finishes activities above an existing MainActivity so that it comes to the front.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            service.startActivity(intent);
            // menuView must currently be attached to windowManager when this runs.
            service.windowManager.removeView(service.menuView);
        }
    }
