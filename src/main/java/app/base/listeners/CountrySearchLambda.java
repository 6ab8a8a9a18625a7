/*
 * Receives parsed Countries data, looks for the entry whose country code equals countryCode, and
 * passes that entry's language name, language code and country code to
 * SplashActivity.saveLanguagePrefs. When the shared counter reaches the last index without a
 * match, French with codes "fr" and "FR" is saved instead. An empty country list saves nothing.
 */
package app.base.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import com.alvolor.all.language.speech.text.translator.activities.SplashActivity;
import com.alvolor.all.language.speech.text.translator.models.countriesData.Countries;
import com.alvolor.all.language.speech.text.translator.models.countriesData.Country;

import java.util.List;

public final class CountrySearchLambda extends Lambda implements Function1 {
    public final SplashActivity activity;
    public final String countryCode;
    public final Ref.IntRef counter;

    public CountrySearchLambda(SplashActivity splashActivity, String countryCode, Ref.IntRef counter) {
        super(1);
        this.activity = splashActivity;
        this.countryCode = countryCode;
        this.counter = counter;
    }

    @Override
    public Object invoke(Object value) {
        Countries countries = (Countries) value;
        // A null argument fails here, before any country is read.
        Intrinsics.checkNotNullParameter(countries, "countriesdata");
        List<Country> countryList = countries.getCountries();
        // counter.element counts the countries checked. It is shared with the caller and is not reset
        // here.
        for (Country country : countryList) {
            Intrinsics.checkNotNullExpressionValue(country, "country");
            String countryCode = country.getCountryCode();
            String ln = country.getLanguageName();
            String lc = country.getLanguageCode();
            String langMean = country.getLanguageMean();
            // On a match, the language name, language code and country code go to saveLanguagePrefs,
            // and the search stops.
            if (Intrinsics.areEqual(countryCode, this.countryCode)) {
                // A matching country whose getLanguageMean() value is null throws here, so nothing
                // is saved for it.
                Intrinsics.checkNotNullExpressionValue(langMean, "langMean");
                this.activity.saveLanguagePrefs(ln, lc, countryCode);
                break;
            } else if (this.counter.element >= countryList.size() - 1) {
                this.activity.saveLanguagePrefs("French", "fr", "FR");
            }
            this.counter.element++;
        }
        return Unit.INSTANCE;
    }
}
