/*
 * Supplies a Spinner with language names from a list of LanguageModel. The closed spinner uses
 * layout_lang_spinner and each drop-down row uses layout_lang_spinner_items; both show getLangName
 * in tv_spinner_lang.
 */
package app.dortavel.ui.spinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.models.LanguageModel;

import java.util.List;

public class LanguageSpinnerAdapter extends BaseAdapter {
    public final List<LanguageModel> languages;
    public final Context context;

    public LanguageSpinnerAdapter(Context context, List<LanguageModel> languages) {
        super();
        // The list is kept by reference, so the count and the rows follow its current contents.
        this.languages = languages;
        this.context = context;
    }

    public int getCount() {
        return this.languages.size();
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call with no parent; convertView is not reused.
        View inflatedView = View.inflate(this.context, R.layout.layout_lang_spinner_items, null);
        ((TextView) inflatedView.findViewById(R.id.tv_spinner_lang)).setText(this.languages.get(position).getLangName());
        return inflatedView;
    }

    public Object getItem(int position) {
        return this.languages.get(position);
    }

    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes if the list is reordered.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View inflatedView = View.inflate(this.context, R.layout.layout_lang_spinner, null);
        ((AppCompatTextView) inflatedView.findViewById(R.id.tv_spinner_lang)).setText(this.languages.get(position).getLangName());
        return inflatedView;
    }
}
