/*
 * Robolectric tests exercise the two Room databases through their DAOs. They check that
 * translation history lists newest first, that favourites are set by row id or by primaryId and
 * listed through getFavorite, that conversation turns list in insertion order, and that deletes by
 * id and in bulk take effect. The await helper turns a LiveData into the first non-null value it
 * delivers, which lets the tests read query results synchronously. After each test the static
 * database instances are dropped so that every test starts from an empty store.
 */
package com.alvolor.all.language.speech.text.translator.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;


import com.alvolor.all.language.speech.text.translator.models.ConversationModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.database.dao.ConversationDaoImpl;
import app.database.dao.TranslationDaoImpl;
import app.database.model.HistoryItem;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void dropDatabaseSingletons() {
        AppDataBase.instance = null;
        ConversationDataBase.instance = null;
    }

    /** The first value the LiveData delivers on the main thread (Room computes it on its own executor). */
    static <T> T await(LiveData<T> liveData) throws InterruptedException {
        // A one-element array lets the observer lambda store the delivered value, since a local
        // variable it captures cannot be reassigned.
        final Object[] value = new Object[1];
        Observer<T> observer = v -> value[0] = v;
        liveData.observeForever(observer);
        // The loop polls for about five seconds at most and stops at the first non-null value; an
        // empty list counts as delivered, but a LiveData that never delivers makes await return
        // null.
        for (int i = 0; i < 500 && value[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The forever observer is removed so that it stops receiving values after await returns.
        liveData.removeObserver(observer);
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }

    private static HistoryItem item(String input, String translated) {
        HistoryItem item = new HistoryItem();
        item.inputWord = input;
        item.translatedWord = translated;
        item.srcLang = "English";
        item.targetLang = "French";
        item.srcCode = "en";
        item.trCode = "fr";
        // The key has the same shape the input screen saves: "hello" + "EnglishFrench" gives
        // "helloEnglishFrench", which is what isFavorite and updateFavoriteByPrimaryId look up.
        item.primaryId = input + "EnglishFrench";
        return item;
    }

    @Test
    public void translationsAreListedLatestFirstStarredAndDeleted() throws Exception {
        TranslationDaoImpl dao = AppDataBase.getInstance(context).translationDao();
        dao.insert(item("hello", "bonjour"));
        dao.insert(item("thanks", "merci"));

        // Newest first: "thanks" was inserted last, so it is at index 0 and "hello" is at index 1.
        List<HistoryItem> all = await(dao.observeAllTranslations());
        assertEquals(2, all.size());
        assertEquals("thanks", all.get(0).inputWord);
        assertEquals("merci", all.get(0).translatedWord);
        assertEquals("fr", all.get(0).trCode);
        assertFalse(dao.isFavorite("helloEnglishFrench"));

        // The update returns the number of rows changed, which is 1 for the existing id.
        assertEquals(1, dao.updateFavoriteById(all.get(1).id, true));
        assertTrue(dao.isFavorite("helloEnglishFrench"));
        assertEquals(1, dao.updateFavoriteByPrimaryId("thanksEnglishFrench", true));
        // Both rows are now starred, so the favourite query returns two.
        assertEquals(2, await(dao.getFavorite(1)).size());
        dao.updateFavoriteByPrimaryId("helloEnglishFrench", false);
        List<HistoryItem> starred = await(dao.getFavorite(1));
        assertEquals(1, starred.size());
        assertEquals("thanks", starred.get(0).inputWord);

        dao.deleteAll();
        assertTrue(await(dao.observeAllTranslations()).isEmpty());
        // Once the row is gone, isFavorite reports false instead of failing.
        assertFalse(dao.isFavorite("thanksEnglishFrench"));
    }

    private static ConversationModel turn(String origin, String input, String translated) {
        ConversationModel model = new ConversationModel();
        model.setOrigin(origin);
        model.setInputWord(input);
        model.setTranslatedWord(translated);
        // Turns from "left" go en to fr; any other origin goes fr to en.
        model.setInputWordLangCode(origin.equals("left") ? "en" : "fr");
        model.setTranslatedWordLangCode(origin.equals("left") ? "fr" : "en");
        return model;
    }

    @Test
    public void conversationTurnsAreListedInOrderAndDeleted() throws Exception {
        ConversationDaoImpl dao = ConversationDataBase.getInstance(context).conversationDao();
        dao.insert(turn("left", "hello", "bonjour"));
        dao.insert(turn("right", "merci", "thanks"));

        // Conversation turns come back in insertion order, unlike translations.
        List<ConversationModel> turns = await(dao.getAllConversations());
        assertEquals(2, turns.size());
        assertEquals("left", turns.get(0).getOrigin());
        assertEquals("bonjour", turns.get(0).getTranslatedWord());
        assertEquals("fr", turns.get(1).getInputWordLangCode());

        // This deletes by the id the database generated on insert.
        dao.deleteById(turns.get(0).getId());
        List<ConversationModel> left = await(dao.getAllConversations());
        assertEquals(1, left.size());
        assertEquals("merci", left.get(0).getInputWord());

        dao.deleteAllConversations();
        assertTrue(await(dao.getAllConversations()).isEmpty());
    }
}
