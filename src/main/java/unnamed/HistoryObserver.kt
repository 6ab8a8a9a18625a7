/*
 * Pushes observed history lists into one of two screens: action 0 refreshes a history activity's
 * list, adapter and empty-state animation, and action 1 only stores the list on an input activity.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.alvolor.all.language.speech.text.translator.R
import app.database.model.HistoryItem
import app.history.update.HistoryListCallback
import app.input.ui.InputHistoryListCallback

/**
 * Observes history lists for two owners chosen by action. The value is cast without a check to
 * MutableList<HistoryItem>, and any other action throws NullPointerException.
 */
class HistoryObserver<T>(
    @JvmField val action : Int,
    @JvmField val owner: Any
): Observer<T> {

    override fun onChanged(value: T) {
        when(action){
            // The list is stored on the activity first, so the adapter and the empty check read
            // the same instance; needsRefresh is set to true on every update.
            0 -> {
                (owner as HistoryListCallback).activity.historyList = value as MutableList<HistoryItem>
                (owner as HistoryListCallback).activity.historyAdapter.setItems(
                    (owner as HistoryListCallback).activity.historyList
                )
                (owner as HistoryListCallback).activity.needsRefresh = true
                // An empty list shows and plays the empty-state animation, a non-empty one hides
                // and pauses it, and the progress layout is hidden in both cases after the adapter
                // has its items.
                if (!(owner as HistoryListCallback).activity.historyList.isEmpty()) {
                    (owner as HistoryListCallback).activity.findViewById<RelativeLayout>(R.id.anim_container_history).visibility = View.GONE
                    (owner as HistoryListCallback).activity.findViewById<LottieAnimationView>(R.id.history_anim).pauseAnimation()
                } else {
                    (owner as HistoryListCallback).activity.findViewById<RelativeLayout>(R.id.anim_container_history).visibility = View.VISIBLE
                    (owner as HistoryListCallback).activity.findViewById<LottieAnimationView>(R.id.history_anim).playAnimation()
                }
                (owner as HistoryListCallback).activity.findViewById<RelativeLayout>(R.id.layout_progress_history).visibility = View.GONE
            }
            // Action 1 touches no views, it only replaces the stored list.
            1 -> (owner as InputHistoryListCallback).activity.historyItems = value as MutableList<HistoryItem>
            else -> throw NullPointerException()
        }
    }


}
