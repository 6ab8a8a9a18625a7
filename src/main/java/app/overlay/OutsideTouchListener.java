/*
 * Touch handler that closes the overlay menu when a touch lands outside the menu's on-screen
 * rectangle. On every touch it also clears the ball's click listener and restores the normal ball
 * icon. It always consumes the event.
 */
package app.overlay;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class OutsideTouchListener implements View.OnTouchListener {
        public final TouchTranslatorService service;

    public OutsideTouchListener(TouchTranslatorService service) {
        this.service = service;
    }

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            if (this.service.searchBallView != null) {
                this.service.searchBallView.setOnClickListener(null);
            }
            this.service.ballIcon.setImageResource(R.mipmap.ic_ball);
            int[] location = new int[2];
            int rootX;
            int rootY;
            this.service.searchBallView.getLocationOnScreen(location);
            // The location array ends up holding the menu's screen origin, and only that origin is
            // used for the bounds test.
            this.service.menuView.getLocationOnScreen(location);
            rootX = location[0];
            rootY = location[1];
            // Edges count as inside. For example, origin (100, 300), width 400 and height 200: a
            // touch at (550, 350) is outside because 550 > 500. Layout width and height must be
            // pixel sizes; a negative constant such as WRAP_CONTENT shrinks the rectangle.
            boolean touchInsideRootView =
                    motionEvent.getRawX() >= rootX &&
                            motionEvent.getRawY() >= rootY &&
                            motionEvent.getRawX() <= rootX + this.service.menuView.getLayoutParams().width &&
                            motionEvent.getRawY() <= rootY + this.service.menuView.getLayoutParams().height;

            // The window-token check skips removeView when the menu is no longer attached to a
            // window.
            if (!touchInsideRootView && service.menuView.getWindowToken() != null) {
                service.windowManager.removeView(service.menuView);
            }
            new Handler().postDelayed(() -> {
            }, 100);
            return true;
        }

}
