/*
 * Orders LanguageModel items by langName, ignoring case; BY_NAME is a shared instance. Both
 * arguments must be LanguageModel with a non-null name, or the cast or the null check throws.
 */
package app.utils;

import com.alvolor.all.language.speech.text.translator.models.LanguageModel;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LanguageNameComparator<T> implements Comparator<T> {
    public static final LanguageNameComparator BY_NAME = new LanguageNameComparator<>();

    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        LanguageModel languageModel = (LanguageModel) first;
        LanguageModel other = (LanguageModel) second;
        String langName = languageModel.langName;
        Intrinsics.checkNotNullExpressionValue(langName, "o1.langName");
        String otherLangName = other.langName;
        Intrinsics.checkNotNullExpressionValue(otherLangName, "o2.langName");
        // Example: "english" against "French" compares e with f and gives a negative number, so
        // english sorts first.
        return StringsKt.compareTo(langName, otherLangName, true);
    }
}
