/*
 * Shows the saved bookmarks in a vertical list, lets the user select and delete some of them or
 * clear all of them through a confirmation dialog, and offers a premium button. The view model is
 * created lazily on first access. deleteSelectedBookmarks collects the adapter's selected items,
 * launches one IO coroutine per item with a BookmarkUpdateAction, and then rebuilds the list
 * through setupRecycler. setupRecycler installs a fresh adapter each time and starts the actual
 * load half a second later through DelayedListLoad and LoadFavoritesTask. Views are looked up once
 * and cached by id in a map that every lookup shares.
 */
package com.alvolor.all.language.speech.text.translator.activities.bookmark;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.LazyKt;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.BaseActivity;
import app.database.model.HistoryItem;
import app.bookmark.list.BackKeyDismissListener;
import app.bookmark.list.LoadFavoritesTask;
import app.bookmark.adapter.BookmarkAdapter;
import app.bookmark.contract.Marker;
import app.bookmark.viewmodel.BookmarkUpdateAction;
import app.bookmark.viewmodel.BookmarkViewModel;
import app.utils.LanguageUtils;
import com.alvolor.all.language.speech.text.translator.views.RipplePulseLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.ClearBookmarksDialogListener;
import unnamed.BookmarkButtonClickListener;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

public final class BookmarkActivity extends BaseActivity implements Marker {
  /**
   * Maps a view id to the view found for it. The map is created on the first lookup and emptied by
   * _$_clearFindViewByIdCache.
   */
  public HashMap _$_findViewCache;
  /**
   * Confirmation dialog for clearing every bookmark. onCreate builds it once and wires its two
   * buttons to ClearBookmarksDialogListener; nothing in this class shows it.
   */
  public Dialog clearDialog;
  /**
   * Time of the last accepted premium-button click, in SystemClock.elapsedRealtime milliseconds.
   * It is zero until the first click.
   */
  public long lastClickTime;
  /**
   * Defers building the view model until getViewModel first runs, so the provider is created
   * against a fully constructed activity.
   */
  public final Lazy viewModelLazy;
  /**
   * setupRecycler replaces this on every call, so a reference taken before a rebuild still points
   * at the old adapter.
   */
  public BookmarkAdapter bookmarkAdapter;
  public List<HistoryItem> bookmarkList;

  public BookmarkActivity() {
    // Creates the view model the first time it is requested
    final class ViewModelInitializer extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        return new ViewModelProvider(BookmarkActivity.this).get(BookmarkViewModel.class);
      }

      public ViewModelInitializer() {
        super(0);
      }
    }
    // Kotlin's lazy with no mode argument is synchronized, so even concurrent first calls run the
    // initializer once.
    viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    bookmarkAdapter = new BookmarkAdapter();
  }

  /**
   * Static so that listeners can call it with the activity. Selected items are first copied into a
   * separate list, so later changes to the adapter cannot disturb the scan. Each removal runs as
   * its own coroutine that is not awaited, and the rebuild below is not ordered after them; only
   * the 500 ms delay before the reload separates the two.
   */
  public static final void deleteSelectedBookmarks(BookmarkActivity bookmarkActivity) {
    BookmarkAdapter oldAdapter = bookmarkActivity.bookmarkAdapter;
    ArrayList selected = new ArrayList();
    List items = oldAdapter.items;
    // A null or empty item list leaves selected empty: no update is launched, but the list is
    // still rebuilt and selection mode is still reset.
    if (items != null && !items.isEmpty()) {
      Iterator itemIterator = oldAdapter.items.iterator();
      while (itemIterator.hasNext()) {
        HistoryItem historyItem = (HistoryItem) itemIterator.next();
        if (historyItem.isSelected) {
          selected.add(historyItem);
        }
      }
    }
    Iterator selectedIterator = selected.iterator();
    while (selectedIterator.hasNext()) {
      HistoryItem selectedItem = (HistoryItem) selectedIterator.next();
      String primaryId = selectedItem.primaryId;
      BookmarkViewModel viewModel = bookmarkActivity.getViewModel();
      // Returns at once; the view model update for this primaryId runs on an IO dispatcher thread.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookmarkUpdateAction(viewModel, primaryId, null));
    }
    // Swaps in a new adapter, so the steps below act on it and not on oldAdapter.
    bookmarkActivity.setupRecycler();
    BookmarkAdapter newAdapter = bookmarkActivity.bookmarkAdapter;
    // Clears the selection flags on the new adapter's items and leaves selection mode, which lets
    // onResume manage the premium button again.
    Iterator newItemIterator = newAdapter.items.iterator();
    while (newItemIterator.hasNext()) {
      ((HistoryItem) newItemIterator.next()).isSelected = false;
    }
    newAdapter.setSelectionMode(false);
  }

  /**
   * The first call runs ViewModelInitializer; later calls return the same instance.
   */
  public final BookmarkViewModel getViewModel() {
    return (BookmarkViewModel) viewModelLazy.getValue();
  }

  /**
   * Called from onCreate and after each deletion. Nested scrolling is switched off both directly
   * and through ViewCompat. The adapter gets its back reference to this activity before it is
   * attached.
   */
  public final void setupRecycler() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_bookmark);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setNestedScrollingEnabled(false);
    ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    this.bookmarkAdapter = new BookmarkAdapter();
    this.bookmarkAdapter.activity = this;
    recyclerView.setAdapter(this.bookmarkAdapter);
    // Runs the follow-up list update on the UI thread after a short delay
    new Handler().postDelayed(new DelayedListLoad(this), 500);
  }

  /** The delayed start of the list load; LoadFavoritesTask reaches the activity through it. */
  public static final class DelayedListLoad implements Runnable {
    /**
     * Held until run executes, then passed on through this runnable to LoadFavoritesTask.
     */
    public final BookmarkActivity activity;

    public DelayedListLoad(BookmarkActivity activity) {
      this.activity = activity;
    }

    @Override
    public void run() {
      // The Handler was bound to the looper of the thread that called setupRecycler, so run
      // already executes there. runOnUiThread therefore runs the task straight away when that
      // thread is the main thread.
      activity.runOnUiThread(new LoadFavoritesTask(this));
    }
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    // Later lookups then call findViewById again. Nothing happens if no lookup has been made yet.
    HashMap cache = this._$_findViewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
    // A null result is also stored, but a cached null fails this check, so an id missing from the
    // layout is searched again on every call.
    if (view != null) {
      return view;
    }
    View findViewById = findViewById(id);
    this._$_findViewCache.put(Integer.valueOf(id), findViewById);
    return findViewById;
  }

  @Override
  public void onCreate(Bundle bundle) {
    // setContentView must come before the cached lookups below, or they would return null.
    super.onCreate(bundle);
    setContentView(R.layout.activity_bookmark);
    FirebaseAnalytics.getInstance(this).logEvent("activity_book_mark", new Bundle());
    ((ImageView) _$_findCachedViewById(R.id.ivToolbarIcon)).setImageResource(R.drawable.ic_arrow_back);
    TextView textView = (TextView) _$_findCachedViewById(R.id.title_toolbar);
    textView.setText(getResources().getText(R.string.bookmark_title_toolbar));
    setupRecycler();
    ((FloatingActionButton) _$_findCachedViewById(R.id.fab_delete_bookmark)).setOnClickListener(new BookmarkButtonClickListener(0, this));
    ((ImageView) _$_findCachedViewById(R.id.ivToolbarIcon)).setOnClickListener(new BookmarkButtonClickListener(1, this));
    ((Button) _$_findCachedViewById(R.id.btn_translate)).setOnClickListener(new BookmarkButtonClickListener(2, this));
    ((ImageView) _$_findCachedViewById(R.id.iv_delete_bookmark)).setOnClickListener(new BookmarkButtonClickListener(3, this));
    // Forces the lazy view model to be created now rather than at the first deletion.
    getViewModel();
    Dialog dialog = new Dialog(this, R.style.CustomDialog);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    dialog.setContentView(R.layout.dlg_clear_history);
    TextView dialogTitle = (TextView) dialog.findViewById(R.id.title_dialog);
    dialogTitle.setText(getResources().getString(R.string.remove_bookmark));
    TextView dialogText = (TextView) dialog.findViewById(R.id.text_dialog);
    dialogText.setText(getResources().getString(R.string.remove_bookmark_all));
    Window window = dialog.getWindow();
    if (window != null) {
      // Full-screen window with a transparent background that dims what lies behind it by 0.7 on
      // the 0 to 1 dim scale.
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      window.setBackgroundDrawableResource(android.R.color.transparent);
      window.getAttributes().dimAmount = 0.7f;
    }
    // Replaces the text set on dialogText a few lines above, so the dialog body shows this string.
    dialogText.setText(getResources().getString(R.string.bookmark_text_clear_title));
    this.clearDialog = dialog;
    Button button = (Button) dialog.findViewById(R.id.btn_delete);
    if (button != null) {
      button.setOnClickListener(new ClearBookmarksDialogListener(0, this));
    }
    if (dialog != null) {
      Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
      if (cancelButton != null) {
        cancelButton.setOnClickListener(new ClearBookmarksDialogListener(1, this));
      }
    }
    if (dialog != null) {
      // Key events on the dialog go to the shared BackKeyDismissListener instance.
      dialog.setOnKeyListener(BackKeyDismissListener.INSTANCE);
    }
    ((RipplePulseLayout) _$_findCachedViewById(R.id.layout_ripplepulse_bookmark)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        BookmarkActivity activity = BookmarkActivity.this;
        // Ignore clicks that come within 500 ms of the previous one
        boolean allowed;
        // For example, clicks at 1000 ms and 1300 ms give a gap of 300, below 500, so the second
        // click is dropped and lastClickTime stays at 1000. A third click at 1600 ms is then 600
        // after it and is accepted.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 500) {
          allowed = false;
        } else {
          activity.lastClickTime = SystemClock.elapsedRealtime();
          allowed = true;
        }
        if (allowed) {
          LanguageUtils.openPremiumScreen(BookmarkActivity.this, "dark");
        }
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // While bookmarks are being selected, the premium button and ad area are left as they are.
    // Non-premium users see the pulsing button. Premium users get both the button and the ad
    // container hidden.
    if (!this.bookmarkAdapter.selectionMode) {
      if (!LanguageUtils.isPremium(this)) {
        RipplePulseLayout ripplePulseLayout = (RipplePulseLayout) _$_findCachedViewById(R.id.layout_ripplepulse_bookmark);
        ripplePulseLayout.setVisibility(View.VISIBLE);
        ((RipplePulseLayout) _$_findCachedViewById(R.id.layout_ripplepulse_bookmark)).startRippleAnimation();
      } else {
        RipplePulseLayout premiumRipple = (RipplePulseLayout) _$_findCachedViewById(R.id.layout_ripplepulse_bookmark);
        premiumRipple.setVisibility(View.GONE);
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.ad_container_bookmark);
        relativeLayout.setVisibility(View.GONE);
      }
    }
  }
}
