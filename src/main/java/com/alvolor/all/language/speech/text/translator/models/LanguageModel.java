/*
 * Describes one language with public string fields (code, name, meaning, country code, origin) and
 * an int selection flag, reachable directly or through getters and setters. @Keep stops code
 * shrinking from removing or renaming the class and its members.
 */
package com.alvolor.all.language.speech.text.translator.models;

import androidx.annotation.Keep;

@Keep
public class LanguageModel {

    public String langCode;
    public String langName;
    public String origin;
    public String countryCode;
    /**
     * Selection is an int rather than a boolean, so the isSelected getter returns a number and
     * callers compare values.
     */
    public int isSelected;
    public String langMean;

    public String getCountryCode() {
        return countryCode;
    }

    public String getLangCode() {
        return langCode;
    }

    public String getLangMean() {
        return langMean;
    }

    public String getLangName() {
        return langName;
    }

    public String getOrigin() {
        return origin;
    }

    public int isSelected() {
        return this.isSelected;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setLangMean(String langMean) {
        this.langMean = langMean;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Leaves every string null and isSelected at 0 until the setters or fields are assigned.
     */
    public LanguageModel(){}

    /**
     * Neither origin nor isSelected is set here, so they stay null and 0.
     */
    public LanguageModel(String langCode, String langName, String langMean, String countryCode) {
        this.langCode = langCode;
        this.langName = langName;
        this.langMean = langMean;
        this.countryCode = countryCode;
    }

}
