/*
 * Runs after AllListLoadHandler's delay and forwards the LiveData to ConversationListLoadRunnable
 * on the UI thread. It keeps its owner so later steps can reach the activity.
 */
package app.conversation.ui;

import androidx.lifecycle.LiveData;

public final class ObserveListTask implements Runnable {
    public final AllListLoadHandler owner;
    public final LiveData liveData;

    public ObserveListTask(AllListLoadHandler owner, LiveData liveData) {
        this.owner = owner;
        this.liveData = liveData;
    }

    public final void run() {
        owner.conversationActivity.runOnUiThread(new ConversationListLoadRunnable(this));
    }
}
