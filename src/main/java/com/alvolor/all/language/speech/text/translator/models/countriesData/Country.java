package com.alvolor.all.language.speech.text.translator.models.countriesData;

import androidx.annotation.Keep;

/**
 * A country and the language the app translates into there by default.
 */
@Keep
public class Country {
    private String countryCode;
    private String languageName;
    private String languageCode;
    private String languageMean;

    public String getCountryCode() {
        return countryCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageMean() {
        return languageMean;
    }
}
