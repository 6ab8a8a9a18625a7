/*
 * Handles the click that closes the exit rating dialog and acts on the chosen stars. No stars
 * closes the main screen; one to four opens a feedback email and marks feedback as done; more than
 * four marks the exit rating and opens the store listing.
 */
package app.base.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;

import app.utils.PrefsHelper;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;
import com.willy.ratingbar.ScaleRatingBar;

public final class RatingDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final ScaleRatingBar ratingBar;

    public RatingDialogClickListener(MainActivity mainActivity, Dialog exitDialog, ScaleRatingBar scaleRatingBar) {
        this.activity = mainActivity;
        this.dialog = exitDialog;
        this.ratingBar = scaleRatingBar;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first in every branch, including the one that finishes the
        // activity.
        this.dialog.dismiss();
        ScaleRatingBar scaleRatingBar = this.ratingBar;
        Intrinsics.checkNotNullExpressionValue(scaleRatingBar, "mRatingBar");
        if (((int) scaleRatingBar.getRating()) == 0) {
            this.activity.finish();
            return;
        }
        // The rating is truncated before comparing, so 4.5 counts as 4 and goes to feedback.
        if (((int) scaleRatingBar.getRating()) <= 4) {
            PrefsHelper.getInstance(this.activity).putBoolean("feedback_done", true);
            MainActivity mainActivity = this.activity;
            String[] strArr = new String[1];
            String string = mainActivity.getResources().getString(R.string.email_address);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.email_address)");
            strArr[0] = string;
            String emailSubject = this.activity.getResources().getString(R.string.email_subject);
            Intrinsics.checkNotNullExpressionValue(emailSubject, "resources.getString(R.string.email_subject)");
            // The email has one recipient taken from resources and an empty body.
            MainActivity.sendFeedbackEmail(mainActivity, strArr, emailSubject, "");
            return;
        }
        MainActivity mainActivity = this.activity;
        PrefsHelper.getInstance(mainActivity).putBoolean("exit_rating", true);
        mainActivity.openPlayStoreListing();
    }
}
