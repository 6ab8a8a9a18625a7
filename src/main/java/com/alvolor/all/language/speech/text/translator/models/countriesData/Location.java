package com.alvolor.all.language.speech.text.translator.models.countriesData;

import androidx.annotation.Keep;

/**
 * The location service's answer for this device's address (fields as its JSON names them).
 */
@Keep
public class Location {
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }
}
