package app.base.listeners;

import a0.o.b.d;

import android.content.Context;

import com.alvolor.all.language.speech.text.translator.activities.MainActivity;

import java.util.ArrayList;

import y.j.a.a.a;

public final class ModuleLaunchPermissionHandler extends a {
    public final MainActivity activity;

    public ModuleLaunchPermissionHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(Context context, ArrayList<String> deniedPermissions) {
        d.e(context, "context");
        d.e(deniedPermissions, "deniedPermissions");
        super.a(context, deniedPermissions);
    }

    @Override
    public void b() {
        MainActivity mainActivity = this.activity;
        String moduleDocumentName = mainActivity.getModuleDocumentName();
        d.d(moduleDocumentName, "moduleDocument");
        mainActivity.loadAndLaunchModule(moduleDocumentName);
    }
}
