/*
 * Callback interface for a finished translation, an active-state change and an intermediate
 * result, each tagged with an int id.
 */
package app.callbacks;

public interface TranslationResultListener {
    void onResult(String source, String translated, String fromLang, String toLang, int id);
    void onStateChanged(boolean active);
    void onProgress(String source, String intermediate, int id);
}
