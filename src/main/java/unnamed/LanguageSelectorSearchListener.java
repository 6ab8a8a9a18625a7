/*
 * Handles clicks for a language-selector screen. Mode 0 opens the MaterialSearchView with id
 * search_view found on the host, and mode 1 acts as back. The host is used only as an Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.views.MaterialSearchView;

public final class LanguageSelectorSearchListener implements View.OnClickListener {
    public final int mode;

    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((MaterialSearchView) ((Activity) host).findViewById(R.id.search_view)).showSearch();
                return;
            case 1:
                ((Activity) host).onBackPressed();
                return;
            default:
                // Modes other than 0 or 1 throw a NullPointerException.
                throw null;
        }
    }

    public LanguageSelectorSearchListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }
}
