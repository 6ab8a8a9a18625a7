package app.base.listeners;

import a0.o.b.d;

import com.alvolor.all.language.speech.text.translator.activities.LanguagesOcr;
import com.alvolor.all.language.speech.text.translator.models.LanguageModel;
import com.alvolor.all.language.speech.text.translator.views.MaterialSearchView;

import app.adapters.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class LanguageOcrQueryListener implements MaterialSearchView.OnQueryTextListener {
    public final LanguagesOcr this$0;

    public LanguageOcrQueryListener(LanguagesOcr languagesOcr) {
        this.this$0 = languagesOcr;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        d.e(query, "query");
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        d.e(newText, "newText");
        LanguagesOcr $receiver = this.this$0;
        Objects.requireNonNull($receiver);
        ArrayList<LanguageModel> filteredList = new ArrayList<>();
        List<LanguageModel> list = $receiver.langList;
        // A null langList or langAdapter never continues past its branch; it ends by throwing.
        if (list == null) {
            d.k("langList");
            throw null;
        }
        for (LanguageModel la : list) {
            String str = la.langName;
            d.d(str, "la.langName");
            String str2 = str.toLowerCase();
            d.d(str2, "(this as java.lang.String).toLowerCase()");
            String str3 = newText.toLowerCase();
            d.d(str3, "(this as java.lang.String).toLowerCase()");
            if (a0.s.e.m(str2, str3, false, 2)) {
                filteredList.add(la);
            }
            // The adapter is given the list and refreshed once per language inside the loop. An
            // empty langList leaves the adapter unchanged.
            LanguageAdapter languageAdapter = $receiver.langAdapter;
            if (languageAdapter == null) {
                d.k("langAdapter");
                throw null;
            }
            d.e(filteredList, "modelList");
            languageAdapter.languages = filteredList;
            languageAdapter.a_3.b();
        }
        // Returning false leaves default query handling to the search view.
        return false;
    }
}
