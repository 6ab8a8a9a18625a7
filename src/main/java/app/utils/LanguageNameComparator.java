package app.utils;

import com.alvolor.all.language.speech.text.translator.models.LanguageModel;

import java.util.Comparator;

public final class LanguageNameComparator<T> implements Comparator<T> {
    /**
     * Shared comparator instance. Its raw type means the compiler does not check the element type.
     */
    public static final LanguageNameComparator BY_NAME = new LanguageNameComparator<>();

    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        // Both arguments must be LanguageModel instances, or the casts throw ClassCastException.
        LanguageModel languageModel = (LanguageModel) first;
        LanguageModel other = (LanguageModel) second;
        String langName = languageModel.langName;
        a0.o.b.d.d(langName, "o1.langName");
        String otherLangName = other.langName;
        a0.o.b.d.d(otherLangName, "o2.langName");
        // Ordering depends only on langName.
        return a0.s.e.a(langName, otherLangName, true);
    }
}
