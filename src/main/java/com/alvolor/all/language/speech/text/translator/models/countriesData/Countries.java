/*
 * Wraps the list of Country entries read from the countries asset; the field has no setter and is
 * read only through getCountries.
 */
package com.alvolor.all.language.speech.text.translator.models.countriesData;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The countries of asset countries.txt.
 */
@Keep
public class Countries {
    private List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }
}
