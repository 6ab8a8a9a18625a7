/*
 * Reacts to each new translation history list by storing it on the main screen, showing or hiding
 * the history section, and filling the history adapter. Premium users get the plain list. Other
 * users get a list with a native ad inserted when one has already loaded, and the show-more
 * threshold differs between the two cases. Every update ends by hiding the main progress layout,
 * so the spinner clears even for an empty list.
 */
package app.base.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.database.model.HistoryItem;
import app.utils.LanguageUtils;

import com.welsavel.adsmanager.NativeAdPair;
import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HistoryObserver<T> implements Observer<T> {
    public final MainActivity activity;

    public HistoryObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(T obj) {
        // The emitted value is treated as a list of history items; any other type fails the cast.
        Collection list = (List) obj;
        // The stored list is read again below, and by the native ad handler when an ad arrives
        // later, so it is set before any view changes.
        this.activity.historyItems = TypeIntrinsics.asMutableList(list);
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // An empty list hides both the label and the section rather than showing an empty box.
        if (!list.isEmpty()) {
            TextView textView = (TextView) this.activity._$_findCachedViewById(R.id.tv_label_history);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_label_history");
            textView.setVisibility(View.VISIBLE);
            RelativeLayout relativeLayout = (RelativeLayout) this.activity._$_findCachedViewById(R.id.history_layout);
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "history_layout");
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            TextView historyLabel = (TextView) this.activity._$_findCachedViewById(R.id.tv_label_history);
            Intrinsics.checkNotNullExpressionValue(historyLabel, "tv_label_history");
            historyLabel.setVisibility(View.GONE);
            RelativeLayout historyLayout = (RelativeLayout) this.activity._$_findCachedViewById(R.id.history_layout);
            Intrinsics.checkNotNullExpressionValue(historyLayout, "history_layout");
            historyLayout.setVisibility(View.GONE);
        }
        if (LanguageUtils.isPremium(this.activity)) {
            MainActivity mainActivity = this.activity;
            List<HistoryItem> historyItems = mainActivity.historyItems;
            if (historyItems != null) {
                mainActivity.historyAdapter.setItems(historyItems);
                // Premium lists go to the adapter without ad rows, so ten history items show the
                // show-more button and nine hide it.
                if (historyItems.size() >= 10) {
                    RelativeLayout showMoreButton = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
                    Intrinsics.checkNotNullExpressionValue(showMoreButton, "btn_show_more_history");
                    showMoreButton.setVisibility(View.VISIBLE);
                } else {
                    RelativeLayout showMoreButton = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
                    Intrinsics.checkNotNullExpressionValue(showMoreButton, "btn_show_more_history");
                    showMoreButton.setVisibility(View.GONE);
                }
            }
        } else {
            // adapterItems starts as this empty copy and is replaced by the list with the ad when
            // an ad pair exists.
            ArrayList<HistoryItem> arrayList = new ArrayList<>();
            List adapterItems = arrayList;
            MainActivity mainActivity = this.activity;
            NativeAdPair nativeAdPair = mainActivity.nativeAdPair;
            if (nativeAdPair != null) {
                List<HistoryItem> historyItems = mainActivity.historyItems;
                Intrinsics.checkNotNull(historyItems);
                adapterItems = MainActivity.insertAdIntoList(mainActivity, historyItems, nativeAdPair);
            } else {
                List<HistoryItem> historyItems = mainActivity.historyItems;
                Intrinsics.checkNotNull(historyItems);
                arrayList.addAll(historyItems);
            }
            mainActivity.historyAdapter.setItems(adapterItems);
            // The threshold is applied to the list after ad insertion, so any inserted ad rows
            // count with the history items; without an ad, 13 history items are needed to show the
            // button.
            if (adapterItems.size() >= 13) {
                RelativeLayout showMoreButton = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
                Intrinsics.checkNotNullExpressionValue(showMoreButton, "btn_show_more_history");
                showMoreButton.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout showMoreButton = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
                Intrinsics.checkNotNullExpressionValue(showMoreButton, "btn_show_more_history");
                showMoreButton.setVisibility(View.GONE);
            }
        }
        RelativeLayout progressLayout = (RelativeLayout) this.activity._$_findCachedViewById(R.id.layout_progress_main);
        Intrinsics.checkNotNullExpressionValue(progressLayout, "layout_progress_main");
        progressLayout.setVisibility(View.GONE);
    }
}
