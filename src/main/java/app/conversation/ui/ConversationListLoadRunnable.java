/*
 * Runs on the UI thread as the third step of the load chain: it subscribes a
 * ConversationListObserver to the LiveData and then hides the loading progress layout.
 */
package app.conversation.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.alvolor.all.language.speech.text.translator.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationListLoadRunnable implements Runnable {
    public final ObserveListTask task;

    public ConversationListLoadRunnable(ObserveListTask task) {
        this.task = task;
    }

    public final void run() {
        // With the activity as lifecycle owner, delivery stops once the activity is destroyed.
        task.liveData.observe(task.owner.conversationActivity, new ConversationListObserver<>(this));
        RelativeLayout layout_progress = (RelativeLayout) task.owner.conversationActivity._$_findCachedViewById(R.id.layout_progress);
        Intrinsics.checkNotNullExpressionValue(layout_progress, "layout_progress");
        layout_progress.setVisibility(View.GONE);
    }
}
