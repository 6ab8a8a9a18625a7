/*
 * Typed no-argument callback that returns Unit and has no effect; the static instance can be
 * reused wherever an empty action is needed.
 */
package app.base.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopFunction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoopFunction instance = new NoopFunction();

    public NoopFunction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
