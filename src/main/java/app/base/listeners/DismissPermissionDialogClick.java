package app.base.listeners;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.activities.CameraTranslation;

public final class DismissPermissionDialogClick implements View.OnClickListener {
    public final CameraTranslation this$0;

    public DismissPermissionDialogClick(CameraTranslation cameraTranslation) {
        this.this$0 = cameraTranslation;
    }

    @Override
    public final void onClick(View view) {
        this.this$0.permissionDialog.dismiss();
    }
}
