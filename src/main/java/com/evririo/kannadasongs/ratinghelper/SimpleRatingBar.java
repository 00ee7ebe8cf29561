/*
 * Package-private contract for a star rating widget: reading and setting the rating, star count
 * and spacing, and the empty and filled star images, given either as resource ids or as drawables.
 */
package com.evririo.kannadasongs.ratinghelper;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

interface SimpleRatingBar {
    float getRating();

    void setRating(float rating);

    void setEmptyDrawableRes(@DrawableRes int drawableRes);

    void setFilledDrawableRes(@DrawableRes int drawableRes);

    void setEmptyDrawable(Drawable emptyDrawable);

    void setFilledDrawable(Drawable filledDrawable);

    void setNumStars(int numStars);

    int getNumStars();

    int getStarPadding();

    void setStarPadding(int starPadding);
}
