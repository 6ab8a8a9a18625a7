/*
 * Translates text on a background thread and reports the outcome on the main thread.
 * doInBackground requests the translation and turns any exception into null. onPostExecute then
 * calls onTranslationReady with the text, or onTranslationFailed when the result is null.
 * fetchTranslation sends one GET request, reads the whole reply, and joins the first field of each
 * segment in the reply's first array.
 */
package app.utils;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;

public class TranslateTask extends AsyncTask<Void, Void, String> {
    public TranslateListener listener;
    public String sourceLang;
    public String targetLang;
    public String text;

    public interface TranslateListener {
        void onTranslationFailed();

        void onTranslationReady(String translatedText);
    }

    public TranslateTask(TranslateListener listener, String text, String sourceLang, String targetLang) {
        this.listener = listener;
        this.text = text;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
    }

    @Override // android.os.AsyncTask
    public String doInBackground(Void... voids) {
        try {
            return fetchTranslation(this.sourceLang, this.targetLang, this.text);
        } catch (Exception e) {
            // Network, HTTP error status and JSON errors all end here, so the listener learns only
            // that translation failed, not why.
            return null;
        }
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        // A cancelled task gets onCancelled instead of this call, so a null from a cancel check
        // never reaches the listener. An empty string counts as a ready translation.
        if (this.listener != null) {
            if (result != null) {
                this.listener.onTranslationReady(result);
            } else {
                this.listener.onTranslationFailed();
            }
        }
    }

    public final String fetchTranslation(String sourceLang, String targetLang, String text) throws IOException, JSONException {
        // Only text is URL-encoded, as UTF-8. sourceLang and targetLang are inserted as given.
        // The host comes from the system property translate.base.url (a stand-in in tests), by
        // default the public service.
        String urlStr = System.getProperty("translate.base.url", "https://translate.googleapis.com") + "/translate_a/single?client=gtx&sl=" + sourceLang + "&tl=" + targetLang + "&dt=t&q=" + URLEncoder.encode(text, "UTF-8");
        URL url = new URL(urlStr);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("User-Agent", "Mozilla/5.0");
        // The reply is decoded with the platform default charset, and readLine drops line breaks.
        // The JSON still parses because breaks between tokens are only whitespace.
        BufferedReader r = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        StringBuffer response = new StringBuffer();
        try {
            while (true) {
                String line = r.readLine();
                if (line == null) {
                    break;
                }
                // Cancellation is checked once per line read and once per segment, so a cancelled
                // task stops early and returns null.
                if (isCancelled()) {
                    return null;
                }
                response.append(line);
            }
        } finally {
            r.close();
        }
        JSONArray jsonArray = new JSONArray(response.toString());
        // Element 0 of the reply must be the segment array and each segment's element 0 its text.
        // A reply of another shape makes a cast throw, and the task fails.
        JSONArray sentences = (JSONArray) jsonArray.get(0);
        String result = "";
        for (int i = 0; i < sentences.length(); i++) {
            if (isCancelled()) {
                return null;
            }
            JSONArray sentence = (JSONArray) sentences.get(i);
            String translatedText = sentence.get(0).toString();
            // A segment whose text is a JSON null (such as the transliteration segment) is skipped;
            // words such as "nulla" are kept. Example: [["Hola ",…],["mundo",…]] gives "Hola mundo".
            if (!sentence.isNull(0)) {
                result += translatedText;
            }
        }
        return result;
    }
}
