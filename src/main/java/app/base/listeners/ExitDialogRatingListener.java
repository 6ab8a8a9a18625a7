/*
 * Relabels the exit dialog's exit button whenever the star rating changes, choosing among three
 * texts by the rating value.
 */
package app.base.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.widget.Button;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.MainActivity;
import com.willy.ratingbar.BaseRatingBar;

public final class ExitDialogRatingListener implements BaseRatingBar.OnRatingChangeListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public ExitDialogRatingListener(MainActivity mainActivity, Dialog exitDialog) {
        this.activity = mainActivity;
        this.dialog = exitDialog;
    }

    @Override
    public final void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        // Truncation maps any rating below 1, such as 0.5, to 0, which keeps the plain exit label.
        int i = (int) rating;
        if (i == 0) {
            Button button = (Button) this.dialog.findViewById(R.id.btn_exit);
            Intrinsics.checkNotNullExpressionValue(button, "exitDialog.btn_exit");
            button.setText(this.activity.getString(R.string.exit_header));
        } else if (rating <= 4) {
            Button exitButton = (Button) this.dialog.findViewById(R.id.btn_exit);
            Intrinsics.checkNotNullExpressionValue(exitButton, "exitDialog.btn_exit");
            exitButton.setText(this.activity.getString(R.string.feed_back));
        } else {
            // Ratings above 4 ask for a store rating.
            Button exitButton = (Button) this.dialog.findViewById(R.id.btn_exit);
            Intrinsics.checkNotNullExpressionValue(exitButton, "exitDialog.btn_exit");
            exitButton.setText(this.activity.getString(R.string.rate_us));
        }
    }
}
