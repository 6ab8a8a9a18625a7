package app.base.listeners;

import a0.o.a.a;

public final class NoopFunction extends a0.o.b.e implements a {
    public static final NoopFunction instance = new NoopFunction();

    public NoopFunction() {
        super(0);
    }

    @Override
    public Object a() {
        return a0.j.a;
    }
}
