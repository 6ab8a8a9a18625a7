/*
 * Receives each new bookmark list from LiveData, switches the screen between the list with its
 * delete button and the empty-record layout, then hands the list, reversed, to the adapter.
 * FavoriteListCallback registers it, and it reaches the activity through that callback's task.
 */
package app.bookmark.list;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.adapter.BookmarkAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.bookmark.BookmarkActivity;

import java.util.Collections;
import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkListObserver<T> implements Observer {
    public final FavoriteListCallback owner;

    @Override
    public void onChanged(Object obj) {
        List it = (List) obj;
        BookmarkActivity activity = owner.loader.owner.activity;
        // The activity keeps the same list object that is reversed below, so bookmarkList and
        // adapter.items stay in the same order for BookmarkClickListener.
        activity.bookmarkList = it;
        BookmarkAdapter adapter = activity.bookmarkAdapter;
        // A null list throws here, after bookmarkList was already set to null and before any view
        // changes.
        Intrinsics.checkNotNull(it);
        RecyclerView recyclerView = (RecyclerView) activity._$_findCachedViewById(R.id.recycler_bookmark);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_bookmark");
        int i = View.VISIBLE;
        // The list and delete button show only when
        // nonempty, the no-record layout only when empty.
        recyclerView.setVisibility(it.size() > 0 ? View.VISIBLE : View.GONE);

        FloatingActionButton floatingActionButton = (FloatingActionButton) activity._$_findCachedViewById(R.id.fab_delete_bookmark);
        Intrinsics.checkNotNullExpressionValue(floatingActionButton, "fab_delete_bookmark");
        if (!(it.size() > 0)) {
            i = View.GONE;
        }
        floatingActionButton.setVisibility(i);
        ConstraintLayout constraintLayout = (ConstraintLayout) activity._$_findCachedViewById(R.id.layout_no_record);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "layout_no_record");
        constraintLayout.setVisibility(it.size() > 0 ? View.GONE : View.VISIBLE);
        Intrinsics.checkNotNullParameter(it, "$this$reverse");
        // Reverses in place: [a, b, c] is shown as c, b, a, and row 0 then maps to c in both
        // lists.
        Collections.reverse(it);
        adapter.items = it;
        adapter.notifyDataSetChanged();
    }

    public BookmarkListObserver(FavoriteListCallback owner) {
        this.owner = owner;
    }

}
