/*
 * Declares only the inflation constructor.
 */
package com.southernbox.parallaxrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the ParallaxRecyclerView library, which no registry here serves: a plain
 * RecyclerView, without the parallax scrolling of its rows.
 */
public class ParallaxRecyclerView extends RecyclerView {

    public ParallaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
