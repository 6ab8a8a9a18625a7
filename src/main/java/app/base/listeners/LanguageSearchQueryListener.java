/*
 * Filters LanguageSelectorActivity.languageList by a case-insensitive substring match on langName.
 * It reuses the activity's filteredLanguages list and points the adapter at it. Submitting a query
 * does nothing, and both callbacks return false.
 */
package app.base.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.alvolor.all.language.speech.text.translator.activities.LanguageSelectorActivity;
import com.alvolor.all.language.speech.text.translator.models.LanguageModel;
import com.alvolor.all.language.speech.text.translator.views.MaterialSearchView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.adapters.LanguageAdapter;

public final class LanguageSearchQueryListener implements MaterialSearchView.OnQueryTextListener {
    public final LanguageSelectorActivity activity;

    public LanguageSearchQueryListener(LanguageSelectorActivity languageSelectorActivity) {
        this.activity = languageSelectorActivity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        LanguageSelectorActivity selector = this.activity;
        // Clearing first keeps matches from earlier keystrokes out of the new result. Since the
        // adapter holds this same list, its data empties too, and with an empty languageList no
        // notify follows.
        selector.filteredLanguages.clear();
        for (LanguageModel language : selector.languageList) {
            String langName = language.langName;
            Intrinsics.checkNotNullExpressionValue(langName, "la.langName");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
            // Lowercasing uses Locale.getDefault(), so matching follows the device locale; an
            // empty query matches every language.
            String lowerName = langName.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerName, "(this as java.lang.String).toLowerCase(locale)");
            String lowerQuery = newText.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerQuery, "(this as java.lang.String).toLowerCase(locale)");
            if (StringsKt.contains(lowerName, lowerQuery, false)) {
                selector.filteredLanguages.add(language);
            }
            LanguageAdapter languageAdapter = selector.adapter;
            ArrayList<LanguageModel> arrayList = selector.filteredLanguages;
            // A null adapter throws NullPointerException here, after the current language may
            // already have been added to the list.
            Objects.requireNonNull(languageAdapter);
            Intrinsics.checkNotNullParameter(arrayList, "modelList");
            languageAdapter.languages = arrayList;
            languageAdapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        return false;
    }
}
