/*
 * Binds saved translations to bookmark rows: each row shows the input word, its translation and
 * two round flag images, loaded with Glide from URLs named by countryCodeFor. Selection state is
 * split between each HistoryItem's isSelected flag, which sets a row's background, and the
 * adapter's selectionMode, which the click listeners read to choose between toggling a row and
 * opening it. A long press turns the mode on; toggleSelection turns it off once no row is
 * selected, and setSelectionMode swaps the host screen's delete icon and ripple layout. The list
 * itself is replaced from outside, followed by notifyDataSetChanged.
 */
package app.bookmark.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.contract.Marker;
import app.database.model.HistoryItem;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.bookmark.BookmarkActivity;
import com.alvolor.all.language.speech.text.translator.views.RipplePulseLayout;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;

public class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host screen, typed as Marker but cast to BookmarkActivity by setSelectionMode and by both
     * row click listeners.
     */
    public Marker activity;
    /**
     * Read at tap time by BookmarkClickListener and BookmarkLongClickListener; within this class
     * it is set only by setSelectionMode.
     */
    public boolean selectionMode;
    /**
     * Starts empty. getItemCount() treats null as zero rows, but binding and toggleSelection call
     * items.get and would throw on null.
     */
    public List<HistoryItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only BookmarkViewHolder.
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
        // Throws IndexOutOfBoundsException if position is past the end of items.
        HistoryItem item = items.get(position);
        // Text comes straight from the item; a null value shows as empty text.
        bookmarkViewHolder.wordText.setText(item.inputWord);
        bookmarkViewHolder.meaningText.setText(item.translatedWord);

        // New listeners replace those left on a recycled row. Each keeps the bound position, which
        // stays right as long as a replaced list is followed by a rebind, as BookmarkListObserver
        // does with notifyDataSetChanged.
        bookmarkViewHolder.rootLayout.setOnLongClickListener(new BookmarkLongClickListener(this, item, position));
        bookmarkViewHolder.rootLayout.setOnClickListener(new BookmarkClickListener(this, position));

        // Both branches set a background, since a recycled holder keeps the one from its previous
        // row.
        if (item.isSelected) {
            bookmarkViewHolder.rootLayout.setBackground(bookmarkViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.bg_lang_selector_gray));
        } else {
            bookmarkViewHolder.rootLayout.setBackground(bookmarkViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.bg_lang_selector));
        }

        // Flag names come from the source and target language codes; a null code throws in
        // countryCodeFor.
        String srcFlagName = countryCodeFor(item.srcCode);

        String tarFlagName = countryCodeFor(item.trCode);


        // For example, srcCode "hi" maps to "IN" and the URL ends in IN.png.
        String srcFlagUrl = "http://images.example/flags/" + srcFlagName + ".png";

        // Glide is bound to the application context, so this load is not tied to the activity's
        // lifecycle. The image is decoded as a Bitmap, cached on disk with DiskCacheStrategy.ALL,
        // and circle-cropped before it is set on srcFlag.
        RequestBuilder srcFlagRequestBuilder = Glide.with(bookmarkViewHolder.itemView.getContext().getApplicationContext())
                .asBitmap();
        srcFlagRequestBuilder.load(srcFlagUrl);
        RequestBuilder srcFlagRequest = (RequestBuilder) srcFlagRequestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        // SrcFlagLoadListener hides srcShimmer once the image is ready.
        srcFlagRequest.listener(new SrcFlagLoadListener(bookmarkViewHolder));
        srcFlagRequest.apply(RequestOptions.circleCropTransform()).into(bookmarkViewHolder.srcFlag);

        // The target flag follows the same steps, with TarFlagLoadListener hiding tarShimmer.
        String tarFlagUrl = "http://images.example/flags/" + tarFlagName + ".png";

        RequestBuilder tarFlagRequestBuilder = Glide.with(bookmarkViewHolder.itemView.getContext().getApplicationContext())
                .asBitmap();
        tarFlagRequestBuilder.load(tarFlagUrl);
        RequestBuilder tarFlagRequest = (RequestBuilder) tarFlagRequestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        tarFlagRequest.listener(new TarFlagLoadListener(bookmarkViewHolder));
        tarFlagRequest.apply(RequestOptions.circleCropTransform()).into(bookmarkViewHolder.tarFlag);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_bookmarked, parent, false);
        return new BookmarkViewHolder(v);
    }

    /**
     * Maps a language code to the flag image name used in the URL. Matching is exact and
     * case-sensitive, several languages share one name, and any unlisted code, such as "en" or
     * "HI", falls to "US". A null code throws NullPointerException, as any switch on a String
     * does.
     */
    public String countryCodeFor(String langCode) {
        String countryCode;
        switch (langCode) {
            // Grouped cases share a result: "af", "xh" and "zu" all give "ZA".
            case "af":
            case "xh":
            case "zu":
                countryCode = "ZA";
                break;
            case "am":
                countryCode = "ET";
                break;
            case "ar":
                countryCode = "SA";
                break;
            case "az":
                countryCode = "AZ";
                break;
            case "be":
                countryCode = "BY";
                break;
            case "bg":
                countryCode = "BG";
                break;
            case "bn":
                countryCode = "BD";
                break;
            case "bs":
                countryCode = "BA";
                break;
            case "ca":
            case "es":
            case "eu":
            case "gl":
                countryCode = "ES";
                break;
            case "co":
            case "fr":
                countryCode = "FR";
                break;
            case "cs":
                countryCode = "CZ";
                break;
            case "cy":
            case "gd":
                countryCode = "GB";
                break;
            case "da":
                countryCode = "DK";
                break;
            case "de":
            case "fy":
            case "yi":
                countryCode = "DE";
                break;
            case "el":
                countryCode = "GR";
                break;
            // Results are not all two letters; "eo" gives "AAE", which goes into the file name
            // unchanged.
            case "eo":
                countryCode = "AAE";
                break;
            case "et":
                countryCode = "EE";
                break;
            case "fa":
                countryCode = "IR";
                break;
            case "fi":
                countryCode = "FI";
                break;
            case "ga":
                countryCode = "IE";
                break;
            // Eight language codes share the "IN" name.
            case "gu":
            case "hi":
            case "kn":
            case "ml":
            case "mr":
            case "pa":
            case "ta":
            case "te":
                countryCode = "IN";
                break;
            case "ha":
            case "ig":
            case "yo":
                countryCode = "NG";
                break;
            case "he":
                countryCode = "IL";
                break;
            case "hr":
                countryCode = "HR";
                break;
            case "ht":
                countryCode = "HT";
                break;
            case "hu":
                countryCode = "HU";
                break;
            case "hy":
                countryCode = "AM";
                break;
            case "id":
            case "jw":
            case "su":
                countryCode = "ID";
                break;
            case "is":
                countryCode = "IS";
                break;
            case "it":
            case "la":
                countryCode = "IT";
                break;
            case "ja":
                countryCode = "JP";
                break;
            case "ka":
                countryCode = "GE";
                break;
            case "kk":
                countryCode = "KZ";
                break;
            case "km":
            case "lo":
            case "th":
                countryCode = "TH";
                break;
            case "ko":
                countryCode = "KR";
                break;
            case "ku":
            case "ky":
                countryCode = "IQ";
                break;
            case "lb":
                countryCode = "LU";
                break;
            case "lt":
                countryCode = "LT";
                break;
            case "lv":
                countryCode = "LV";
                break;
            case "mg":
                countryCode = "MG";
                break;
            case "mi":
                countryCode = "NZ";
                break;
            case "mk":
                countryCode = "MK";
                break;
            case "mn":
                countryCode = "MN";
                break;
            case "ms":
                countryCode = "MY";
                break;
            case "mt":
                countryCode = "MT";
                break;
            case "my":
                countryCode = "MM";
                break;
            case "nb":
                countryCode = "NO";
                break;
            case "ne":
                countryCode = "NP";
                break;
            case "nl":
                countryCode = "NL";
                break;
            case "ny":
                countryCode = "MW";
                break;
            case "pl":
                countryCode = "PL";
                break;
            case "ps":
            case "sd":
            case "ur":
                countryCode = "PK";
                break;
            case "pt":
                countryCode = "PT";
                break;
            case "ro":
                countryCode = "RO";
                break;
            case "ru":
                countryCode = "RU";
                break;
            case "sk":
                countryCode = "SK";
                break;
            case "sl":
                countryCode = "SI";
                break;
            case "sn":
                countryCode = "ZW";
                break;
            case "so":
                countryCode = "SO";
                break;
            case "sq":
                countryCode = "AL";
                break;
            case "sr":
                countryCode = "RS";
                break;
            case "sv":
                countryCode = "SE";
                break;
            case "sw":
                countryCode = "CD";
                break;
            case "tg":
                countryCode = "TJ";
                break;
            case "tl":
            // Three-letter codes match like two-letter ones: "ceb" gives "PH", the same as "tl".
            case "ceb":
                countryCode = "PH";
                break;
            case "tr":
                countryCode = "TR";
                break;
            case "uk":
                countryCode = "UA";
                break;
            case "uz":
                countryCode = "UZ";
                break;
            case "vi":
                countryCode = "VN";
                break;
            case "zh":
            case "hmn":
                countryCode = "CN";
                break;
            case "haw":
                countryCode = "AAH";
                break;
            // Default for every code not listed above.
            default:
                countryCode = "US";
                break;
        }
        return countryCode;
    }


    /**
     * Flips one row's flag, then scans all items. When none remain selected, selection mode ends,
     * which also hides the delete icon; otherwise only this position is passed to notifyItemChanged.
     * A position out of range throws IndexOutOfBoundsException.
     */
    public void toggleSelection(int position) {
        // The flag is flipped on the HistoryItem object itself, so the change also shows through
        // bookmarkList when that is the same list object, as BookmarkListObserver leaves it.
        items.get(position).isSelected = !items.get(position).isSelected;

        // Every item is checked, not just this one, since other rows may still be selected.
        boolean anyItemSelected = false;
        for (HistoryItem item : items) {
            if (item.isSelected) {
                anyItemSelected = true;
                break;
            }
        }
        // Turning the mode off calls notifyDataSetChanged, which also redraws this row, so
        // notifyItemChanged is needed only in the else branch. Example: with rows 1 and 3
        // selected, toggling 3 leaves 1 selected and only row 3 is rebound; toggling 1 next ends
        // the mode.
        if (!anyItemSelected) {
            setSelectionMode(false);
        } else {
            notifyItemChanged(position);
        }
    }

    /**
     * Shows the delete icon and hides the ripple layout while selecting, and the reverse
     * otherwise. activity must be a BookmarkActivity or the cast throws; with no activity set only
     * the flag and notifyDataSetChanged run. Turning the mode off does not clear items' selected
     * flags.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;

        Marker marker = activity;
        if (marker != null) {
            BookmarkActivity bookmarkActivity = (BookmarkActivity) marker;

            if (!selectionMode) {

                // Both views come from the activity's cached lookup; checkNotNullExpressionValue
                // throws if either lookup returns null.
                ImageView iv = (ImageView) bookmarkActivity._$_findCachedViewById(R.id.iv_delete_bookmark);
                Intrinsics.checkNotNullExpressionValue(iv, "iv_delete_bookmark");
                iv.setVisibility(View.GONE);

                RelativeLayout ripplePulseLayout = (RipplePulseLayout) bookmarkActivity._$_findCachedViewById(R.id.layout_ripplepulse_bookmark);
                Intrinsics.checkNotNullExpressionValue(ripplePulseLayout, "layout_ripplepulse_bookmark");
                ripplePulseLayout.setVisibility(View.VISIBLE);

            } else {

                ImageView iv = (ImageView) bookmarkActivity._$_findCachedViewById(R.id.iv_delete_bookmark);
                Intrinsics.checkNotNullExpressionValue(iv, "iv_delete_bookmark");
                iv.setVisibility(View.VISIBLE);

                RelativeLayout ripplePulseLayout = (RipplePulseLayout) bookmarkActivity._$_findCachedViewById(R.id.layout_ripplepulse_bookmark);
                Intrinsics.checkNotNullExpressionValue(ripplePulseLayout, "layout_ripplepulse_bookmark");
                ripplePulseLayout.setVisibility(View.GONE);

            }
        }

        // Runs in both modes and with or without a host; in the off path it is what redraws the
        // row that toggleSelection just cleared.
        notifyDataSetChanged();
    }

    /**
     * Inner, non-static holder, so each keeps a reference to its adapter. Views are looked up once
     * here and reused on every bind.
     */
    public class BookmarkViewHolder extends RecyclerView.ViewHolder {

        public TextView wordText;
        public TextView meaningText;
        public RelativeLayout rootLayout;
        public ImageView srcFlag;
        public ImageView tarFlag;

        /**
         * Shimmers sit over the flags; SrcFlagLoadListener and TarFlagLoadListener set them to
         * GONE when a flag is ready.
         */
        public ShimmerFrameLayout srcShimmer;
        public ShimmerFrameLayout tarShimmer;

        public BookmarkViewHolder(View itemView) {
            super(itemView);

            wordText = itemView.findViewById(R.id.tv_bookmark_input_word);
            meaningText = itemView.findViewById(R.id.tv_bookmark_meaning);
            rootLayout = itemView.findViewById(R.id.root_layout);

            srcFlag = itemView.findViewById(R.id.iv_src_flag);
            tarFlag = itemView.findViewById(R.id.iv_tar_flag);

            srcShimmer = itemView.findViewById(R.id.shimmer_view_src);
            tarShimmer = itemView.findViewById(R.id.shimmer_view_tar);
        }
    }
}
