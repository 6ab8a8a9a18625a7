/*
 * A router forwards debug and verbose calls to every router currently in LogForest.trees, so while
 * that array is empty nothing is passed on.
 */
package app.logging;

public final class LogRouter {

    public LogRouter() {
    }

    public void logDebug(String message, Object... args) {
        for (LogRouter tree:
             LogForest.trees) {
            tree.logDebug(message, args);
        }
    }

    public void logVerbose(String message, Object... args) {
        for (LogRouter tree:
                LogForest.trees) {
            tree.logVerbose(message, args);
        }
    }

}
