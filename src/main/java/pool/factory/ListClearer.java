/*
 * Resets pooled lists by clearing them; non-List objects throw ClassCastException.
 */
package pool.factory;

import java.util.List;

public class ListClearer implements Resetter {
    @Override
    public void reset(Object object) {
        ((List) object).clear();
    }
}
