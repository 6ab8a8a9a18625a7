package app.overlay;

import android.content.Intent;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.MainActivity;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

/**
 * Opens MainActivity from the floating menu and closes the menu.
 */
public final class MainOpenListener implements View.OnClickListener {
        public final TouchTranslatorService self;

    public MainOpenListener(TouchTranslatorService self) {
        this.self = self;
    }

        @Override
        public final void onClick(View it) {
            final TouchTranslatorService touchTranslatorService = this.self;
            // Started from a Service, so NEW_TASK is required. CLEAR_TOP drops anything above an
            // existing MainActivity.
            Intent intent = new Intent(touchTranslatorService.getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            touchTranslatorService.startActivity(intent);
            // menuView must be attached at this point. WindowManager throws on removing a view it
            // does not hold.
            touchTranslatorService.windowManager.removeView(touchTranslatorService.menuView);
        }
    }
