/*
 * Applies each conversation list from the LiveData to the conversation screen. It stores the list
 * on the activity and the adapter and refreshes the RecyclerView. With no messages it shows an
 * animated logo; otherwise it scrolls to the newest message. It reaches the activity through the
 * chain of owner references back to AllListLoadHandler, so it depends on those back-references
 * staying set.
 */
package app.conversation.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.conversation.ConversationActivity;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.conversation.adapter.ConversationAdapter;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationListObserver<T> implements Observer {
    public final ConversationListLoadRunnable owner;

    public ConversationListObserver(ConversationListLoadRunnable owner) {
        this.owner = owner;
    }

    /**
     * Runs with each list the activity receives. conversationList, messages and the adapter's
     * conversations all end up as the same list object.
     */
    public final void onChanged(Object data) {
        List conversations = (List) data;
        owner.task.owner.conversationActivity.conversationList = conversations;
        owner.task.owner.conversationActivity.messages = owner.task.owner.conversationActivity.conversationList;
        ConversationAdapter adapter = owner.task.owner.conversationActivity.adapter;
        // Throws NullPointerException if the activity has no adapter yet; AllListLoadHandler puts
        // this same adapter field on the RecyclerView before this observer is registered.
        Objects.requireNonNull(adapter);
        adapter.conversations = owner.task.owner.conversationActivity.messages;
        // Enabled again with each list, also an empty or null one; a delete click disables it
        // until the list without that row arrives.
        adapter.enabled = true;
        // Redraws every row, since the whole list may have changed rather than one item.
        adapter.notifyDataSetChanged();
        Collection collection = (Collection) owner.task.owner.conversationActivity.messages;
        // A null list is treated like an empty one: activeIndex goes back to 0 and the logo
        // animation plays in place of messages.
        if (collection == null || collection.isEmpty()) {
            owner.task.owner.conversationActivity.activeIndex = 0;
            RelativeLayout layout_logo_container = (RelativeLayout) owner.task.owner.conversationActivity._$_findCachedViewById(R.id.logo_container_conversation);
            Intrinsics.checkNotNullExpressionValue(layout_logo_container, "logo_container_conversation");
            layout_logo_container.setVisibility(View.VISIBLE);
            ((LottieAnimationView) owner.task.owner.conversationActivity._$_findCachedViewById(R.id.conversation_logo_anim)).playAnimation();
        } else {
            // Both indexes point at the last message; for example, three messages give
            // speakingIndex and activeIndex 2, and the list jumps to position 2.
            owner.task.owner.conversationActivity.speakingIndex = owner.task.owner.conversationActivity.messages.size() - 1;
            owner.task.owner.conversationActivity.activeIndex = owner.task.owner.conversationActivity.speakingIndex;
            ((RecyclerView) owner.task.owner.conversationActivity._$_findCachedViewById(R.id.recycler_conversation)).scrollToPosition(owner.task.owner.conversationActivity.speakingIndex);
            RelativeLayout layout_logo_container = (RelativeLayout) owner.task.owner.conversationActivity._$_findCachedViewById(R.id.logo_container_conversation);
            Intrinsics.checkNotNullExpressionValue(layout_logo_container, "logo_container_conversation");
            layout_logo_container.setVisibility(View.GONE);
            ((LottieAnimationView) owner.task.owner.conversationActivity._$_findCachedViewById(R.id.conversation_logo_anim)).pauseAnimation();
        }

        // The list is read again for the smooth scroll, which repeats the move to the last item
        // through the layout manager; with no messages nothing scrolls.
        collection = (Collection) owner.task.owner.conversationActivity.messages;
        if (!(collection == null || collection.isEmpty())) {
            RecyclerView recycler_conversation = (RecyclerView) owner.task.owner.conversationActivity._$_findCachedViewById(R.id.recycler_conversation);
            Intrinsics.checkNotNullExpressionValue(recycler_conversation, "recycler_conversation");
            RecyclerView.LayoutManager layoutMgr = recycler_conversation.getLayoutManager();
            // Without a layout manager the smooth scroll is skipped, leaving only the jump done
            // above.
            if (layoutMgr != null) {
                layoutMgr
                        .smoothScrollToPosition(
                                (RecyclerView) owner.task.owner.conversationActivity._$_findCachedViewById(R.id.recycler_conversation),
                                null,
                                owner.task.owner.conversationActivity.messages.size() - 1);
            }
        }

    }
}
