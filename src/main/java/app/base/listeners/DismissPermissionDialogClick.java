/*
 * Dismisses CameraTranslation's permissionDialog on click; the field is read at click time, so a
 * dialog that is still null then throws NullPointerException.
 */
package app.base.listeners;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class DismissPermissionDialogClick implements View.OnClickListener {
    public final CameraTranslation camera;

    public DismissPermissionDialogClick(CameraTranslation cameraTranslation) {
        this.camera = cameraTranslation;
    }

    @Override
    public final void onClick(View view) {
        this.camera.permissionDialog.dismiss();
    }
}
