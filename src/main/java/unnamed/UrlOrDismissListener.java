/*
 * Handles clicks for views that either open a link or close a dialog. Type 0 reads app_url from
 * Remote Config and starts an ACTION_VIEW intent carrying the Custom Tabs extras, with the toolbar
 * tinted by the theme's colorPrimary. Types 1 to 6 only dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.alvolor.all.language.speech.text.translator.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Click handler whose action is chosen by type. Target is cast per type, so it must match: a
 * FirebaseRemoteConfig for type 0 and a Dialog for types 1 to 6.
 */
public final class UrlOrDismissListener implements View.OnClickListener {
    /**
     * A type outside 0 to 6 throws NullPointerException on click.
     */
    public final int type;
    public final Object target;

    public UrlOrDismissListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Opens the configured app URL as a custom tab tinted with the theme's primary color
                Intrinsics.checkNotNullExpressionValue(view, "it");
                Context context = view.getContext();
                String s = ((FirebaseRemoteConfig) target).getString("app_url");
                // Fails here if Remote Config gave null, before any intent is built.
                Intrinsics.checkNotNull(s);
                Intrinsics.checkNotNullParameter(s, "url");
                Intent intent = new Intent("android.intent.action.VIEW");
                Integer toolbarColor = null;
                if (context != null) {
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                    // OR with -16777216, which is 0xFF000000, forces the alpha byte to opaque; for
                    // example a resolved 0x003F51B5 becomes 0xFF3F51B5.
                    toolbarColor = Integer.valueOf(typedValue.data | -16777216);
                }
                // The intent is new, so this check always passes and a null session binder is
                // stored, marking it as a Custom Tabs request with no session.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle bundle = new Bundle();
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                Bundle bundle = new Bundle();
                // With a null context no color is set, and further down no activity is started
                // either.
                if (toolbarColor != null) {
                    bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                }
                intent.putExtras(bundle);
                if (context != null) {
                    // The URL is only parsed here, so with a null context the click has no visible
                    // effect.
                    intent.setData(Uri.parse(s));
                    ContextCompat.startActivity(context, intent, null);
                }
                return;
            }
            // Six types share one action and differ in nothing at run time.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                ((Dialog) target).dismiss();
                return;
            default:
                throw null;
        }
    }
}
