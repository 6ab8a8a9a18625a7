/*
 * A shared Runnable whose run does nothing, held in INSTANCE.
 */
package app.overlay;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override // java.lang.Runnable
    public final void run() {
    }
}
