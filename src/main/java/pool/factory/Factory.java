package pool.factory;

/**
 * Interface for a factory that can produce new instances of a type.
 *
 * @param <T> The type of item the factory can produce.
 */
public interface Factory<T> {
    /**
     * Returns a new instance of the appropriate type.
     */
    T create();
}
