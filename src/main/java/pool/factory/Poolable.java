package pool.factory;

/**
 * Interface for managing poolable objects.
 */
public interface Poolable {

    /**
     * Returns a {@link ReleaseGuard}
     **/
    ReleaseGuard getGuard();
}
