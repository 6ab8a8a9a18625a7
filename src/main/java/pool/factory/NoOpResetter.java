/*
 * Leaves released objects untouched; Pools shares one instance as noopResetter.
 */
package pool.factory;

public class NoOpResetter implements Resetter<Object> {
    @Override
    public void reset(Object object) {
        // do nothing
    }
}
