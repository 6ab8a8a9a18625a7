package app.history.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import a0.o.b.d;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alvolor.all.language.speech.text.translator.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConversationClickListener;

import y.d.a.n;
import y.d.a.s.w.y_2;
import y.d.a.w.e;

import app.history.model.HistoryItem;
import app.translate.callbacks.TranslationCallback;
import app.utils.LanguageUtils;

/**
 * Shows two row kinds: view type 0 for ads and view type 1 for history entries. The methods c, f
 * and e must all use these same two values.
 */
public final class HistoryAdapter extends RecyclerView.e<RecyclerView.b0_2> {
    /**
     * Starts as an empty list, so the adapter has zero rows until setItems is called.
     */
    public List<? extends HistoryItem> items = new ArrayList();

    /**
     * Read only when a bookmark star is tapped. It must hold a callback by then, because
     * BookmarkClickListener uses it directly.
     */
    public TranslationCallback listener;

    public final class AdViewHolder extends RecyclerView.b0_2 {
        public FrameLayout adContainer;

        public AdViewHolder(View view) {
            super(view);
            d.e(view, "itemView");
            View container = this.b.findViewById(R.id.admob_layout_history_main);
            d.d(container, "itemView.findViewById(R.\u2026dmob_layout_history_main)");
            this.adContainer = (FrameLayout) container;
        }
    }

    public final class HistoryViewHolder extends RecyclerView.b0_2 {
        public TextView inputWordView;
        public TextView meaningView;
        public ImageView bookmarkView;
        public ImageView srcFlagView;
        public ShimmerFrameLayout srcShimmer;
        public ShimmerFrameLayout tarShimmer;
        public ImageView tarFlagView;
        public AppCompatImageView inputTypeIcon;
        public RelativeLayout rootLayout;

        public HistoryViewHolder(View view) {
            super(view);
            d.e(view, "itemView");
            View inputWord = this.b.findViewById(R.id.tv_history_input_word);
            d.d(inputWord, "itemView.findViewById(R.id.tv_history_input_word)");
            this.inputWordView = (TextView) inputWord;
            View meaning = this.b.findViewById(R.id.tv_history_meaning);
            d.d(meaning, "itemView.findViewById(R.id.tv_history_meaning)");
            this.meaningView = (TextView) meaning;
            View bookmark = this.b.findViewById(R.id.iv_bookmark_history);
            d.d(bookmark, "itemView.findViewById(R.id.iv_bookmark_history)");
            this.bookmarkView = (ImageView) bookmark;
            View srcFlag = this.b.findViewById(R.id.iv_src_flag);
            d.d(srcFlag, "itemView.findViewById(R.id.iv_src_flag)");
            this.srcFlagView = (ImageView) srcFlag;
            View tarFlag = this.b.findViewById(R.id.iv_tar_flag);
            d.d(tarFlag, "itemView.findViewById(R.id.iv_tar_flag)");
            this.tarFlagView = (ImageView) tarFlag;
            View root = this.b.findViewById(R.id.root_history);
            d.d(root, "itemView.findViewById(R.id.root_history)");
            this.rootLayout = (RelativeLayout) root;
            View srcShimmerView = this.b.findViewById(R.id.shimmer_view_src);
            d.d(srcShimmerView, "itemView.findViewById(R.id.shimmer_view_src)");
            this.srcShimmer = (ShimmerFrameLayout) srcShimmerView;
            View tarShimmerView = this.b.findViewById(R.id.shimmer_view_tar);
            d.d(tarShimmerView, "itemView.findViewById(R.id.shimmer_view_tar)");
            this.tarShimmer = (ShimmerFrameLayout) tarShimmerView;
            View inputType = this.b.findViewById(R.id.iv_input_type);
            d.d(inputType, "itemView.findViewById(R.id.iv_input_type)");
            this.inputTypeIcon = (AppCompatImageView) inputType;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e
    public int a() {
        // The count includes ad rows as well as history rows.
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e
    public int c(int i) {
        // Items whose type matches "ad" get view type 0. Every other item, including one with a
        // null type, gets view type 1.
        return !d.a(this.items.get(i).type, "ad") ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e
    public void e(RecyclerView.b0_2 holder, int i) {
        d.e(holder, "holder");
        // Branches on the type stored on the holder, so the casts below always match the layout
        // inflated in f.
        int viewType = holder.g;
        if (viewType != 0) {
            if (viewType == 1) {
                HistoryItem historyItem = this.items.get(i);
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                historyViewHolder.inputWordView.setText(historyItem.inputWord);
                historyViewHolder.meaningView.setText(historyItem.meaning);
                String srcCode = historyItem.srcCode;
                String tarCode = historyItem.tarCode;
                boolean bookmarked = historyItem.bookmarked;
                // The click listener captures this inverted value. A tap therefore asks for the
                // opposite of the state shown now.
                boolean newBookmarked = !bookmarked;
                int itemId = historyItem.id;
                String inputType = historyItem.inputType;
                // A null input type hides the icon. "Camera" shows the camera icon, and any other
                // value shows the document icon. 0 is VISIBLE and 8 is GONE.
                if (inputType != null) {
                    if (d.a(inputType, "Camera")) {
                        historyViewHolder.inputTypeIcon.setImageResource(R.drawable.ic_translate_camera);
                    } else {
                        historyViewHolder.inputTypeIcon.setImageResource(R.drawable.ic_translate_document);
                    }
                    historyViewHolder.inputTypeIcon.setVisibility(0);
                } else {
                    historyViewHolder.inputTypeIcon.setVisibility(8);
                }
                String srcFlagCode = LanguageUtils.getFlagCode(srcCode);
                String tarFlagCode = LanguageUtils.getFlagCode(tarCode);
                d.e(srcFlagCode, "srcFlagCode");
                String srcFlagUrl = "http://images.example/flags/" + srcFlagCode + ".png";
                View view = historyViewHolder.b;
                d.d(view, "itemView");
                Context context = view.getContext();
                d.d(context, "itemView.context");
                n srcRequest = y.d.a.b.d(context.getApplicationContext()).k();
                srcRequest.x(srcFlagUrl);
                y_2 cacheStrategy = y_2.a_3;
                n srcFlagRequest = (n) srcRequest.e(cacheStrategy);
                SrcFlagLoadListener srcListener = new SrcFlagLoadListener(historyViewHolder);
                // The listener replaces any previously set request listeners
                srcFlagRequest.S = null;
                // This new list holds only srcListener, so the request ends up with exactly one
                // listener bound to this holder.
                ArrayList srcListeners = new ArrayList<>();
                srcFlagRequest.S = srcListeners;
                srcListeners.add(srcListener);
                srcFlagRequest.a(e.s()).u(historyViewHolder.srcFlagView);
                d.e(tarFlagCode, "flagCode");
                String tarFlagUrl = "http://images.example/flags/" + tarFlagCode + ".png";
                View view2 = historyViewHolder.b;
                d.d(view2, "itemView");
                Context context2 = view2.getContext();
                d.d(context2, "itemView.context");
                n tarRequest = y.d.a.b.d(context2.getApplicationContext()).k();
                tarRequest.x(tarFlagUrl);
                n tarFlagRequest = (n) tarRequest.e(cacheStrategy);
                TarFlagLoadListener tarListener = new TarFlagLoadListener(historyViewHolder);
                // This is the same single-listener reset used for the source flag. It makes the
                // target listener the only one on the request.
                tarFlagRequest.S = null;
                ArrayList tarListeners = new ArrayList<>();
                tarFlagRequest.S = tarListeners;
                tarListeners.add(tarListener);
                tarFlagRequest.a(e.s()).u(historyViewHolder.tarFlagView);
                // The star is tinted yellow when bookmarked and grey otherwise. MULTIPLY keeps the
                // icon's shape and alpha.
                if (bookmarked) {
                    ImageView imageView = historyViewHolder.bookmarkView;
                    View itemView = holder.b;
                    d.d(itemView, "holder.itemView");
                    imageView.setColorFilter(x.g.b.e.b(itemView.getContext(), R.color.color_star_favorite_yellow), PorterDuff.Mode.MULTIPLY);
                } else {
                    ImageView imageView = historyViewHolder.bookmarkView;
                    View itemView = holder.b;
                    d.d(itemView, "holder.itemView");
                    imageView.setColorFilter(x.g.b.e.b(itemView.getContext(), R.color.color_star_un_checked), PorterDuff.Mode.MULTIPLY);
                }
                // Listeners are reattached on every bind, so a recycled holder never keeps a
                // previous item's id or flag.
                historyViewHolder.bookmarkView.setOnClickListener(new BookmarkClickListener(this, itemId, newBookmarked));
                historyViewHolder.rootLayout.setOnClickListener(new ConversationClickListener(9, this, historyItem));
            }
        } else {
            HistoryItem adItem = this.items.get(i);
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            d.e(adItem, "ad");
            // The native ad is populated only while loaded is false. Otherwise the container is
            // left unchanged.
            if (!adItem.loaded) {
                adItem.nativeAd.populate(adViewHolder.b.getContext(), R.layout.layout_native_history, adViewHolder.adContainer);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e
    public RecyclerView.b0_2 f(ViewGroup viewGroup, int i) {
        d.e(viewGroup, "parent");
        // Any view type other than 1 inflates the ad layout.
        if (i == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.li_history, viewGroup, false);
            d.d(view, "view");
            RecyclerView.b0_2 historyViewHolder = new HistoryViewHolder(view);
            return historyViewHolder;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.li_history_main_ad_view, viewGroup, false);
        d.d(view, "view");
        RecyclerView.b0_2 adViewHolder = new AdViewHolder(view);
        return adViewHolder;
    }

    public final void setItems(List<? extends HistoryItem> list) {
        d.e(list, "translationHistories");
        // The caller's list is kept by reference, not copied, so later changes to it show up in
        // this adapter.
        this.items = list;
        a_3.b();
    }
}
