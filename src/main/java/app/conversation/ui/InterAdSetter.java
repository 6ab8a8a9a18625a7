/*
 * Kotlin one-argument function that stores a delivered InterAdPair in the conversation activity's
 * interAd field and returns Unit.
 */
package app.conversation.ui;

import com.welsavel.adsmanager.InterAdPair;
import com.alvolor.all.language.speech.text.translator.activities.conversation.ConversationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InterAdSetter extends Lambda implements Function1 {
    public final ConversationActivity conversationActivity;


    public InterAdSetter(ConversationActivity conversationActivity) {
        super(1);
        this.conversationActivity = conversationActivity;
    }

    public Object invoke(Object value) {
        InterAdPair interAdPair = (InterAdPair) value;
        Intrinsics.checkNotNullParameter(interAdPair, "it");
        // The stored pair is a new one built from the received pair's getInterAM value alone, not
        // the received object itself.
        this.conversationActivity.interAd = new InterAdPair(interAdPair.getInterAM());
        return Unit.INSTANCE;
    }
}
