/*
 * Zero-argument Kotlin function that does nothing and returns Unit, with one shared stateless
 * instance for reuse.
 */
package app.conversation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpLambda extends Lambda implements Function0 {
    public static final NoOpLambda instance = new NoOpLambda();

    public NoOpLambda() {
        super(0);
    }

    public Object invoke() {
        return Unit.INSTANCE;
    }
}
