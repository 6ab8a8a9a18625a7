/*
 * Receives a bookmark state as a Function1 argument, stores it on
 * HistoryDetailActivity.isBookmarked and tints the ivBookmarkStarDetail star: the yellow favorite
 * color when true, the disabled speaker color when false.
 */
package app.base.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.HistoryDetailActivity;

public final class BookmarkColorUpdater extends Lambda implements Function1 {
    public final HistoryDetailActivity activity;

    public BookmarkColorUpdater(HistoryDetailActivity historyDetailActivity, String targetName, String targetWord) {
        super(1);
        this.activity = historyDetailActivity;
    }

    @Override
    public Object invoke(Object it) {
        // The argument must be a Boolean; another type throws ClassCastException and null throws
        // NullPointerException on unboxing, before the flag is stored.
        boolean flag = ((Boolean) it).booleanValue();
        // The flag is recorded before recoloring, so isBookmarked is set even if the view lookup
        // fails.
        this.activity.isBookmarked = flag;
        // PorterDuff MULTIPLY multiplies the color into the icon's pixels rather than painting
        // over them.
        if (flag) {
            ((ImageView) this.activity._$_findCachedViewById(R.id.ivBookmarkStarDetail)).setColorFilter(ContextCompat.getColor(this.activity, R.color.color_star_favorite_yellow), PorterDuff.Mode.MULTIPLY);
        } else {
            ((ImageView) this.activity._$_findCachedViewById(R.id.ivBookmarkStarDetail)).setColorFilter(ContextCompat.getColor(this.activity, R.color.color_speaker_disabled), PorterDuff.Mode.MULTIPLY);
        }
        return Unit.INSTANCE;
    }
}
