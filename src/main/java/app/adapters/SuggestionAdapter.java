/*
 * Backs a dropdown list of suggestions drawn from a fixed array. allSuggestions holds every
 * candidate, while suggestions holds only the entries currently shown. Filtering is done by
 * SuggestionFilter, which replaces suggestions and calls notifyDataSetChanged. Count, item and
 * view lookups all read suggestions, and getView reuses rows through a SuggestionViewHolder stored
 * as the view's tag.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.alvolor.all.language.speech.text.translator.R;

import java.util.ArrayList;

public class SuggestionAdapter extends BaseAdapter implements Filterable {

    public final String[] allSuggestions;
    public ArrayList<String> suggestions;
    public final LayoutInflater inflater;
    public Drawable icon;
    public boolean singleLine;

    public SuggestionAdapter(Context context, String[] suggestions, Drawable icon, boolean singleLine) {
        inflater = LayoutInflater.from(context);
        // The visible list starts empty, so nothing is shown until a filter pass publishes
        // matches.
        this.suggestions = new ArrayList<String>();
        this.allSuggestions = suggestions;
        this.icon = icon;
        this.singleLine = singleLine;
    }

    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Filter getFilter() {
        // Each call creates a new filter, and every such filter writes into this same adapter.
        return new SuggestionFilter(this);
    }

    public Object getItem(int position) {
        return suggestions.get(position);
    }

    /**
     * Ids are just positions, so the same suggestion gets a different id after filtering changes
     * the list.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int pos, final View convertView, final ViewGroup parent) {
        final View view;
        SuggestionViewHolder holder;
        // A new row is inflated and tagged with its holder only when no recycled view is offered.
        // A recycled view must carry the holder set here.
        if (convertView == null) {
            view = inflater.inflate(R.layout.suggest_item, parent, false);
            holder = new SuggestionViewHolder(this, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SuggestionViewHolder) view.getTag();
        }
        String suggestion = suggestions.get(pos);
        holder.suggestionText.setText(suggestion);
        // This only turns single-line mode on. It is never turned off, because every row from one
        // adapter shares the same setting.
        if (singleLine) {
            holder.suggestionText.setSingleLine();
            holder.suggestionText.setEllipsize(TextUtils.TruncateAt.END);
        }
        return view;
    }

}
