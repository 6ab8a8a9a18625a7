package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import a0.o.b.d;

import app.callbacks.TranslationResultListener;
import app.utils.LanguageUtils;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.models.LanguageModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemClickListener;

import y.d.a.n;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<? extends LanguageModel> languages = new ArrayList();
    public TranslationResultListener listener;



    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public View bottomDivider;
        public ImageView flagIcon;
        public TextView languageNameView;
        public TextView meaningView;
        public ImageView speakerIcon;

        public LanguageViewHolder(View view) {
            super(view);
            d.e(view, "itemView");
            View nameResult = view.findViewById(R.id.tv_language_name);
            d.d(nameResult, "itemView.findViewById(R.id.tv_language_name)");
            this.languageNameView = (TextView) nameResult;
            View meaningResult = view.findViewById(R.id.tv_lang_meaning);
            d.d(meaningResult, "itemView.findViewById(R.id.tv_lang_meaning)");
            this.meaningView = (TextView) meaningResult;
            View rowResult = view.findViewById(R.id.itemView);
            d.d(rowResult, "itemView.findViewById(R.id.itemView)");
            RelativeLayout rowLayout = (RelativeLayout) rowResult;
            View selectedResult = view.findViewById(R.id.iv_selected);
            d.d(selectedResult, "itemView.findViewById(R.id.iv_selected)");
            this.speakerIcon = (ImageView) selectedResult;
            View flagResult = view.findViewById(R.id.iv_flag);
            d.d(flagResult, "itemView.findViewById(R.id.iv_flag)");
            this.flagIcon = (ImageView) flagResult;
            View bottomResult = view.findViewById(R.id.view_bottom);
            d.d(bottomResult, "itemView.findViewById(R.id.view_bottom)");
            this.bottomDivider = bottomResult;
        }
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        d.e(holder, "holder");
        final LanguageModel languageModel = this.languages.get(i);
        final LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        d.e(languageModel, "languageModel");
        languageViewHolder.languageNameView.setText(languageModel.langName);
        TextView textView = languageViewHolder.meaningView;
        textView.setText("( " + languageModel.langMean + " )");
        languageViewHolder.itemView.setOnClickListener(new ItemClickListener(2, i, languageViewHolder, languageModel));
        String langCode = languageModel.langCode;
        d.d(langCode, "languageModel.langCode");
        if (LanguageUtils.supportsSpeech(langCode)) {
            languageViewHolder.speakerIcon.setVisibility(View.VISIBLE);
        } else {
            languageViewHolder.speakerIcon.setVisibility(View.GONE);
        }
        if (languageModel.isSelected == 1) {
            languageViewHolder.speakerIcon.setImageResource(R.drawable.ic_speaker_blue);
        } else {
            languageViewHolder.speakerIcon.setImageResource(R.drawable.ic_speaker_grey);
        }
        languageViewHolder.speakerIcon.setOnClickListener(new ItemClickListener(3, i, languageViewHolder, languageModel));
        if (i == this.languages.size() - 1) {
            languageViewHolder.bottomDivider.setVisibility(View.GONE);
        } else {
            languageViewHolder.bottomDivider.setVisibility(View.VISIBLE);
        }
        String flagUrl = "http://flags.example/flags/" + languageModel.countryCode + ".png";
        View view = languageViewHolder.itemView;
        d.d(view, "itemView");
        Context context = view.getContext();
        d.d(context, "itemView.context");
        n requestBuilder = y.d.a.b.d(context.getApplicationContext()).k();
        requestBuilder.x(flagUrl);
        NullImageRequestListener requestListener = new NullImageRequestListener();
        requestBuilder.S = null;
        ArrayList list = new ArrayList();
        requestBuilder.S = list;
        list.add(requestListener);
        requestBuilder.a(y.d.a.w.e.s()).u(languageViewHolder.flagIcon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        d.e(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_language_selector, (ViewGroup) null);
        d.d(itemView, "itemView");
        return new LanguageViewHolder(itemView);
    }
}
