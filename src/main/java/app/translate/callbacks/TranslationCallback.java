package app.translate.callbacks;

/**
 * Passes a translated text and its related information to the caller activity.
 */
public interface TranslationCallback {

    /**
     * Delivers the source text, its translation, the source and target language names and the
     * source and target language codes.
     */
    public void onTextReady(String tlOriginal, String tlResult, String sourceLanguage, String targetLanguage, String sourceCode, String targetCode);

    public void onStateChanged(int progress, boolean done);
}
