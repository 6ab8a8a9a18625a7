/*
 * A hidden overlay holding one single-line search field, shown by showSearch and hidden again by
 * closeSearch. Each edit of the field reaches onQueryTextChange with the whole current text, and
 * the keyboard action reaches onQueryTextSubmit. The open and close steps report to the
 * search-view listener. The searchOpen flag is the only record of state, so isSearchOpen and the
 * guard in closeSearch both depend on showSearch having set it.
 */
package com.alvolor.all.language.speech.text.translator.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A search bar that opens over the toolbar: each change of its text goes to the query listener,
 * opening and closing to the search-view listener.
 */
public class MaterialSearchView extends FrameLayout {
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final EditText searchText;
    private OnQueryTextListener queryListener;
    private SearchViewListener searchViewListener;
    /**
     * Set by showSearch and cleared by closeSearch; it does not follow the view's visibility, so
     * setVisibility called from outside leaves it unchanged.
     */
    private boolean searchOpen;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Any editor action submits, whatever its actionId. With no query listener the lambda
        // returns false, so the keyboard's default handling of the action still runs.
        searchText.setOnEditorActionListener((v, actionId, event) -> queryListener != null
                && queryListener.onQueryTextSubmit(searchText.getText().toString()));
        // The bar starts hidden until showSearch makes it visible.
        setVisibility(GONE);
    }

    /** There is no voice search in this bar; the flag is accepted for the callers' setup. */
    public void setVoiceSearch(boolean voiceSearch) {
    }

    public void setHint(CharSequence hint) {
        searchText.setHint(hint);
    }

    public void setHintTextColor(int color) {
        searchText.setHintTextColor(color);
    }

    /**
     * setTextCursorDrawable(int) exists only from API 29, so below that the call is skipped and
     * the default cursor stays.
     */
    public void setCursorDrawable(int drawable) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            searchText.setTextCursorDrawable(drawable);
        }
    }

    /**
     * Applies the colour to the field as well, so the EditText's own background does not show over
     * the bar's colour.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        searchText.setBackgroundColor(color);
    }

    public void setEllipsize(boolean ellipsize) {
        searchText.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    /**
     * Not guarded like closeSearch, so each call fires onSearchViewShown again even when the bar
     * is already open.
     */
    public void showSearch() {
        searchOpen = true;
        setVisibility(VISIBLE);
        searchText.requestFocus();
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
        }
    }

    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        // The flag is cleared before the text is emptied. setText with an empty string still
        // reaches onQueryTextChange, so the query listener sees an empty query before
        // onSearchViewClosed.
        searchOpen = false;
        searchText.setText("");
        setVisibility(GONE);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }
}
