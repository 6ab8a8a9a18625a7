/*
 * Relabels and restyles the rating dialog's action button each time the star rating changes,
 * choosing among three states: not now, feedback and rate us. The activity supplies the strings
 * and colors, and the button is restyled in place.
 */
package app.base.listeners;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;
import com.willy.ratingbar.BaseRatingBar;

import kotlin.jvm.internal.Intrinsics;

public final class RatingButtonListener implements BaseRatingBar.OnRatingChangeListener {
    public final MainActivity activity;
    public final AppCompatButton ratingButton;

    @Override
    public final void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        // The zero test uses the truncated value, so 0.5 becomes 0 and takes the not-now branch
        // with a transparent background.
        int value = (int) rating;
        if (value == 0) {
            Button btnRatingAction = ratingButton;
            Intrinsics.checkNotNullExpressionValue(btnRatingAction, "btnRatingAction");
            btnRatingAction.setText(activity.getString(R.string.not_now));
            ratingButton.setBackgroundResource(android.R.color.transparent);
            ratingButton.setTextColor(activity.getResources().getColor(R.color.colorLangBoxHeader));
        } else if (rating <= 4) {
            Button btnRatingAction = ratingButton;
            Intrinsics.checkNotNullExpressionValue(btnRatingAction, "btnRatingAction");
            btnRatingAction.setText(activity.getString(R.string.feed_back));
            ratingButton.setBackgroundResource(R.drawable.rectangle_background);
            ratingButton.setTextColor(activity.getResources().getColor(R.color.colorWhite));
        } else {
            Button btnRatingAction = ratingButton;
            Intrinsics.checkNotNullExpressionValue(btnRatingAction, "btnRatingAction");
            btnRatingAction.setText(activity.getString(R.string.rate_us));
            ratingButton.setBackgroundResource(R.drawable.rectangle_background);
            ratingButton.setTextColor(activity.getResources().getColor(R.color.colorWhite));
        }
    }

    public RatingButtonListener(MainActivity activity, AppCompatButton ratingButton) {
        this.activity = activity;
        this.ratingButton = ratingButton;
    }

}
