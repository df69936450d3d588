/*
 * Gives grid items fixed gaps between rows and columns and leaves the outer edges flush, after
 * skipping a number of leading header items. Positions are shifted by headerCount so the first
 * non-header item has index 0. isLastRow, isFirstColumn and isLastColumn use that index and
 * spanCount to decide which sides get spacing. In vertical orientation rows stack downward, and
 * the horizontal case swaps the roles of bottom/right and left/top.
 */
package com.teltator.pokimall.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.teltator.pokimall.utils.DeviceUtils;

/**
 * Adds spacing between the items of a grid
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int orientation = OrientationHelper.VERTICAL;
    private int spanCount;
    private int headerCount;

    public GridSpacingItemDecoration(Context context, int spanCount,
                                     int headerCount, float spacing) {
        this(context, spanCount, headerCount, spacing, OrientationHelper.VERTICAL);
    }

    public GridSpacingItemDecoration(Context context, int spanCount,
                                     int headerCount, float spacing, int orientation) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.headerCount = headerCount;
        // A spacing of 0 dp becomes 1 px; any other value is converted from dp to pixels.
        if (spacing == 0) {
            this.spacing = 1;
        } else {
            this.spacing = DeviceUtils.dpToPx(spacing);
        }

    }

    /**
     * is index in the last row ?
     */
    private boolean isLastRow(int index, int listSize) {
        // Example with spanCount 3 and 7 items: 7 % 3 = 1, so the last row starts at 7 - 1 = 6 and
        // only index 6 is in it. With 6 items the remainder is 0, a full span is subtracted, and
        // indices 3 to 5 form the last row.
        int lastSpanCount = listSize % spanCount;
        int lastLineIndex = listSize - (lastSpanCount == 0 ? spanCount : lastSpanCount);
        return index >= lastLineIndex;
    }

    private boolean isFirstColumn(int index) {
        return (index % spanCount == 0);
    }

    /**
     * is index at line end ?
     */
    private boolean isLastColumn(int index) {
        return (index % spanCount == (spanCount - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // skip header views
        int pos = parent.getChildAdapterPosition(view);
        if (pos < headerCount) {
            return;
        }

        // The item count also excludes headers, so the last-row test uses the same header-free
        // indexing as pos.
        if (isLastRow(pos - headerCount, state.getItemCount() - headerCount)) {
            if (OrientationHelper.VERTICAL == orientation) {
                outRect.bottom = 0;
            } else {
                outRect.right = 0;
            }
        } else {
            if (OrientationHelper.VERTICAL == orientation) {
                outRect.bottom = spacing;
            } else {
                outRect.right = spacing;
            }
        }

        // Column gaps are split into half spacing on each facing side. Edge columns get 0 on their
        // outer side and inner columns get half on both sides. For example, spacing 10 puts 5 px
        // on each side, so neighbours sit 10 px apart; spacing 5 gives 2 px per side because of
        // integer division.
        if (isFirstColumn(pos - headerCount)) {
            if (OrientationHelper.VERTICAL == orientation) {
                outRect.left = 0;
                outRect.right = spacing / 2;
            } else {
                outRect.top = 0;
                outRect.bottom = spacing / 2;
            }
        } else if (isLastColumn(pos - headerCount)){
            if (OrientationHelper.VERTICAL == orientation) {
                outRect.right = 0;
                outRect.left = spacing / 2;
            } else {
                outRect.bottom = 0;
                outRect.top = spacing / 2;
            }
        } else {
            if (OrientationHelper.VERTICAL == orientation) {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            } else {
                outRect.top = spacing / 2;
                outRect.bottom= spacing / 2;
            }
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * The new count is read on later getItemOffsets calls, so offsets change only when items are
     * laid out again.
     */
    public void setHeaderCount(int count) {
        this.headerCount = count;
    }
}
