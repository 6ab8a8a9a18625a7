package unnamed;

import android.view.View;

import com.alvolor.all.language.speech.text.translator.models.LanguageModel;

import app.adapters.LanguageAdapter;

/**
 * Click on a language row: type 2 picks the language, type 3 (its speaker) speaks its name. Both
 * go to the adapter's listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    public final LanguageAdapter.LanguageViewHolder holder;
    public final LanguageModel model;

    public ItemClickListener(int type, int position, LanguageAdapter.LanguageViewHolder holder, LanguageModel model) {
        this.type = type;
        this.position = position;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        LanguageAdapter adapter = (LanguageAdapter) holder.getBindingAdapter();
        if (type == 2) {
            adapter.listener.onResult(model.langName, model.langCode, model.countryCode, model.langMean, position);
        } else {
            adapter.listener.onProgress(model.langName, model.langCode, position);
        }
    }
}
