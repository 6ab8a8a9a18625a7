package com.alvolor.all.language.speech.text.translator.activities.history;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.Dispatchers;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.BaseActivity;
import com.alvolor.all.language.speech.text.translator.database.AppDataBase;
import com.alvolor.all.language.speech.text.translator.views.RipplePulseLayout;

import java.util.HashMap;
import java.util.List;

import unnamed.HistoryClickListener;

import app.history.update.UpdateDatabaseItemCoroutine;
import app.history.update.HistoryListCallback;
import app.history.adapter.HistoryAdapter;
import app.translate.callbacks.TranslationCallback;
import app.database.model.HistoryItem;
import app.utils.LanguageUtils;

public final class HistoryActivity extends BaseActivity implements TranslationCallback {
    public static final int DEFAULT_VALUE;
    public HashMap viewCache;
    public AppDataBase database;
    public long lastClickTime;
    public boolean needsRefresh;
    public List<HistoryItem> historyList;
    public HistoryAdapter historyAdapter;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void onTextReady(String sourceText, String translation, String sourceLang, String targetLang, String sourceCode, String targetCode) {
        // String.valueOf turns a null translation into the text "null".
        LanguageUtils.showTranslation(this,sourceText,String.valueOf(translation),sourceLang,sourceCode,targetLang,targetCode);
    }

    @Override
    public void onStateChanged(int id, boolean state) {
        // The bookmark flag for the item with this id is written in a coroutine, off this call.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDatabaseItemCoroutine(this, id, state, null));
        // A toast is shown only when a bookmark is added. Removing one is silent.
        if (state) {
            String text = getResources().getString(R.string.bookmark_saved);
            LanguageUtils.showToast(this, text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        database = AppDataBase.getInstance(HistoryActivity.this);
        // 1 is the vertical orientation. The false flag keeps the list in normal, non-reversed
        // order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_history_view);
        recyclerView.setLayoutManager(linearLayoutManager);

        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recycler_history_view);
        recyclerView2.setNestedScrollingEnabled(false);

        historyAdapter = new HistoryAdapter();
        HistoryAdapter hisAba = historyAdapter;
        // Item clicks and bookmark toggles come back to this activity through TranslationCallback.
        hisAba.listener = HistoryActivity.this;
        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.recycler_history_view);
        recyclerView3.setAdapter(historyAdapter);
        LanguageUtils.observeHistory(HistoryActivity.this, new HistoryListCallback(HistoryActivity.this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.iv_toolbar_history);

        imageView.setOnClickListener(new HistoryClickListener(0, this));
        boolean connected = LanguageUtils.isPremium(this);
        if (connected) {
            RipplePulseLayout layout = (RipplePulseLayout) _$_findCachedViewById(R.id.toolbar_ripple_history);
            // 8 is View.GONE and 0 is View.VISIBLE. The pulsing toolbar view is shown and animated
            // only for users without premium.
            layout.setVisibility(8);
        } else {
            RipplePulseLayout layout2 = (RipplePulseLayout) _$_findCachedViewById(R.id.toolbar_ripple_history);
            layout2.setVisibility(0);
            ((RipplePulseLayout) _$_findCachedViewById(R.id.toolbar_ripple_history)).startRippleAnimation();
        }
        ((RipplePulseLayout) _$_findCachedViewById(R.id.toolbar_ripple_history)).setOnClickListener(new HistoryClickListener(1, this));


        boolean connected2 = LanguageUtils.isPremium(this);
        // The loaded list is handed back to the adapter only for premium users once a history list has
        // already arrived. Otherwise the adapter keeps what it shows.
        if (connected2 && needsRefresh) {
            HistoryAdapter historyAdapter2 = historyAdapter;
            List<HistoryItem> list = historyList;
            historyAdapter2.setItems(list);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = viewCache;

        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A view that was not found is cached as null. The null lookup misses the cache, so the
        // next call searches again.
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);

            viewCache.put(i, view);
        }
        return view;
    }
}
