/*
 * Turns a tap on a history row's bookmark icon into a callback on the adapter's listener, passing
 * the row's id and the bookmark state to switch to.
 */
package app.history.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.translate.callbacks.TranslationCallback;

public final class BookmarkClickListener implements View.OnClickListener {
    public final int itemId;
    public final HistoryAdapter adapter;
    public final boolean bookmarked;

    public BookmarkClickListener(HistoryAdapter historyAdapter, int itemId, boolean bookmarked) {
        this.adapter = historyAdapter;
        this.itemId = itemId;
        this.bookmarked = bookmarked;
    }

    @Override
    public final void onClick(View view) {
        TranslationCallback callback = this.adapter.listener;
        // Throws a NullPointerException if the adapter's listener was never set.
        Intrinsics.checkNotNull(callback);
        callback.onStateChanged(this.itemId, this.bookmarked);
    }
}
