package app.base.listeners;

import com.alvolor.all.language.speech.text.translator.activities.LanguageSelectorActivity;
import com.alvolor.all.language.speech.text.translator.views.MaterialSearchView;

/**
 * isFiltered is true exactly while the search view is shown and is reset to false when it closes.
 */
public final class LanguageSearchViewListener implements MaterialSearchView.SearchViewListener {
    public final LanguageSelectorActivity this$0;

    public LanguageSearchViewListener(LanguageSelectorActivity languageSelectorActivity) {
        this.this$0 = languageSelectorActivity;
    }

    @Override
    public void onSearchViewClosed() {
        this.this$0.isFiltered = false;
    }

    @Override
    public void onSearchViewShown() {
        this.this$0.isFiltered = true;
    }
}
