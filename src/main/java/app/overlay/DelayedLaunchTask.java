package app.overlay;

import android.os.Handler;
import android.os.Looper;

import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

/**
 * Stateless shared instance, posted by DragTouchListener without allocating.
 */
public final class DelayedLaunchTask implements Runnable {
      public static final DelayedLaunchTask instance=new DelayedLaunchTask();

        @Override
        public final void run() {
            final int flag = TouchTranslatorService.initialFlag;
            new Handler(Looper.getMainLooper()).postDelayed(NoOpRunnable.INSTANCE, 500);
        }
    }
