/*
 * Moves the caret of the et_input field to the end of its text. The same view is looked up twice,
 * once as NestedEditText to set the selection and once as EditText to read the text. For a
 * seven-character text, the selection is set to index 7, after the last character.
 */
package app.input.ui;

import android.widget.EditText;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivity;
import com.alvolor.all.language.speech.text.translator.views.NestedEditText;

public final class MoveCursorToEndRunnable implements Runnable {
    public final UserInputActivity activity;

    public MoveCursorToEndRunnable(UserInputActivity userInputActivity) {
        this.activity = userInputActivity;
    }

    @Override
    public final void run() {
        NestedEditText nestedEditText = (NestedEditText) this.activity._$_findCachedViewById(R.id.et_input);
        EditText editText = (EditText) this.activity._$_findCachedViewById(R.id.et_input);
        nestedEditText.setSelection(String.valueOf(editText.getText()).length());
    }
}
