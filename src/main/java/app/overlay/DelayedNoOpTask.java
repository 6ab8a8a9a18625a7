/*
 * Schedules NoOpRunnable.INSTANCE on the main thread 500 ms after each run.
 */
package app.overlay;

import android.os.Handler;
import android.os.Looper;

/**
 * Stateless shared instance, posted by DragTouchListener without allocating.
 */
public final class DelayedNoOpTask implements Runnable {
      public static final DelayedNoOpTask instance=new DelayedNoOpTask();

        @Override
        public final void run() {
            // Uses the main looper, so posting works from any calling thread.
            new Handler(Looper.getMainLooper()).postDelayed(NoOpRunnable.INSTANCE, 500);
        }
    }
