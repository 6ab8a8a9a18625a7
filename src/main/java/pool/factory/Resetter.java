package pool.factory;

/**
 * Interface for an object that is responsible for resetting the state of a particular type of objects.
 */
public interface Resetter<T> {

    /**
     * Resets the state of the given object. Called when the object is released back into the pool and must ensure that
     * all state is reset so the object can be reused later.
     *
     * @param object The the object to reset.
     */
    void reset(T object);
}
