/*
 * Adapts the permissions library's handler to a Boolean function: onGranted calls the callback
 * with true, and onDenied first runs the base denial handling and then calls it with false.
 */
package app.input.viewmodel.coroutines;

import android.content.Context;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PermissionResultListener extends PermissionHandler {
    public final Function1 callback;

    public PermissionResultListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        super.onDenied(context, deniedPermissions);
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onGranted() {
        this.callback.invoke(Boolean.TRUE);
    }
}
