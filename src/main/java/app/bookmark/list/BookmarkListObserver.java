package app.bookmark.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.adapter.BookmarkAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.bookmark.BookmarkActivity;

import java.util.Collections;
import java.util.List;

import x.o.v;

/**
 * Receives the loaded bookmark list and updates the empty-state views and the adapter.
 */
public final class BookmarkListObserver<T> implements v {
    public final FavoriteListCallback owner;

    @Override
    public void a(Object obj) {
        List it = (List) obj;
        BookmarkActivity activity = owner.loader.owner.activity;
        activity.bookmarkList = it;
        BookmarkAdapter adapter = activity.bookmarkAdapter;
        a0.o.b.d.c(it);
        RecyclerView recyclerView = (RecyclerView) activity._$_findCachedViewById(R.id.recycler_bookmark);
        a0.o.b.d.d(recyclerView, "recycler_bookmark");
        int i = 0;
        // 0 and 8 are View.VISIBLE and View.GONE: the list and delete button show only when
        // nonempty, the no-record layout only when empty.
        recyclerView.setVisibility(it.size() > 0 ? 0 : 8);

        FloatingActionButton floatingActionButton = (FloatingActionButton) activity._$_findCachedViewById(R.id.fab_delete_bookmark);
        a0.o.b.d.d(floatingActionButton, "fab_delete_bookmark");
        if (!(it.size() > 0)) {
            i = 8;
        }
        floatingActionButton.setVisibility(i);
        ConstraintLayout constraintLayout = (ConstraintLayout) activity._$_findCachedViewById(R.id.layout_no_record);
        a0.o.b.d.d(constraintLayout, "layout_no_record");
        constraintLayout.setVisibility(it.size() > 0 ? 8 : 0);
        a0.o.b.d.e(it, "$this$reverse");
        // Reversed in place, and this same list object is both bookmarkList and adapter.items, so
        // click positions index both in matching order.
        Collections.reverse(it);
        adapter.items = it;
        adapter.a_3.b();
    }

    public BookmarkListObserver(FavoriteListCallback owner) {
        this.owner = owner;
    }

}
