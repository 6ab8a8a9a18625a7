package pool.factory;

/**
 * Factory methods for {@link x.g.i.c} instances.
 */
public abstract class Pools {

    /**
     * Shared by every pool built here; it keeps no state.
     */
    public static final Resetter<Object> noopResetter = new NoOpResetter();

    /**
     * Returns a new {@link x.g.i.c} for the given type with the given size.
     *
     * @param size           The maximum number of instances to allow in the pool.
     * @param factory        The class responsible for creating new instances.
     * @param <T>            The type of object
     */
    public static <T extends Poolable> x.g.i.c<T> createPool(int size, Factory<T> factory) {
        // Objects are never reset on release; the raw cast lets the Object resetter serve as
        // Resetter<T>.
        return new RecyclingPool<>(new x.g.i.e<>(size), factory, (Resetter) Pools.noopResetter);
    }

}
