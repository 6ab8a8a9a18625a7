/*
 * Click handler that copies the service's pendingText, the last translation ShowResultTask
 * displayed, to the clipboard under the label "Source Text" and shows a confirmation message. When
 * pendingText is null it does nothing.
 */
package app.overlay;

import android.content.ClipData;
import android.view.View;

import app.utils.PrefsHelper;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class CopyTextListener implements View.OnClickListener {
    public final TouchTranslatorService service;

    public CopyTextListener(TouchTranslatorService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        if (this.service.pendingText != null) {
            PrefsHelper prefsHelper = PrefsHelper.getInstance(this.service);
            // The flag is stored before the clip is written, so it is already set when the
            // clipboard changes.
            prefsHelper.putBoolean("is_from_app", true);
            ClipData clip = ClipData.newPlainText("Source Text", this.service.pendingText);
            this.service.clipboardManager.setPrimaryClip(clip);
            this.service.showMessage("Copied Successfully");
        }

    }
}
