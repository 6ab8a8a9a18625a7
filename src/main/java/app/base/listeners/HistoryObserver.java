package app.base.listeners;

import a0.o.b.d;
import a0.o.b.k;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.database.model.HistoryItem;
import app.utils.LanguageUtils;

import com.welsavel.adsmanager.NativeAdPair;
import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HistoryObserver<T> implements x.o.v {
    public final MainActivity activity;

    public HistoryObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(Object obj) {
        Collection list = (List) obj;
        this.activity.historyItems = k.a(list);
        d.d(list, "it");
        if (!list.isEmpty()) {
            TextView textView = (TextView) this.activity._$_findCachedViewById(R.id.tv_label_history);
            d.d(textView, "tv_label_history");
            textView.setVisibility(View.VISIBLE);
            RelativeLayout relativeLayout = (RelativeLayout) this.activity._$_findCachedViewById(R.id.history_layout);
            d.d(relativeLayout, "history_layout");
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            TextView textView2 = (TextView) this.activity._$_findCachedViewById(R.id.tv_label_history);
            d.d(textView2, "tv_label_history");
            textView2.setVisibility(View.GONE);
            RelativeLayout relativeLayout2 = (RelativeLayout) this.activity._$_findCachedViewById(R.id.history_layout);
            d.d(relativeLayout2, "history_layout");
            relativeLayout2.setVisibility(View.GONE);
        }
        if (LanguageUtils.isPremium(this.activity)) {
            MainActivity mainActivity = this.activity;
            List<HistoryItem> list2 = mainActivity.historyItems;
            if (list2 != null) {
                mainActivity.historyAdapter.h(list2);
                if (list2.size() >= 10) {
                    RelativeLayout relativeLayout3 = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
                    d.d(relativeLayout3, "btn_show_more_history");
                    relativeLayout3.setVisibility(View.VISIBLE);
                } else {
                    RelativeLayout relativeLayout4 = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
                    d.d(relativeLayout4, "btn_show_more_history");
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
                d.c(list4);
                list3 = MainActivity.insertAdIntoList(mainActivity2, list4, nativeAdPair);
            } else {
                List<HistoryItem> list5 = mainActivity2.historyItems;
                d.c(list5);
                arrayList.addAll(list5);
            }
            mainActivity2.historyAdapter.h(list3);
            if (list3.size() >= 13) {
                RelativeLayout relativeLayout5 = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
                d.d(relativeLayout5, "btn_show_more_history");
                relativeLayout5.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout relativeLayout6 = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
                d.d(relativeLayout6, "btn_show_more_history");
                relativeLayout6.setVisibility(View.GONE);
            }
        }
        RelativeLayout relativeLayout7 = (RelativeLayout) this.activity._$_findCachedViewById(R.id.layout_progress_main);
        d.d(relativeLayout7, "layout_progress_main");
        relativeLayout7.setVisibility(View.GONE);
    }
}
