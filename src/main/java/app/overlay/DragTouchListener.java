/*
 * Drives the floating search ball from raw touch events. On DOWN it cancels pending fade and sleep
 * callbacks and records the touch and ball start points in the service. Each MOVE sets the window
 * position to start plus finger offset, and at most every 550 ms may scan the last accessibility
 * root node under the ball. On UP a drag is clamped vertically and snapped to an edge. Otherwise,
 * if the ball moved, it slides toward x = 0 over 200 ms. Delayed tasks then restore the ball icon.
 * All of this state lives in fields of the shared TouchTranslatorService.
 */
package app.overlay;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.alvolor.all.language.speech.text.translator.R;
import com.alvolor.all.language.speech.text.translator.services.RecognizeTextService;
import com.alvolor.all.language.speech.text.translator.services.TouchTranslatorService;

public final class DragTouchListener implements View.OnTouchListener {

          public final TouchTranslatorService service;


        public DragTouchListener(TouchTranslatorService service) {
            this.service = service;

        }
    @Override
        public final boolean onTouch(View view, MotionEvent ev) {

            // The gesture detector sees every event first, including ones this method later
            // ignores because the ball view is null.
            service.gestureDetector.onTouchEvent(ev);
         VelocityTracker tracker = service.velocityTracker;
            int rawX = (int) ev.getRawX();
            int rawY = (int) ev.getRawY();
            View searchBallView = service.searchBallView;
            if (searchBallView != null) {
                WindowManager.LayoutParams ballIconParams = (WindowManager.LayoutParams) searchBallView.getLayoutParams();
                // Each event is added to the tracker before the switch, so the velocity computed
                // on MOVE includes the current point.
                tracker.addMovement(ev);
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (ballIconParams != null) {
                            // Cancels a pending fade or sleep, so the ball does not jump or fade
                            // while held.
                            service.fadeHandler.removeCallbacks(service.fadeRunnable);
                            service.sleepHandler.removeCallbacks(service.sleepRunnable);
                            // Raw touch point and ball start position. MOVE computes the new
                            // position as start + (raw - touch start).
                            service.touchStartX = rawX;
                            service.touchStartY = rawY;
                            service.ballStartX = ballIconParams.x;
                            service.ballStartY = ballIconParams.y;
                            service.searchingView.setVisibility(View.INVISIBLE);
                            service.ballIcon.setVisibility(View.VISIBLE);
                            // dragAnchor 0 means no movement yet. MOVE sets it to 2, and UP
                            // animates the ball only when it is nonzero.
                            service.dragAnchor = 0;
                            service.ballIcon.setImageResource(R.mipmap.ic_trans_ball_searching);
                            service.ballIcon.setAlpha(1.0f);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (service.searchBallView != null) {
                            // Lifting the finger clears the highlight and restarts the 4-second
                            // fade timer that DOWN cancelled.
                            service.highlightBounds = null;
                            service.fadeHandler.postDelayed(service.fadeRunnable, 4000);
                            if (service.isDragging) {
                                service.isDragging = false;
                                int deltaY = rawY - service.touchStartY;
                                int offsetY = service.ballStartY + deltaY;
                                // 25 dp converted to pixels and rounded up; at density 2.75 this
                                // gives ceil(68.75) = 69.
                                int actionBarHeight = (int) Math.ceil(25 * service.getApplicationContext().getResources().getDisplayMetrics().density);
                                // The clamp keeps the ball between the top and the screen bottom
                                // minus the bar and ball height. For example, screen height 2000,
                                // bar 69, ball 150 and offsetY 1900: 1900 + 219 > 2000, so offsetY
                                // becomes 1781.
                                if (offsetY < 0) {
                                    offsetY = 0;
                                } else if (service.searchBallView != null && offsetY + actionBarHeight + service.searchBallView.getHeight() > service.screenSize.y) {
                                    offsetY = service.screenSize.y - (actionBarHeight + service.searchBallView.getHeight());
                                }
                                ballIconParams.y = offsetY;
                                // autoHideEnabled is now true, so the following block runs as well
                                // and snaps again at snapX.
                                service.autoHideEnabled = true;
                                service.snapX = rawX;
                                service.ballYPosition = offsetY;
                                service.snapBallToEdge(rawX);
                                Handler handler = new Handler();
                                handler.removeMessages(0);
                                // The post has zero delay; DelayedBallTask itself adds the 500 ms
                                // before the icon is restored.
                                handler.postDelayed(new DelayedBallTask(service), 0);
                            }
                            if (service.autoHideEnabled) {
                                service.snapBallToEdge(service.snapX);
                                Handler handler = new Handler();
                                handler.removeMessages(0);
                                handler.postDelayed(new DelayedRelayTask(service), 0);
                            } else if (service.dragAnchor != 0) {
                                ValueAnimator animatorX = ValueAnimator.ofInt(service.searchBallParams.x, 0);
                                ValueAnimator animatorY = ValueAnimator.ofInt(service.searchBallParams.y, (service.getResources().getDisplayMetrics().heightPixels / 2) - (service.getResources().getDisplayMetrics().heightPixels / 3));
                                animatorY.addUpdateListener(new YPositionUpdater(service));
                                animatorX.addUpdateListener(new XPositionUpdater(service));
                                animatorX.setDuration(200);
                                animatorY.setDuration(200);
                                animatorX.start();
                                animatorY.start();
                                Handler handler = new Handler();
                                handler.removeMessages(0);
                                handler.postDelayed(DelayedNoOpTask.instance, 0);
                                handler.postDelayed(new DelayedOverlayTask(service), 0);
                                // Returning here skips the invalidate below; the animators drive
                                // the relayouts instead.
                                return true;
                            }
                        }
                        View mainSearchBallView = service.searchBallView;
                        if (mainSearchBallView == null) break;
                        mainSearchBallView.invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        VelocityTracker velocityTracker = service.velocityTracker;
                        // Velocity is measured in pixels per 300 ms, so the threshold of 80 below
                        // is in those units.
                        velocityTracker.computeCurrentVelocity(300);
                        float xVelocity = velocityTracker.getXVelocity();
                        float yVelocity = velocityTracker.getYVelocity();
                        // Marks that the ball moved, which UP uses to choose the slide animation.
                        service.dragAnchor = 2;
                        View movingBallView = service.searchBallView;
                        if (movingBallView != null) {
                            WindowManager.LayoutParams params = (WindowManager.LayoutParams) movingBallView.getLayoutParams();
                            // Position is start plus finger offset. For example, ballStartX 100,
                            // touchStartX 500 and raw X 560 give x = 160.
                            params.x = service.ballStartX + (int) (ev.getRawX() - service.touchStartX);
                            params.y = service.ballStartY + (int) (ev.getRawY() - service.touchStartY);
                            // The scan is throttled to once per 550 ms. The OR means one slow axis
                            // is enough to trigger it. lastTouchTime advances whenever the window
                            // passes, even if no scan ran.
                            if (System.currentTimeMillis() - service.lastTouchTime > 550) {
                                if (Math.abs(xVelocity) < 80.0f || Math.abs(yVelocity) < 80.0f) {
                                    // A static root node from RecognizeTextService; when it is
                                    // null, no scan is done.
                                    AccessibilityNodeInfo rootNode = RecognizeTextService.lastRootNode;
                                    if (rootNode != null) {
                                        service.scanNodeTree(rootNode);
                                    }
                                }
                                service.lastTouchTime = System.currentTimeMillis();
                            }
                            View searchBallViewMine = service.searchBallView;
                            if (searchBallViewMine != null) {
                                service.windowManager.updateViewLayout(searchBallViewMine, params);
                                return true;
                            }
                        }
                        return true;
                    // Other actions, such as CANCEL, only redraw the ball.
                    default:
                        View otherBallView = service.searchBallView;
                        if (otherBallView != null) {
                            otherBallView.invalidate();
                        }
                        break;
                }
            }
            // The event is always consumed, so views under the ball never receive it.
            return true;
        }
    }
