/*
 * Keeps LanguageSelectorActivity.isFiltered in step with the search view: true once the view is
 * shown, false once it is closed. This listener only writes the flag and never reads it.
 */
package app.base.listeners;

import com.alvolor.all.language.speech.text.translator.activities.LanguageSelectorActivity;
import com.alvolor.all.language.speech.text.translator.views.MaterialSearchView;

public final class LanguageSearchViewListener implements MaterialSearchView.SearchViewListener {
    public final LanguageSelectorActivity activity;

    public LanguageSearchViewListener(LanguageSelectorActivity languageSelectorActivity) {
        this.activity = languageSelectorActivity;
    }

    @Override
    public void onSearchViewClosed() {
        this.activity.isFiltered = false;
    }

    @Override
    public void onSearchViewShown() {
        this.activity.isFiltered = true;
    }
}
