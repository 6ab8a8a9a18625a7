package app.translate.callbacks;

/**
 * Passes a translated text and its related information to the caller activity.
 */
public interface TranslationCallback {

    /**
     * Delivers the source text, its translation and the target language's locale, code, country
     * code and display name.
     */
    public void onTextReady(String tlOriginal, String tlResult, String locale, String tlLang, String countryCode, String languageName);

    public void onStateChanged(int progress, boolean done);
}
