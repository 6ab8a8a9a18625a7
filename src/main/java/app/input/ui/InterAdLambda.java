/*
 * Stores an ad pair in the activity. It takes the InterAdPair it is given, keeps only its
 * getInterAM() value, wraps that in a new InterAdPair, and assigns it to the activity's interAd
 * field, replacing any earlier one.
 */
package app.input.ui;

import com.welsavel.adsmanager.InterAdPair;
import com.alvolor.all.language.speech.text.translator.activities.input.UserInputActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InterAdLambda extends Lambda implements Function1 {
    public final UserInputActivity activity;

    public InterAdLambda(UserInputActivity userInputActivity) {
        super(1);
        this.activity = userInputActivity;
    }

    @Override
    public Object invoke(Object obj) {
        InterAdPair interAdPair = (InterAdPair) obj;
        this.activity.interAd = new InterAdPair(interAdPair.getInterAM());
        return Unit.INSTANCE;
    }
}
