/*
 * Holds a suggestion row's text view and, only when the adapter was given an icon, its icon view
 * with that drawable already set.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvolor.all.language.speech.text.translator.R;

public class SuggestionViewHolder {
    public TextView suggestionText;
    public ImageView suggestionIcon;

    public SuggestionViewHolder(SuggestionAdapter adapter, View convertView) {
        suggestionText = (TextView) convertView.findViewById(R.id.suggestion_text);

        // Without an adapter icon, suggestionIcon stays null.
        if (adapter.icon != null) {
            suggestionIcon = (ImageView) convertView.findViewById(R.id.suggestion_icon);
            suggestionIcon.setImageDrawable(adapter.icon);
        }
    }
}
