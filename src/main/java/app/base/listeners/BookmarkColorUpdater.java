package app.base.listeners;

import a0.j;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.activities.HistoryDetailActivity;

public final class BookmarkColorUpdater extends a0.o.b.e implements a0.o.a.b {
    public final HistoryDetailActivity this$0;

    /**
     * The two strings are accepted but never stored.
     */
    public BookmarkColorUpdater(HistoryDetailActivity $receiver, String str, String str2) {
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public Object d(Object it) {
        boolean flag = ((Boolean) it).booleanValue();
        // The flag is recorded before recoloring, so pendingFlag is set even if the view lookup
        // fails.
        this.this$0.pendingFlag = flag;
        // MULTIPLY tints the star icon: favorite yellow when true, the disabled color when false.
        if (flag) {
            ((ImageView) this.this$0._$_findCachedViewById(R.id.ivBookmarkStarDetail)).setColorFilter(x.g.b.e.b(this.this$0, R.color.color_star_favorite_yellow), PorterDuff.Mode.MULTIPLY);
        } else {
            ((ImageView) this.this$0._$_findCachedViewById(R.id.ivBookmarkStarDetail)).setColorFilter(x.g.b.e.b(this.this$0, R.color.color_speaker_disabled), PorterDuff.Mode.MULTIPLY);
        }
        return j.a;
    }
}
