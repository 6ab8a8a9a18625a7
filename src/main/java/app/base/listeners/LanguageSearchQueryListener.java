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
        // Clearing first keeps matches from earlier keystrokes from piling up.
        selector.filteredLanguages.clear();
        for (LanguageModel modal : selector.languageList) {
            String str = modal.langName;
            Intrinsics.checkNotNullExpressionValue(str, "la.langName");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
            String str2 = str.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(str2, "(this as java.lang.String).toLowerCase(locale)");
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, "Locale.getDefault()");
            String str3 = newText.toLowerCase(locale2);
            Intrinsics.checkNotNullExpressionValue(str3, "(this as java.lang.String).toLowerCase(locale)");
            if (StringsKt.contains(str2, str3, false)) {
                selector.filteredLanguages.add(modal);
            }
            // The adapter gets the same list instance and is refreshed inside the loop, once per
            // language checked. If languageList is empty, the adapter keeps its previous list.
            LanguageAdapter languageAdapter = selector.adapter;
            ArrayList<LanguageModel> arrayList = selector.filteredLanguages;
            Objects.requireNonNull(languageAdapter);
            Intrinsics.checkNotNullParameter(arrayList, "modelList");
            languageAdapter.languages = arrayList;
            languageAdapter.notifyDataSetChanged();
        }
        // Returning false leaves default handling to the search view.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        return false;
    }
}
