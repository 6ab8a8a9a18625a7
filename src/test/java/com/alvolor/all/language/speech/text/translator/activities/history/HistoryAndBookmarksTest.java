/*
 * Tests translation history and bookmarks over one seeded translation database. Three translations
 * are listed latest first, the history screen is reached from the main screen's button and
 * bookmarks from its drawer, and starring a row makes it the only bookmark. An empty history shows
 * the empty view, and clearing all bookmarks unstars every one while keeping every history row.
 * Rows are laid out by hand before their views are read, and waitFor here is public and static so
 * other tests can poll the same way.
 */
package com.alvolor.all.language.speech.text.translator.activities.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;
import com.alvolor.all.language.speech.text.translator.activities.bookmark.BookmarkActivity;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;
import com.alvolor.all.language.speech.text.translator.database.ConversationDataBase;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.bookmark.adapter.BookmarkAdapter;
import app.database.dao.TranslationDaoImpl;
import app.database.model.HistoryItem;
import app.utils.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class HistoryAndBookmarksTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppDataBase.instance = null;
        ConversationDataBase.instance = null;
        PrefsHelper.instance = null;
    }

    @Test
    public void translationsAreListedLatestFirstAndAStarredOneIsBookmarked() {
        // Rows are inserted directly through the DAO before any screen opens, in the order one,
        // two, three.
        TranslationDaoImpl dao = AppDataBase.getInstance(app).translationDao();
        dao.insert(item("one", "un", false));
        dao.insert(item("two", "deux", false));
        dao.insert(item("three", "trois", false));

        // The main screen's "more history" button and its drawer lead to both screens
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_show_more_history).performClick();
        Intent historyIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), historyIntent.getComponent().getClassName());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, historyIntent).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_history_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Position 0 holds "three", the last one inserted, so the list is newest first.
        assertEquals("three", text(row(list, 0), R.id.tv_history_input_word));
        assertEquals("trois", text(row(list, 0), R.id.tv_history_meaning));
        assertEquals("two", text(row(list, 1), R.id.tv_history_input_word));
        assertEquals("one", text(row(list, 2), R.id.tv_history_input_word));
        assertEquals(View.GONE, history.findViewById(R.id.anim_container_history).getVisibility());

        // Stars the middle row, "two", and the check then looks it up by its primary id
        // "twoEnglishFrench".
        row(list, 1).findViewById(R.id.iv_bookmark_history).performClick();
        waitFor(() -> dao.isFavorite("twoEnglishFrench"));
        assertEquals(app.getString(R.string.bookmark_saved), ShadowToast.getTextOfLatestToast());
        // Only the starred row changes; its neighbour stays unstarred.
        assertFalse(dao.isFavorite("oneEnglishFrench"));

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_bookmark, 0);
        Intent bookmarkIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(BookmarkActivity.class.getName(), bookmarkIntent.getComponent().getClassName());

        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class, bookmarkIntent).setup().get();
        RecyclerView starred = bookmarks.findViewById(R.id.recycler_bookmark);
        // The adapter may still be null while bookmarks load, so it is checked before its count.
        waitFor(() -> starred.getAdapter() != null && starred.getAdapter().getItemCount() == 1);
        assertEquals("two", text(row(starred, 0), R.id.tv_bookmark_input_word));
        assertEquals("deux", text(row(starred, 0), R.id.tv_bookmark_meaning));
    }

    @Test
    public void emptyHistoryShowsTheEmptyView() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // needsRefresh is taken as the sign that the empty load has finished before the visibility
        // checks.
        waitFor(() -> history.needsRefresh);
        assertEquals(View.VISIBLE, history.findViewById(R.id.anim_container_history).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.layout_progress_history).getVisibility());
    }

    @Test
    public void clearAllUnstarsEveryBookmarkAndKeepsTheHistory() {
        TranslationDaoImpl dao = AppDataBase.getInstance(app).translationDao();
        // Rows one and three are starred and two is not, so the bookmark list starts with 2
        // entries.
        dao.insert(item("one", "un", true));
        dao.insert(item("two", "deux", false));
        dao.insert(item("three", "trois", true));

        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        waitFor(() -> bookmarks.bookmarkAdapter.getItemCount() == 2);

        bookmarks.findViewById(R.id.fab_delete_bookmark).performClick();
        assertTrue(bookmarks.clearDialog.isShowing());
        // Nothing is cleared until the confirmation dialog's delete button is pressed.
        bookmarks.clearDialog.findViewById(R.id.btn_delete).performClick();

        waitFor(() -> !dao.isFavorite("oneEnglishFrench") && !dao.isFavorite("threeEnglishFrench"));
        waitFor(() -> bookmarks.bookmarkList != null && bookmarks.bookmarkList.isEmpty());
        assertEquals(0, bookmarks.bookmarkAdapter.getItemCount());
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.layout_no_record).getVisibility());
        // All three rows remain after clearing, showing that clearing bookmarks only drops the
        // star and keeps the history.
        assertEquals(3, rows());
    }

    @Test
    public void slovenianShowsTheFlagOfSlovenia() {
        // Language code "sl" maps to country code "SI" for the flag.
        assertEquals("SI", new BookmarkAdapter().countryCodeFor("sl"));
    }

    /**
     * Builds an English-to-French row whose primary id is the input plus "EnglishFrench", e.g.
     * "one" gives "oneEnglishFrench", the key isFavorite is queried with.
     */
    private static HistoryItem item(String input, String translated, boolean favorite) {
        HistoryItem item = new HistoryItem();
        item.inputWord = input;
        item.translatedWord = translated;
        item.srcLang = "English";
        item.targetLang = "French";
        item.srcCode = "en";
        item.trCode = "fr";
        item.primaryId = input + "EnglishFrench";
        item.isFavorite = favorite;
        return item;
    }

    /**
     * Counts every translation row with a raw COUNT(*) query, starred or not.
     */
    private int rows() {
        try (Cursor cursor = AppDataBase.getInstance(app).getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM translation")) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** The row at this position, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView off screen has no size, so it is measured at exactly 1080 by 4000 and
        // laid out to bind its holders; a position still unbound after this makes the method throw
        // a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lets the main thread, the database and the coroutines run until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        // Checks the condition before each round and stops as soon as it holds; otherwise each of
        // up to 1000 rounds sleeps 10 ms and advances the main looper 10 ms, for about 10 s in
        // all.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interruption is rethrown as an AssertionError, so callers need no throws
                // clause.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The condition is checked once more after the loop so a timeout fails with this message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
