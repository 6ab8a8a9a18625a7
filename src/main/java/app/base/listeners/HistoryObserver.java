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
        Collection list = (List) obj;
        this.activity.historyItems = TypeIntrinsics.asMutableList(list);
        Intrinsics.checkNotNullExpressionValue(list, "it");
        if (!list.isEmpty()) {
            TextView textView = (TextView) this.activity._$_findCachedViewById(R.id.tv_label_history);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_label_history");
            textView.setVisibility(View.VISIBLE);
            RelativeLayout relativeLayout = (RelativeLayout) this.activity._$_findCachedViewById(R.id.history_layout);
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "history_layout");
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            TextView textView2 = (TextView) this.activity._$_findCachedViewById(R.id.tv_label_history);
            Intrinsics.checkNotNullExpressionValue(textView2, "tv_label_history");
            textView2.setVisibility(View.GONE);
            RelativeLayout relativeLayout2 = (RelativeLayout) this.activity._$_findCachedViewById(R.id.history_layout);
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "history_layout");
            relativeLayout2.setVisibility(View.GONE);
        }
        if (LanguageUtils.isPremium(this.activity)) {
            MainActivity mainActivity = this.activity;
            List<HistoryItem> list2 = mainActivity.historyItems;
            if (list2 != null) {
                mainActivity.historyAdapter.setItems(list2);
                if (list2.size() >= 10) {
                    RelativeLayout relativeLayout3 = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
                    Intrinsics.checkNotNullExpressionValue(relativeLayout3, "btn_show_more_history");
                    relativeLayout3.setVisibility(View.VISIBLE);
                } else {
                    RelativeLayout relativeLayout4 = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
                    Intrinsics.checkNotNullExpressionValue(relativeLayout4, "btn_show_more_history");
                    relativeLayout4.setVisibility(View.GONE);
                }
            }
        } else {
            ArrayList<HistoryItem> arrayList = new ArrayList<>();
            List list3 = arrayList;
            MainActivity mainActivity2 = this.activity;
            NativeAdPair nativeAdPair = mainActivity2.nativeAdPair;
            if (nativeAdPair != null) {
                List<HistoryItem> list4 = mainActivity2.historyItems;
                Intrinsics.checkNotNull(list4);
                list3 = MainActivity.insertAdIntoList(mainActivity2, list4, nativeAdPair);
            } else {
                List<HistoryItem> list5 = mainActivity2.historyItems;
                Intrinsics.checkNotNull(list5);
                arrayList.addAll(list5);
            }
            mainActivity2.historyAdapter.setItems(list3);
            if (list3.size() >= 13) {
                RelativeLayout relativeLayout5 = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
                Intrinsics.checkNotNullExpressionValue(relativeLayout5, "btn_show_more_history");
                relativeLayout5.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout relativeLayout6 = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
                Intrinsics.checkNotNullExpressionValue(relativeLayout6, "btn_show_more_history");
                relativeLayout6.setVisibility(View.GONE);
            }
        }
        RelativeLayout relativeLayout7 = (RelativeLayout) this.activity._$_findCachedViewById(R.id.layout_progress_main);
        Intrinsics.checkNotNullExpressionValue(relativeLayout7, "layout_progress_main");
        relativeLayout7.setVisibility(View.GONE);
    }
}
