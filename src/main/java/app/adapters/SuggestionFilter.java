/*
 * Narrows SuggestionAdapter's full suggestion array to the entries that start with the typed text,
 * ignoring case. Android's Filter runs performFiltering on a worker thread and publishResults on
 * the UI thread. Only publishResults touches the adapter's visible list.
 */
package app.adapters;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;

public class SuggestionFilter extends Filter {
    public final SuggestionAdapter adapter;

    public SuggestionFilter(SuggestionAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        // For an empty or null constraint, values stays null, so publishResults keeps the previous
        // list. Typing "en" keeps "English" but drops "Bengali".
        if (!TextUtils.isEmpty(constraint)) {
            final ArrayList<String> tempList = new ArrayList<>();
            // Both sides are lowercased with the default locale, so the matching follows the
            // device's locale rules.
            String filterPattern = constraint.toString().toLowerCase();
            for (String file : adapter.allSuggestions) {
                if (file.toLowerCase().startsWith(filterPattern)) {
                    tempList.add(file);
                }
            }
            filterResults.values = tempList;
            filterResults.count = tempList.size();
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence contraint, FilterResults results) {
        // A non-empty constraint with no matches still publishes an empty list, which clears the
        // dropdown.
        if (results.values != null) {
            adapter.suggestions = (ArrayList<String>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
