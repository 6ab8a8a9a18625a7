/*
 * Plays a looping hand animation that demonstrates two on-screen steps: finding the app's entry,
 * then turning on a switch. onCreate binds the views and, after a one-second delay, slides the
 * hand down to the middle of content. This activity is the listener of every animation it starts.
 * On each end, onAnimationEnd alternates on isFirstStep: the end of step one shows the switch and
 * slides the hand sideways, and the end of step two restores step one and replays the downward
 * slide. A tap on the root layout finishes the activity.
 */
package com.alvolor.all.language.speech.text.translator.activities;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvolor.all.language.speech.text.translator.R;
import app.base.listeners.SetCheckedRunnable;

public class PermissionAnimationActivity extends BaseActivity implements Animation.AnimationListener {
    public TextView noticeText;
    public TextView accessibilityText;
    public TextView offText;
    public ImageView arrowImage;
    public Switch toggleSwitch;
    public ConstraintLayout content;
    public ImageView handImage;
    public ConstraintLayout rootLayout;
    /**
     * halfHeight, targetY and handOffsetY are measured in the delayed runnable in onCreate.
     * handOffsetY is the vertical distance from the hand to the middle of content, and both later
     * animations reuse it.
     */
    public float halfHeight;
    public float targetY;
    public float handOffsetY;
    /**
     * Tells onAnimationEnd which step just ended, and is flipped on every animation end.
     */
    public boolean isFirstStep = true;

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.isFirstStep) {
            this.noticeText.setText("2.Turn on the button");
            this.accessibilityText.setVisibility(View.GONE);
            this.arrowImage.setVisibility(View.GONE);
            this.offText.setVisibility(View.GONE);
            this.toggleSwitch.setVisibility(View.VISIBLE);
            this.isFirstStep = false;
            // Moves only sideways at the lowered height. densityDpi / 160 is integer division, so
            // at 420 dpi it gives 2: with the hand at x 100 the shift is (2 * 77 + 100) / 2 = 127,
            // and at 480 dpi it is (3 * 77 + 100) / 2 = 165.5.
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, (((getResources().getDisplayMetrics().densityDpi / 160) * 77.0f) + this.handImage.getX()) / 2.0f, this.handOffsetY, this.handOffsetY);
            translateAnimation.setDuration(1000);
            translateAnimation.setRepeatCount(0);
            translateAnimation.setFillAfter(false);
            this.handImage.startAnimation(translateAnimation);
            // Runs 800 ms into the 1000 ms sideways slide, before that slide's end calls back into
            // this method.
            new Handler().postDelayed(new SetCheckedRunnable(this), 800);
            translateAnimation.setAnimationListener(this);
            return;
        }
        this.noticeText.setText("1.Find All Language Translator");
        this.accessibilityText.setVisibility(View.VISIBLE);
        this.arrowImage.setVisibility(View.VISIBLE);
        this.offText.setVisibility(View.VISIBLE);
        // Unchecks the switch so each round starts from the off state.
        this.toggleSwitch.setChecked(false);
        this.toggleSwitch.setVisibility(View.GONE);
        this.isFirstStep = true;
        // Repeats the first downward slide from the hand's laid-out spot, keeping the loop going
        // through this listener.
        TranslateAnimation lowerHandAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, this.handOffsetY);
        lowerHandAnimation.setDuration(900);
        lowerHandAnimation.setRepeatCount(0);
        lowerHandAnimation.setFillAfter(false);
        lowerHandAnimation.setAnimationListener(this);
        this.handImage.startAnimation(lowerHandAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The window feature has to be requested before super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Orientation is fixed to portrait only below Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(bundle);
        setContentView(R.layout.accessibility_req_acc_tip);
        this.noticeText = findViewById(R.id.tv_notice);
        this.accessibilityText = findViewById(R.id.tv_acc);
        this.offText = findViewById(R.id.tvOff);
        this.arrowImage = findViewById(R.id.ivArr);
        this.toggleSwitch = findViewById(R.id.sw);
        this.content = findViewById(R.id.content);
        this.handImage = findViewById(R.id.iv_hand);
        this.rootLayout = findViewById(R.id.root_layout);
        this.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionAnimationActivity.this.finish();
            }
        });
        // Delayed one second so content and the hand are laid out; an earlier read could still
        // give a height and position of 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: content at y 200 with height 301 gives halfHeight 150 (integer
                // division) and targetY 350. A hand at y 600 then gets handOffsetY -250, so it
                // moves up 250 px.
                halfHeight = content.getHeight() / 2;
                targetY = content.getY() + halfHeight;
                handOffsetY = targetY - handImage.getY();
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, handOffsetY);
                translateAnimation.setDuration(900);
                translateAnimation.setRepeatCount(0);
                // fillAfter keeps the hand at the lowered spot after this first slide, where the
                // sideways slide starts.
                translateAnimation.setFillAfter(true);
                translateAnimation.setAnimationListener(PermissionAnimationActivity.this);
                handImage.startAnimation(translateAnimation);
            }
        }, 1000);
    }
}
