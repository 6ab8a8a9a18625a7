/*
 * Shows a list of LanguageModel entries as rows. Each row has the language name, its meaning in
 * parentheses, a speaker icon and a circle-cropped flag image. onCreateViewHolder inflates a row
 * and LanguageViewHolder looks up its child views once. onBindViewHolder then fills those views
 * from the entry at the given position and attaches ItemClickListener instances to the row and to
 * the speaker icon. The public languages list is read on every count and bind, so it must stay in
 * step with what the RecyclerView was last told about.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.TranslationResultListener;
import app.utils.LanguageUtils;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.models.LanguageModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replacing or changing this list does not notify the RecyclerView here, so the code that
     * assigns it must call one of the notify methods afterwards.
     */
    public List<? extends LanguageModel> languages = new ArrayList();
    public TranslationResultListener listener;



    /**
     * Holds the row's child views so that binding does not repeat the findViewById lookups for
     * recycled rows. The view with id iv_selected is stored as speakerIcon.
     */
    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public View bottomDivider;
        public ImageView flagIcon;
        public TextView languageNameView;
        public TextView meaningView;
        public ImageView speakerIcon;

        public LanguageViewHolder(View view) {
            super(view);
            // Each check throws at once if the layout lacks one of these ids, so a renamed id
            // fails when the holder is created rather than later during binding.
            Intrinsics.checkNotNullParameter(view, "itemView");
            View nameResult = view.findViewById(R.id.tv_language_name);
            Intrinsics.checkNotNullExpressionValue(nameResult, "itemView.findViewById(R.id.tv_language_name)");
            this.languageNameView = (TextView) nameResult;
            View meaningResult = view.findViewById(R.id.tv_lang_meaning);
            Intrinsics.checkNotNullExpressionValue(meaningResult, "itemView.findViewById(R.id.tv_lang_meaning)");
            this.meaningView = (TextView) meaningResult;
            View rowResult = view.findViewById(R.id.itemView);
            Intrinsics.checkNotNullExpressionValue(rowResult, "itemView.findViewById(R.id.itemView)");
            RelativeLayout rowLayout = (RelativeLayout) rowResult;
            View selectedResult = view.findViewById(R.id.iv_selected);
            Intrinsics.checkNotNullExpressionValue(selectedResult, "itemView.findViewById(R.id.iv_selected)");
            this.speakerIcon = (ImageView) selectedResult;
            View flagResult = view.findViewById(R.id.iv_flag);
            Intrinsics.checkNotNullExpressionValue(flagResult, "itemView.findViewById(R.id.iv_flag)");
            this.flagIcon = (ImageView) flagResult;
            View bottomResult = view.findViewById(R.id.view_bottom);
            Intrinsics.checkNotNullExpressionValue(bottomResult, "itemView.findViewById(R.id.view_bottom)");
            this.bottomDivider = bottomResult;
        }
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast to LanguageViewHolder relies on onCreateViewHolder never returning any other
        // holder type.
        final LanguageModel languageModel = this.languages.get(position);
        final LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        Intrinsics.checkNotNullParameter(languageModel, "languageModel");
        languageViewHolder.languageNameView.setText(languageModel.langName);
        TextView textView = languageViewHolder.meaningView;
        // A langMean of "Hola" is shown as "( Hola )".
        textView.setText("( " + languageModel.langMean + " )");
        // The listener captures the position at bind time. The first argument, 2 here and 3 for
        // the speaker icon, distinguishes the two click targets.
        languageViewHolder.itemView.setOnClickListener(new ItemClickListener(2, position, languageViewHolder, languageModel));
        String langCode = languageModel.langCode;
        Intrinsics.checkNotNullExpressionValue(langCode, "languageModel.langCode");
        // Only speech support decides whether the icon is visible. Its drawable is still set
        // below, so a hidden icon has the correct image if a later bind shows it.
        if (LanguageUtils.isSpeechSupported(langCode)) {
            languageViewHolder.speakerIcon.setVisibility(View.VISIBLE);
        } else {
            languageViewHolder.speakerIcon.setVisibility(View.GONE);
        }
        // Only the value 1 gives the blue icon. Every other value gives the grey one.
        if (languageModel.isSelected == 1) {
            languageViewHolder.speakerIcon.setImageResource(R.drawable.ic_speaker_blue);
        } else {
            languageViewHolder.speakerIcon.setImageResource(R.drawable.ic_speaker_grey);
        }
        languageViewHolder.speakerIcon.setOnClickListener(new ItemClickListener(3, position, languageViewHolder, languageModel));
        // Rows are recycled, so both branches are needed to reset the divider. With 5 languages,
        // only position 4 hides it.
        if (position == this.languages.size() - 1) {
            languageViewHolder.bottomDivider.setVisibility(View.GONE);
        } else {
            languageViewHolder.bottomDivider.setVisibility(View.VISIBLE);
        }
        // The image address is built from a fixed prefix plus countryCode, so countryCode "fr"
        // loads "fr.png".
        String flagUrl = "http://flags.example/flags/" + languageModel.countryCode + ".png";
        View view = languageViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // Loading through the application context ties the request to the application lifecycle
        // instead of the activity's. asBitmap matches the Bitmap cast in NullImageRequestListener.
        RequestBuilder requestBuilder = Glide.with(context.getApplicationContext()).asBitmap();
        requestBuilder.load(flagUrl);
        NullImageRequestListener requestListener = new NullImageRequestListener();
        requestBuilder.listener(requestListener);
        requestBuilder.apply(RequestOptions.circleCropTransform()).into(languageViewHolder.flagIcon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // With a null parent, the layout_ attributes on the row's root element are not applied
        // from the XML.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_language_selector, null);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new LanguageViewHolder(itemView);
    }
}
