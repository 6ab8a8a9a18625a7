/*
 * MaterialSearchView.SearchViewListener whose shown and closed callbacks both do nothing.
 */
package app.base.listeners;

import com.alvolor.all.language.speech.text.translator.views.MaterialSearchView;

public final class EmptySearchViewListener implements MaterialSearchView.SearchViewListener {
    @Override
    public void onSearchViewShown() {
    }

    @Override
    public void onSearchViewClosed() {
    }
}
