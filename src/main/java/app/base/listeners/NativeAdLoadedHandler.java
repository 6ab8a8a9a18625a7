package app.base.listeners;

import a0.o.b.d;

import android.view.View;
import android.widget.RelativeLayout;

import app.database.model.HistoryItem;

import com.welsavel.adsmanager.NativeAdPair;
import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdLoadedHandler extends a0.o.b.e implements a0.o.a.b {
    public final MainActivity activity;

    public NativeAdLoadedHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Object d(Object obj) {
        y.h.b.b.a.z.b nativeAd = (y.h.b.b.a.z.b) obj;
        d.e(nativeAd, "it");
        this.activity.nativeAdPair = new NativeAdPair(nativeAd);
        if (this.activity.historyAdapter.a() > 0) {
            ArrayList<HistoryItem> arrayList = new ArrayList<>();
            List list = arrayList;
            MainActivity mainActivity = this.activity;
            NativeAdPair nativeAdPair = mainActivity.nativeAdPair;
            if (nativeAdPair != null) {
                List<HistoryItem> list2 = mainActivity.historyItems;
                d.c(list2);
                list = MainActivity.insertAdIntoList(mainActivity, list2, nativeAdPair);
            } else {
                List<HistoryItem> list3 = mainActivity.historyItems;
                d.c(list3);
                arrayList.addAll(list3);
            }
            this.activity.historyAdapter.h(list);
            if (list.size() >= 13) {
                RelativeLayout relativeLayout = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
                d.d(relativeLayout, "btn_show_more_history");
                relativeLayout.setVisibility(View.VISIBLE);
                return a0.j.a;
            }
            RelativeLayout relativeLayout2 = (RelativeLayout) this.activity._$_findCachedViewById(R.id.btn_show_more_history);
            d.d(relativeLayout2, "btn_show_more_history");
            relativeLayout2.setVisibility(View.GONE);
        }
        return a0.j.a;
    }
}
