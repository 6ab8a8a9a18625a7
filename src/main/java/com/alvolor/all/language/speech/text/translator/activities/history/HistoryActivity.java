/*
 * Lists saved translations in a vertical RecyclerView whose items report back to this activity.
 * onTextReady opens a tapped entry through LanguageUtils.showTranslation. onStateChanged writes a
 * bookmark change on the IO dispatcher and shows a toast when an item is bookmarked. The list
 * comes from LanguageUtils.observeHistory through a HistoryListCallback. onResume wires the
 * toolbar clicks and shows the pulsing view only to users without premium. View lookups go through
 * a map keyed by view id.
 */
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
    /**
     * Set to zero in the static block below.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Maps a view id to its View; created on the first lookup.
     */
    public HashMap viewCache;
    public AppDataBase database;
    public long lastClickTime;
    /**
     * Read here only by onResume, together with historyList, to decide whether to push the list
     * into the adapter again.
     */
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
        // The coroutine runs in a fresh IO scope that is not tied to this activity, so the update
        // can finish after the screen closes.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDatabaseItemCoroutine(this, id, state, null));
        // Removing a bookmark updates the database without a toast.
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
        // The false flag keeps the list in normal, non-reversed order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_history_view);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Disabling nested scrolling makes the list scroll by itself rather than with an enclosing
        // scroll parent.
        recyclerView.setNestedScrollingEnabled(false);

        historyAdapter = new HistoryAdapter();
        // The adapter reports taps and bookmark changes to this activity through the
        // TranslationCallback methods.
        historyAdapter.listener = HistoryActivity.this;
        recyclerView.setAdapter(historyAdapter);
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

        // The first argument, 0 here and 1 for the ripple below, tells the shared listener class
        // which view was clicked.
        imageView.setOnClickListener(new HistoryClickListener(0, this));
        if (LanguageUtils.isPremium(this)) {
            RipplePulseLayout layout = (RipplePulseLayout) _$_findCachedViewById(R.id.toolbar_ripple_history);
            // The pulsing toolbar view is shown and animated only for users without premium.
            layout.setVisibility(View.GONE);
        } else {
            RipplePulseLayout premiumRipple = (RipplePulseLayout) _$_findCachedViewById(R.id.toolbar_ripple_history);
            premiumRipple.setVisibility(View.VISIBLE);
            ((RipplePulseLayout) _$_findCachedViewById(R.id.toolbar_ripple_history)).startRippleAnimation();
        }
        ((RipplePulseLayout) _$_findCachedViewById(R.id.toolbar_ripple_history)).setOnClickListener(new HistoryClickListener(1, this));


        // The loaded list is handed back to the adapter only for premium users once a history list has
        // already arrived. Otherwise the adapter keeps what it shows.
        if (LanguageUtils.isPremium(this) && needsRefresh) {
            historyAdapter.setItems(historyList);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clearing the map keeps it for reuse, so later lookups fill it again.
        HashMap hashMap = viewCache;

        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // The int id is boxed as the key. When findViewById returns null, that null is cached but
        // still reads as a miss, so the lookup repeats each time.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);

            viewCache.put(id, view);
        }
        return view;
    }
}
