/*
 * Draws a rating as a horizontal row of ImageView children, one per star, and makes each child a
 * button for its own rating. The children are the only record of the star count: setNumStars
 * rebuilds them, getNumStars counts them, and setRating repaints them from the stored rating.
 * Every change of drawable or star count reapplies that rating.
 */
package com.evririo.kannadasongs.ratinghelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.evririo.kannadasongs.R;

/**
 * A row of numStars stars: the first "rating" whole stars are drawn filled, the rest empty. Tapping
 * the n-th star sets the rating to n and tells the listener.
 */
public class StarRatingBar extends LinearLayout implements SimpleRatingBar {

    private float rating;
    private int starPadding;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private OnRatingChangeListener onRatingChangeListener;

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyDrawable = ContextCompat.getDrawable(context, R.drawable.star_empty);
        filledDrawable = ContextCompat.getDrawable(context, R.drawable.star_filled);
        // 4 dp in pixels: at density 2.0 this is 8, and at 1.5 it is 6.
        starPadding = Math.round(4 * getResources().getDisplayMetrics().density);
        // Must come after the drawables and padding are set, because building the stars pads each
        // one and paints it through setRating.
        setNumStars(5);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    public float getRating() {
        return rating;
    }

    @Override
    public void setRating(float rating) {
        this.rating = rating;
        // Star i is filled when i + 1 <= rating: a rating of 3.5 fills stars 1 to 3 and leaves the
        // fourth empty, and 0 leaves all of them empty.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i + 1 <= rating ? filledDrawable : emptyDrawable);
        }
    }

    @Override
    public void setEmptyDrawableRes(@DrawableRes int drawableRes) {
        setEmptyDrawable(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    @Override
    public void setFilledDrawableRes(@DrawableRes int drawableRes) {
        setFilledDrawable(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    @Override
    public void setEmptyDrawable(Drawable emptyDrawable) {
        this.emptyDrawable = emptyDrawable;
        setRating(rating);
    }

    @Override
    public void setFilledDrawable(Drawable filledDrawable) {
        this.filledDrawable = filledDrawable;
        setRating(rating);
    }

    @Override
    public void setNumStars(int numStars) {
        // Old stars are removed first, so calling this again gives exactly numStars children; the
        // rating is kept and repainted at the end.
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            // A copy made on each pass, so every listener keeps its own star number instead of the
            // loop counter.
            final int stars = i + 1;
            ImageView star = new ImageView(getContext());
            star.setPadding(starPadding, starPadding, starPadding, starPadding);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The star is painted before the listener runs, so the listener already sees
                    // the new value through getRating.
                    setRating(stars);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(StarRatingBar.this, stars);
                    }
                }
            });
            addView(star);
        }
        setRating(rating);
    }

    @Override
    public int getNumStars() {
        return getChildCount();
    }

    @Override
    public int getStarPadding() {
        return starPadding;
    }

    @Override
    public void setStarPadding(int starPadding) {
        this.starPadding = starPadding;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setPadding(starPadding, starPadding, starPadding, starPadding);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(StarRatingBar ratingBar, float rating);
    }
}
