/*
 * The released flag is volatile so other threads see it, and checkNotReleased throws once it is
 * set.
 */
package pool.factory;

public class ReleaseGuard {

    public volatile boolean released;

    public void checkNotReleased() {
        if (released)
            throw new IllegalStateException("Already released");
    }
}
