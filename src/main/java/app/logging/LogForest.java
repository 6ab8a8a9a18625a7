/*
 * Holds a shared volatile array of routers, which starts empty, and one router instance.
 * logVerbose forwards a message and its arguments to each router in that array.
 */
package app.logging;

import java.util.Objects;

public abstract class LogForest {
    public static final LogRouter[] EMPTY_TREES = new LogRouter[0];
    public static volatile LogRouter[] trees;

    public static final LogRouter tree;

    static {
        trees = EMPTY_TREES;
        tree = new LogRouter();
    }

    public static void logVerbose(String message, Object... args) {
        Objects.requireNonNull(tree);
        for (LogRouter router : trees) {
            router.logVerbose(message, args);
        }
    }
}
