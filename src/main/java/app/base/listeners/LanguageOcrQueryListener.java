/*
 * Filters the LanguagesOcr language list as the search text changes. It keeps entries whose
 * langName contains the query regardless of case and hands the matches to langAdapter. Submitting
 * a query does nothing, and both callbacks return false.
 */
package app.base.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.alvolor.all.language.speech.text.translator.activities.LanguagesOcr;
import com.alvolor.all.language.speech.text.translator.models.LanguageModel;
import com.alvolor.all.language.speech.text.translator.views.MaterialSearchView;

import app.adapters.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class LanguageOcrQueryListener implements MaterialSearchView.OnQueryTextListener {
    public final LanguagesOcr activity;

    public LanguageOcrQueryListener(LanguagesOcr languagesOcr) {
        this.activity = languagesOcr;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        LanguagesOcr languagesOcr = this.activity;
        Objects.requireNonNull(languagesOcr);
        // A new list is built on each text change, so results from earlier keystrokes never carry
        // over.
        ArrayList<LanguageModel> filteredList = new ArrayList<>();
        List<? extends LanguageModel> list = languagesOcr.langList;
        // Reading langList before it is assigned throws UninitializedPropertyAccessException; the
        // same holds for langAdapter below.
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("langList");
            throw null;
        }
        for (LanguageModel la : list) {
            String langName = la.langName;
            Intrinsics.checkNotNullExpressionValue(langName, "la.langName");
            // Both sides are lowercased with the default locale, so "SPA" matches "Spanish"; an
            // empty query matches every name.
            String lowerName = langName.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerName, "(this as java.lang.String).toLowerCase()");
            String lowerQuery = newText.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerQuery, "(this as java.lang.String).toLowerCase()");
            if (StringsKt.contains(lowerName, lowerQuery, false)) {
                filteredList.add(la);
            }
            // The adapter is given the same list object and notified on each pass, so after the
            // loop it holds the full filtered set. An empty langList leaves the adapter untouched.
            LanguageAdapter languageAdapter = languagesOcr.langAdapter;
            if (languageAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("langAdapter");
                throw null;
            }
            Intrinsics.checkNotNullParameter(filteredList, "modelList");
            languageAdapter.languages = filteredList;
            languageAdapter.notifyDataSetChanged();
        }
        return false;
    }
}
