package app.base.listeners;

import a0.j;
import a0.o.b.d;
import a0.o.b.g;

import com.alvolor.all.language.speech.text.translator.activities.SplashActivity;
import com.alvolor.all.language.speech.text.translator.models.countriesData.Countries;
import com.alvolor.all.language.speech.text.translator.models.countriesData.Country;

import java.util.List;

/**
 * Sets the app language from the first country whose code equals the given one.
 */
public final class CountrySearchLambda extends a0.o.b.e implements a0.o.a.b {
    public final SplashActivity this$0;
    public final String $countryCode$inlined;
    public final g $counter$inlined;

    public CountrySearchLambda(SplashActivity $receiver, String str, g counter) {
        super(1);
        this.this$0 = $receiver;
        this.$countryCode$inlined = str;
        this.$counter$inlined = counter;
    }

    @Override
    public Object d(Object count) {
        Countries countries = (Countries) count;
        d.e(countries, "countriesdata");
        List<Country> countryList = countries.getCountries();
        // counter.m counts the countries checked. It is shared with the caller and is not reset
        // here.
        for (Country country : countryList) {
            d.d(country, "country");
            String countryCode = country.getCountryCode();
            String ln = country.getLanguageName();
            String lc = country.getLanguageCode();
            String langMean = country.getLanguageMean();
            // On a match, the language name, language code and country code go to setAppLanguage,
            // and the search stops.
            if (d.a(countryCode, this.$countryCode$inlined)) {
                d.d(langMean, "langMean");
                this.this$0.setAppLanguage(ln, lc, countryCode);
                break;
            } else if (this.$counter$inlined.m >= countryList.size()) {
                this.this$0.setAppLanguage("French", "fr", "FR");
            }
            g gVar = this.$counter$inlined;
            gVar.m++;
        }
        return j.a;
    }
}
