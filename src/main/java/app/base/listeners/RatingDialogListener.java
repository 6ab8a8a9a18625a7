/*
 * Handles the rating dialog's action button: it closes the dialog, then acts on the star count,
 * sending a feedback email for low ratings and opening the store listing for high ones.
 */
package app.base.listeners;

import android.app.Dialog;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final ScaleRatingBar ratingBar;

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first, so it closes even when the rating is 0 and nothing else
        // happens.
        dialog.dismiss();
        BaseRatingBar mRatingBar = ratingBar;
        Intrinsics.checkNotNullExpressionValue(mRatingBar, "mRatingBar");
        if (((int) mRatingBar.getRating()) != 0) {
            // Both tests use the truncated rating, so 4.5 becomes 4 and gets the feedback email;
            // only 5 or more reaches openPlayStoreListing. The email takes its address and subject
            // from resources and has an empty body.
            if (((int) mRatingBar.getRating()) <= 4) {
                MainActivity mainActivity = activity;
                String string = mainActivity.getResources().getString(R.string.email_address);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.email_address)");
                String emailSubject = activity.getResources().getString(R.string.email_subject);
                Intrinsics.checkNotNullExpressionValue(emailSubject, "resources.getString(R.string.email_subject)");
                MainActivity.sendFeedbackEmail(mainActivity, new String[]{string}, emailSubject, "");
                return;
            }
            activity.openPlayStoreListing();
        }
    }

    public RatingDialogListener(MainActivity activity, Dialog dialog, ScaleRatingBar ratingBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.ratingBar = ratingBar;
    }

}
