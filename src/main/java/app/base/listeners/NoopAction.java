package app.base.listeners;

import a0.o.a.a;

public final class NoopAction extends a0.o.b.e implements a {
    public static final NoopAction instance = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override
    public Object a() {
        return a0.j.a;
    }
}
