/*
 * Binds a list of history items to a RecyclerView, showing each entry either as a native ad slot
 * or as a translation row with text, flags, an input-type icon and a bookmark star.
 * getItemViewType reads each item's type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it in. setItems swaps the backing list and forces a full rebind. Flag
 * images load asynchronously through Glide, and SrcFlagLoadListener and TarFlagLoadListener hide
 * each row's shimmers as the images arrive. Bookmark taps go through BookmarkClickListener to the
 * listener field, which must be set before any tap.
 */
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alvolor.all.language.speech.text.translator.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SharedClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.database.model.HistoryItem;
import app.translate.callbacks.TranslationCallback;
import app.utils.LanguageUtils;

/**
 * Shows two row kinds: view type 0 for ads and view type 1 for history entries. The methods
 * getItemViewType, onCreateViewHolder and onBindViewHolder must all use these same two values.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the list passed to setItems by reference and starts empty, so getItemCount returns 0
     * before any data arrives. Positions index straight into it, with ad and history entries mixed
     * in one list.
     */
    public List<? extends HistoryItem> items = new ArrayList();

    /**
     * Receives bookmark toggles from BookmarkClickListener; it stays null until assigned, and a
     * bookmark tap while it is null throws.
     */
    public TranslationCallback listener;

    /**
     * Holder for ad rows; it keeps only the frame that the native ad is populated into.
     */
    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        public AdViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View container = this.itemView.findViewById(R.id.admob_layout_history_main);
            Intrinsics.checkNotNullExpressionValue(container, "itemView.findViewById(R.\u2026dmob_layout_history_main)");
            this.adContainer = (FrameLayout) container;
        }
    }

    /**
     * Holder for history rows; every view is looked up once here, so binding a recycled row makes
     * no further findViewById calls.
     */
    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView inputWordView;
        public TextView meaningView;
        public ImageView bookmarkView;
        public ImageView srcFlagView;
        public ShimmerFrameLayout srcShimmer;
        public ShimmerFrameLayout tarShimmer;
        public ImageView tarFlagView;
        public AppCompatImageView inputTypeIcon;
        public RelativeLayout rootLayout;

        /**
         * Each lookup is checked for null, so a layout missing any of these ids fails when the
         * holder is created rather than during binding.
         */
        public HistoryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View inputWord = this.itemView.findViewById(R.id.tv_history_input_word);
            Intrinsics.checkNotNullExpressionValue(inputWord, "itemView.findViewById(R.id.tv_history_input_word)");
            this.inputWordView = (TextView) inputWord;
            View meaning = this.itemView.findViewById(R.id.tv_history_meaning);
            Intrinsics.checkNotNullExpressionValue(meaning, "itemView.findViewById(R.id.tv_history_meaning)");
            this.meaningView = (TextView) meaning;
            View bookmark = this.itemView.findViewById(R.id.iv_bookmark_history);
            Intrinsics.checkNotNullExpressionValue(bookmark, "itemView.findViewById(R.id.iv_bookmark_history)");
            this.bookmarkView = (ImageView) bookmark;
            View srcFlag = this.itemView.findViewById(R.id.iv_src_flag);
            Intrinsics.checkNotNullExpressionValue(srcFlag, "itemView.findViewById(R.id.iv_src_flag)");
            this.srcFlagView = (ImageView) srcFlag;
            View tarFlag = this.itemView.findViewById(R.id.iv_tar_flag);
            Intrinsics.checkNotNullExpressionValue(tarFlag, "itemView.findViewById(R.id.iv_tar_flag)");
            this.tarFlagView = (ImageView) tarFlag;
            View root = this.itemView.findViewById(R.id.root_history);
            Intrinsics.checkNotNullExpressionValue(root, "itemView.findViewById(R.id.root_history)");
            this.rootLayout = (RelativeLayout) root;
            View srcShimmerView = this.itemView.findViewById(R.id.shimmer_view_src);
            Intrinsics.checkNotNullExpressionValue(srcShimmerView, "itemView.findViewById(R.id.shimmer_view_src)");
            this.srcShimmer = (ShimmerFrameLayout) srcShimmerView;
            View tarShimmerView = this.itemView.findViewById(R.id.shimmer_view_tar);
            Intrinsics.checkNotNullExpressionValue(tarShimmerView, "itemView.findViewById(R.id.shimmer_view_tar)");
            this.tarShimmer = (ShimmerFrameLayout) tarShimmerView;
            View inputType = this.itemView.findViewById(R.id.iv_input_type);
            Intrinsics.checkNotNullExpressionValue(inputType, "itemView.findViewById(R.id.iv_input_type)");
            this.inputTypeIcon = (AppCompatImageView) inputType;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // An item whose type is "ad" gets view type 0, and any other value, null included, gets 1.
        // For example, type "text" maps to 1.
        return !Intrinsics.areEqual(this.items.get(position).type, "ad") ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Branches on the type stored on the holder, so the casts below always match the layout
        // inflated in onCreateViewHolder.
        int viewType = holder.getItemViewType();
        if (viewType != 0) {
            if (viewType == 1) {
                HistoryItem historyItem = this.items.get(position);
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                historyViewHolder.inputWordView.setText(historyItem.inputWord);
                historyViewHolder.meaningView.setText(historyItem.translatedWord);
                String srcCode = historyItem.srcCode;
                String tarCode = historyItem.trCode;
                boolean bookmarked = historyItem.isFavorite;
                // The click listener receives the opposite of the stored state, so tapping a
                // favorite (true) requests false and tapping a plain row requests true.
                boolean newBookmarked = !bookmarked;
                int itemId = historyItem.id;
                String inputType = historyItem.inputSrc;
                // A null input type hides the icon. "Camera" shows the camera icon, and any other
                // value shows the document icon.
                if (inputType != null) {
                    if (Intrinsics.areEqual(inputType, "Camera")) {
                        historyViewHolder.inputTypeIcon.setImageResource(R.drawable.ic_translate_camera);
                    } else {
                        historyViewHolder.inputTypeIcon.setImageResource(R.drawable.ic_translate_document);
                    }
                    historyViewHolder.inputTypeIcon.setVisibility(View.VISIBLE);
                } else {
                    historyViewHolder.inputTypeIcon.setVisibility(View.GONE);
                }
                // Both language codes go through LanguageUtils.getFlagCode, and each result names
                // the flag image file fetched for that side.
                String srcFlagCode = LanguageUtils.getFlagCode(srcCode);
                String tarFlagCode = LanguageUtils.getFlagCode(tarCode);
                Intrinsics.checkNotNullParameter(srcFlagCode, "srcFlagCode");
                String srcFlagUrl = "http://images.example/flags/" + srcFlagCode + ".png";
                View view = historyViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                // Glide is bound to the application context, so these requests are not tied to the
                // lifecycle of the screen holding the list. asBitmap makes the listeners receive a
                // Bitmap resource.
                RequestBuilder srcRequest = Glide.with(context.getApplicationContext()).asBitmap();
                srcRequest.load(srcFlagUrl);
                // ALL caches both the downloaded file and the transformed result on disk, so
                // revisiting a row can reuse them without another download.
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
                RequestBuilder srcFlagRequest = (RequestBuilder) srcRequest.diskCacheStrategy(cacheStrategy);
                SrcFlagLoadListener srcListener = new SrcFlagLoadListener(historyViewHolder);
                // The listener replaces any previously set request listeners, so the request ends up
                // with exactly one listener bound to this holder.
                srcFlagRequest.listener(srcListener);
                // into() targets the holder's ImageView, so Glide clears any earlier flag request
                // still pending on that view when a row is recycled.
                srcFlagRequest.apply(RequestOptions.circleCropTransform()).into(historyViewHolder.srcFlagView);
                Intrinsics.checkNotNullParameter(tarFlagCode, "flagCode");
                String tarFlagUrl = "http://images.example/flags/" + tarFlagCode + ".png";
                // The target flag repeats the source steps with its own listener, so each shimmer
                // is hidden only by its own image loading.
                RequestBuilder tarRequest = Glide.with(context.getApplicationContext()).asBitmap();
                tarRequest.load(tarFlagUrl);
                RequestBuilder tarFlagRequest = (RequestBuilder) tarRequest.diskCacheStrategy(cacheStrategy);
                TarFlagLoadListener tarListener = new TarFlagLoadListener(historyViewHolder);
                tarFlagRequest.listener(tarListener);
                tarFlagRequest.apply(RequestOptions.circleCropTransform()).into(historyViewHolder.tarFlagView);
                // The star icon is tinted by multiplying it with a yellow colour for favorites or
                // the unchecked colour otherwise, so one drawable serves both states.
                if (bookmarked) {
                    ImageView imageView = historyViewHolder.bookmarkView;
                    View itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                    imageView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.color_star_favorite_yellow), PorterDuff.Mode.MULTIPLY);
                } else {
                    ImageView imageView = historyViewHolder.bookmarkView;
                    View itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                    imageView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.color_star_un_checked), PorterDuff.Mode.MULTIPLY);
                }
                // Listeners are recreated on every bind, so a recycled holder never carries the id
                // or state of the row it showed before.
                historyViewHolder.bookmarkView.setOnClickListener(new BookmarkClickListener(this, itemId, newBookmarked));
                // Taps on the whole row go to SharedClickListener, which gets this adapter and the
                // bound item.
                historyViewHolder.rootLayout.setOnClickListener(new SharedClickListener(9, this, historyItem));
            }
        } else {
            // Ad rows reuse the HistoryItem type, which carries a loaded flag and a nativeAdPair
            // instead of translation text.
            HistoryItem adItem = this.items.get(position);
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            Intrinsics.checkNotNullParameter(adItem, "ad");
            // The ad is populated into the container only while loaded is false; this method does
            // not set that flag itself.
            if (!adItem.loaded) {
                adItem.nativeAdPair.populate(adViewHolder.itemView.getContext(), R.layout.layout_native_history, adViewHolder.adContainer);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Only view type 1 gets the history layout, and every other value falls through to the ad
        // layout.
        if (viewType == 1) {
            // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
            // parent still supplies the layout parameters.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.li_history, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new HistoryViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.li_history_main_ad_view, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new AdViewHolder(view);
    }

    public final void setItems(List<? extends HistoryItem> list) {
        Intrinsics.checkNotNullParameter(list, "translationHistories");
        this.items = list;
        // notifyDataSetChanged rebinds every visible row, since no per-item difference is computed
        // against the previous list.
        notifyDataSetChanged();
    }
}
