package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for SimpleRatingBar's base view (not served by the registry): a row of five star
 * ImageViews. Tapping the i-th star sets the rating to i and tells the listener (fromUser true).
 * Until the app sets its own drawables, the framework's star drawables are used.
 */
public class BaseRatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private final ImageView[] stars = new ImageView[NUM_STARS];
    private int emptyDrawableRes = android.R.drawable.btn_star_big_off;
    private int filledDrawableRes = android.R.drawable.btn_star_big_on;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            final int starRating = i + 1;
            ImageView star = new ImageView(context);
            star.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            star.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            star.setClickable(true);
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeRatingByUser(starRating);
                }
            });
            stars[i] = star;
            addView(star);
        }
        updateStars();
    }

    public void setEmptyDrawableRes(int res) {
        this.emptyDrawableRes = res;
        updateStars();
    }

    public void setFilledDrawableRes(int res) {
        this.filledDrawableRes = res;
        updateStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public float getRating() {
        return rating;
    }

    private void changeRatingByUser(float newRating) {
        rating = newRating;
        updateStars();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, true);
        }
    }

    private void updateStars() {
        for (int i = 0; i < NUM_STARS; i++) {
            stars[i].setImageResource(i < rating ? filledDrawableRes : emptyDrawableRes);
        }
    }
}
