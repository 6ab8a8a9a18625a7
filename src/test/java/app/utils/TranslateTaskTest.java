/*
 * Checks that TranslateTask.fetchTranslation, sent to a local TranslateServer through the
 * translate.base.url system property, keeps the Italian word "nulla" and skips the trailing
 * segment whose text is JSON null.
 */
package app.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.TranslateServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TranslateTaskTest {
    @Test
    public void keepsWordsContainingNullAndSkipsJsonNullSegments() throws Exception {
        // The stand-in ends its answer with a segment whose text is a JSON null, as the service does.
        TranslateServer server = TranslateServer.start(0);
        System.setProperty("translate.base.url", server.url());
        try {
            String text = "nulla. Niente.";
            // Both sentences come back with the target code prefix "[en] ", so the word beginning
            // with the letters of null is kept, and the null segment adds nothing to the joined
            // text.
            assertEquals("[en] nulla. [en] Niente.", new TranslateTask(null, text, "it", "en").fetchTranslation("it", "en", text));
        } finally {
            server.stop();
            System.clearProperty("translate.base.url");
        }
    }
}
