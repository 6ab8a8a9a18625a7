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

/**
 * Drag handling for the floating ball. It also scans the screen's node tree while the ball moves
 * slowly.
 */
public final class DragTouchListener implements View.OnTouchListener {

          public final TouchTranslatorService self;


        public DragTouchListener(TouchTranslatorService self) {
            this.self = self;

        }
    @Override
        public final boolean onTouch(View view, MotionEvent ev) {
            TouchTranslatorService touchTranslatorService = this.self;

            // Every event reaches the gesture detector first, whatever happens below.
            touchTranslatorService.gestureDetector.onTouchEvent(ev);
         VelocityTracker tracker = touchTranslatorService.velocityTracker;
            int rawX = (int) ev.getRawX();
            int rawY = (int) ev.getRawY();
            View searchBallView = self.searchBallView;
            if (searchBallView != null) {
                WindowManager.LayoutParams ballIconParams = (WindowManager.LayoutParams) searchBallView.getLayoutParams();
                // Every event is added, so velocities computed on MOVE cover the whole gesture.
                tracker.addMovement(ev);
                // 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE.
                switch (ev.getAction()) {
                    case 0:
                        if (ballIconParams != null) {
                            // Cancels a pending fade or snap, so the ball does not jump or fade
                            // while held.
                            touchTranslatorService.fadeHandler.removeCallbacks(self.fadeRunnable);
                            touchTranslatorService.snapHandler.removeCallbacks(self.snapRunnable);
                            // Raw touch point and ball start position. MOVE computes the new
                            // position as start + (raw - saved).
                            touchTranslatorService.savedOffsetX = rawX;
                            self.savedOffsetY = rawY;
                            touchTranslatorService.dragStartX = ballIconParams.x;
                            touchTranslatorService.dragStartY = ballIconParams.y;
                            touchTranslatorService.searchingView.setVisibility(View.INVISIBLE);
                            touchTranslatorService.ballIcon.setVisibility(View.VISIBLE);
                            touchTranslatorService.dragAnchor = 0;
                            touchTranslatorService.ballIcon.setImageResource(R.mipmap.ic_trans_ball_searching);
                            touchTranslatorService.ballIcon.setAlpha(1.0f);
                        }
                        break;
                    case 1:
                        if (touchTranslatorService.searchBallView != null) {
                            touchTranslatorService.highlightBounds = null;
                            // The ball fades 4000 ms after release unless the next DOWN cancels
                            // this.
                            touchTranslatorService.fadeHandler.postDelayed(self.fadeRunnable, 4000);
                            if (self.isDragging) {
                                touchTranslatorService.isDragging = false;
                                int deltaY = rawY - self.savedOffsetY;
                                int offsetY = self.dragStartY + deltaY;
                                // About 25 dp, rounded up. At density 2.75 that is ceil(68.75) =
                                // 69 px.
                                int actionBarHeight = (int) Math.ceil((double) (25 * self.getApplicationContext().getResources().getDisplayMetrics().density));
                                // Clamps y to [0, screen height - (bar + ball height)]. With a
                                // 2400 px screen and a 150 px ball, y stays in [0, 2181].
                                if (offsetY < 0) {
                                    offsetY = 0;
                                } else if (self.searchBallView != null && offsetY + actionBarHeight + self.searchBallView.getHeight() > self.screenSize.y) {
                                    offsetY = self.screenSize.y - (actionBarHeight + self.searchBallView.getHeight());
                                }
                                ballIconParams.y = offsetY;
                                self.autoHideEnabled = true;
                                touchTranslatorService.snapX = rawX;
                                touchTranslatorService.ballYPosition = offsetY;
                                // snapX is saved first because the autoHideEnabled branch below
                                // snaps again using it.
                                self.snapBallToEdge(rawX);
                                Handler handler = new Handler();
                                handler.removeMessages(0);
                                // Posted with 0 delay. DelayedBallTask then waits 500 ms before
                                // restoring the idle image.
                                handler.postDelayed(new DelayedBallTask(self), 0);
                            }
                            // Always true right after a drag, because the branch above sets it.
                            if (touchTranslatorService.autoHideEnabled) {
                                self.snapBallToEdge(self.snapX);
                                Handler handler = new Handler();
                                handler.removeMessages(0);
                                handler.postDelayed(new DelayedRelayTask(self), 0);
                            } else if (touchTranslatorService.dragAnchor != 0) {
                                ValueAnimator animatorX = ValueAnimator.ofInt(touchTranslatorService.searchBallParams.x, 0);
                                // Target y is h/2 - h/3 in integer pixels. For 2400 px that is
                                // 1200 - 800 = 400.
                                ValueAnimator animatorY = ValueAnimator.ofInt(touchTranslatorService.searchBallParams.y, (touchTranslatorService.getResources().getDisplayMetrics().heightPixels / 2) - (touchTranslatorService.getResources().getDisplayMetrics().heightPixels / 3));
                                animatorY.addUpdateListener(new YPositionUpdater(self));
                                animatorX.addUpdateListener(new XPositionUpdater(self));
                                animatorX.setDuration(200);
                                animatorY.setDuration(200);
                                animatorX.start();
                                animatorY.start();
                                Handler handler = new Handler();
                                handler.removeMessages(0);
                                handler.postDelayed(DelayedLaunchTask.instance, 0);
                                handler.postDelayed(new DelayedOverlayTask(self), 0);
                                // Returns early, so the invalidate below is skipped on this path.
                                return true;
                            }
                        }
                        View mainSearchBallView = self.searchBallView;
                        if (mainSearchBallView == null) break;
                        mainSearchBallView.invalidate();
                        break;
                    case 2:
                        VelocityTracker velocityTracker = touchTranslatorService.velocityTracker;
                        // Units of 300 means the velocities are pixels per 300 ms.
                        velocityTracker.computeCurrentVelocity(300);
                        float xVelocity = velocityTracker.getXVelocity();
                        float yVelocity = velocityTracker.getYVelocity();
                        // A nonzero dragAnchor marks the touch as moved. UP checks it.
                        self.dragAnchor = 2;
                        View movingBallView = self.searchBallView;
                        if (movingBallView != null) {
                            WindowManager.LayoutParams params = (WindowManager.LayoutParams) movingBallView.getLayoutParams();
                            params.x = touchTranslatorService.dragStartX + (int) (ev.getRawX() - touchTranslatorService.savedOffsetX);
                            params.y = self.dragStartY + (int) (ev.getRawY() - self.savedOffsetY);
                            // Throttle: at most one scan per 550 ms window. lastTouchTime advances
                            // each window even when no scan runs.
                            if (System.currentTimeMillis() - touchTranslatorService.lastTouchTime > 550) {
                                // With ||, a scan runs if either axis is below 80 px per 300 ms,
                                // not only when both are.
                                if (Math.abs(xVelocity) < 80.0f || Math.abs(yVelocity) < 80.0f) {
                                    // A static root node kept by RecognizeTextService. The scan is
                                    // skipped until one exists.
                                    AccessibilityNodeInfo rootNode = RecognizeTextService.lastRootNode;
                                    if (rootNode != null) {
                                        touchTranslatorService.scanNodeTree(rootNode);
                                    }
                                }
                                touchTranslatorService.lastTouchTime = System.currentTimeMillis();
                            }
                            View searchBallViewMine = self.searchBallView;
                            if (searchBallViewMine != null) {
                                touchTranslatorService.windowManager.updateViewLayout(searchBallViewMine, params);
                                return true;
                            }
                        }
                        return true;
                    default:
                        View otherBallView = self.searchBallView;
                        if (otherBallView != null) {
                            otherBallView.invalidate();
                        }
                        break;
                }
            }
            // Always consumes the event, so the view gets no click or long-click from the default
            // path.
            return true;
        }
    }
