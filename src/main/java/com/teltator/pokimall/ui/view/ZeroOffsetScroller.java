/*
 * Smooth scroller that, on both axes, lines up the target item's start edge with the start of the
 * RecyclerView instead of scrolling only far enough to reveal it.
 */
package com.teltator.pokimall.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class ZeroOffsetScroller extends LinearSmoothScroller {
    public ZeroOffsetScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
