/*
 * Runs when a native ad finishes loading: it stores the ad in a pair on the main screen and, if
 * history is already on screen, rebuilds the adapter list with the ad inserted. When the adapter
 * is empty nothing else changes, so the next history update picks up the stored pair instead.
 */
package app.base.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.RelativeLayout;

import app.database.model.HistoryItem;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.welsavel.adsmanager.NativeAdPair;
import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdLoadedHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public NativeAdLoadedHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        UnifiedNativeAd nativeAd = (UnifiedNativeAd) obj;
        Intrinsics.checkNotNullParameter(nativeAd, "it");
        this.activity.nativeAdPair = new NativeAdPair(nativeAd);
        // An empty adapter means no history has been shown yet, so there is nothing to merge the
        // ad into.
        if (this.activity.historyAdapter.getItemCount() > 0) {
            ArrayList<HistoryItem> arrayList = new ArrayList<>();
            List list = arrayList;
            MainActivity mainActivity = this.activity;
            NativeAdPair nativeAdPair = mainActivity.nativeAdPair;
            if (nativeAdPair != null) {
                List<HistoryItem> historyItems = mainActivity.historyItems;
                Intrinsics.checkNotNull(historyItems);
                // historyItems must be non-null here; the history observer sets it before the
                // adapter gets any items.
                list = MainActivity.insertAdIntoList(mainActivity, historyItems, nativeAdPair);
            } else {
                List<HistoryItem> historyItems = mainActivity.historyItems;
                Intrinsics.checkNotNull(historyItems);
                arrayList.addAll(historyItems);
            }
            this.activity.historyAdapter.setItems(list);
            // This is the same threshold as the history observer's non-premium path: 13 or more
            // entries, ad rows included, show the button.
            if (list.size() >= 13) {
                RelativeLayout relativeLayout = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "btn_show_more_history");
                relativeLayout.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
            RelativeLayout showMoreButton = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
            Intrinsics.checkNotNullExpressionValue(showMoreButton, "btn_show_more_history");
            showMoreButton.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
