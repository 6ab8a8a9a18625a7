/*
 * Acts as a one-argument Kotlin function that receives the conversation LiveData and attaches the
 * activity's adapter to the conversation RecyclerView. After a 500 ms delay it hands the LiveData
 * to ObserveListTask. That starts the chain of ObserveListTask, ConversationListLoadRunnable and
 * ConversationListObserver, which observes the list on the UI thread.
 */
package app.conversation.ui;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.conversation.ConversationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllListLoadHandler extends Lambda implements Function1 {
    public final ConversationActivity conversationActivity;


    public AllListLoadHandler(ConversationActivity conversationActivity) {
        super(1);
        this.conversationActivity = conversationActivity;
    }

    public Object invoke(Object value) {
        LiveData allList = (LiveData) value;
        Intrinsics.checkNotNullParameter(allList, "allList");
        RecyclerView recyclerView = (RecyclerView) conversationActivity._$_findCachedViewById(R.id.recycler_conversation);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_conversation");
        // Attaching the adapter here, before the delayed observe, means the observer's later
        // notifyDataSetChanged lands on an adapter the RecyclerView already shows.
        recyclerView.setAdapter(conversationActivity.adapter);
        (new Handler()).postDelayed(new ObserveListTask(this, allList), 500L);
        return Unit.INSTANCE;
    }
}
