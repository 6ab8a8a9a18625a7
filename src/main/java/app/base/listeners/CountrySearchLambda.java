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

/**
 * Sets the app language from the first country whose code equals the given one.
 */
public final class CountrySearchLambda extends Lambda implements Function1 {
    public final SplashActivity this$0;
    public final String $countryCode$inlined;
    public final Ref.IntRef $counter$inlined;

    public CountrySearchLambda(SplashActivity $receiver, String countryCode, Ref.IntRef counter) {
        super(1);
        this.this$0 = $receiver;
        this.$countryCode$inlined = countryCode;
        this.$counter$inlined = counter;
    }

    @Override
    public Object invoke(Object value) {
        Countries countries = (Countries) value;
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
            if (Intrinsics.areEqual(countryCode, this.$countryCode$inlined)) {
                Intrinsics.checkNotNullExpressionValue(langMean, "langMean");
                this.this$0.saveLanguagePrefs(ln, lc, countryCode);
                break;
            } else if (this.$counter$inlined.element >= countryList.size() - 1) {
                this.this$0.saveLanguagePrefs("French", "fr", "FR");
            }
            this.$counter$inlined.element++;
        }
        return Unit.INSTANCE;
    }
}
