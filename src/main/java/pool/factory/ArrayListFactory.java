/*
 * Builds a new, empty raw ArrayList on every create() call.
 */
package pool.factory;

import java.util.ArrayList;

public class ArrayListFactory implements Factory {


    @Override
    public Object create() {
        return new ArrayList();
    }
}
