package app.input.viewmodel.coroutines;

import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/* compiled from: InputViewModel.kt */
public final class PermissionResultListener extends y.j.a.a.a {
    public final Function1 $callback;

    public PermissionResultListener(Function1 callback) {
        this.$callback = callback;
    }

    @Override
    public void a(Context context, ArrayList<String> deniedPermissions) {
        super.a(context, deniedPermissions);
        // Denial: the base handler runs first, then the callback receives false.
        this.$callback.invoke(Boolean.FALSE);
    }

    @Override
    public void b() {
        // Grant: the callback receives true.
        this.$callback.invoke(Boolean.TRUE);
    }
}
