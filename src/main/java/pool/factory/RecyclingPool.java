/*
 * Wraps an androidx Pool and falls back to the factory when the wrapped pool returns null. For
 * Poolable objects, acquire clears the ReleaseGuard flag and release sets it. Each released object
 * is reset before it is offered back to the wrapped pool.
 */
package pool.factory;

import android.util.Log;

import androidx.core.util.Pools.Pool;

public final class RecyclingPool<T> implements Pool<T> {

    public final Pool<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public RecyclingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public T acquire() {
        T result = pool.acquire();
        if (result == null) {
            result = factory.create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE))
                Log.v("FactoryPools", "Created new " + result.getClass());

        }

        if (result instanceof Poolable)
            ((Poolable) result).getGuard().released = false;

        return result;
    }

    @Override
    public boolean release(T instance) {

        if (instance instanceof Poolable)
            ((Poolable) instance).getGuard().released = true;

        resetter.reset(instance);
        // Returns false when the wrapped pool rejects the instance, but the instance has still
        // been marked released and reset.
        return pool.release(instance);
    }
}
