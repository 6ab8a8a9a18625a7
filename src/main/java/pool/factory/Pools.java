package pool.factory;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

/**
 * Factory methods for {@link Pool} instances.
 */
public abstract class Pools {

    /**
     * Shared by every pool built here; it keeps no state.
     */
    public static final Resetter<Object> noopResetter = new NoOpResetter();

    /**
     * Returns a new {@link Pool} for the given type with the given size.
     *
     * @param size           The maximum number of instances to allow in the pool.
     * @param factory        The class responsible for creating new instances.
     * @param <T>            The type of object
     */
    public static <T extends Poolable> Pool<T> createPool(int size, Factory<T> factory) {
        // Objects are never reset on release; the raw cast lets the Object resetter serve as
        // Resetter<T>.
        return new RecyclingPool<>(new SynchronizedPool<>(size), factory, (Resetter) Pools.noopResetter);
    }

}
