/*
 * Toggles the bookmark on the input screen when the star is tapped. It flips the activity's
 * isBookmarked flag, recolours the star through InputViewModel.tintStarIcon, and passes the new
 * state with primaryId to updateBookmarkItem, which writes it on an IO coroutine. Only adding a
 * bookmark shows the bookmark_saved toast, and removing one is silent.
 */
package app.input.ui;

import android.view.View;
import android.widget.ImageView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivity;

import app.input.viewmodel.coroutines.InputViewModel;
import app.utils.LanguageUtils;

public final class BookmarkClickListener implements View.OnClickListener {
    public final UserInputActivity activity;

    public BookmarkClickListener(UserInputActivity userInputActivity, String firstText, String secondText, String thirdText) {
        this.activity = userInputActivity;
    }

    @Override
    public final void onClick(View it) {
        UserInputActivity userInputActivity = this.activity;
        // isBookmarked holds the current bookmark state. Each branch flips it first, then tints the star
        // and writes the new value for primaryId.
        if (userInputActivity.isBookmarked) {
            userInputActivity.isBookmarked = false;
            InputViewModel translationViewModel = userInputActivity.getTranslationViewModel();
            // Reading the flag back after the assignment passes the new state, here false, to the
            // tint call.
            boolean removedState = userInputActivity.isBookmarked;
            ImageView imageView = (ImageView) userInputActivity._$_findCachedViewById(R.id.iv_bookmark_star_detail);
            translationViewModel.tintStarIcon(userInputActivity, removedState, imageView);
            // The star is tinted before the database write is launched, and that write runs off
            // the main thread, so the row may change after the icon does.
            userInputActivity.getTranslationViewModel().updateBookmarkItem(userInputActivity.primaryId, userInputActivity.isBookmarked);
            return;
        }
        userInputActivity.isBookmarked = true;
        InputViewModel translationViewModel = userInputActivity.getTranslationViewModel();
        boolean addedState = userInputActivity.isBookmarked;
        ImageView starIcon = (ImageView) userInputActivity._$_findCachedViewById(R.id.iv_bookmark_star_detail);
        translationViewModel.tintStarIcon(userInputActivity, addedState, starIcon);
        LanguageUtils.showToast(userInputActivity, userInputActivity.getResources().getString(R.string.bookmark_saved));
        userInputActivity.getTranslationViewModel().updateBookmarkItem(userInputActivity.primaryId, userInputActivity.isBookmarked);
    }
}
