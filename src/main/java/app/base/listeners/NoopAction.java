/*
 * A shared no-argument callback that does nothing and returns Unit, for callers that need an
 * action but have none.
 */
package app.base.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopAction extends Lambda implements Function0 {
    public static final NoopAction instance = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
