/*
 * Reserves a gap after every item of a linear RecyclerView except the last, and paints gaps in a
 * chosen color. getItemOffsets sets the bottom (vertical) or right (horizontal) offset to
 * dividerSize. onDraw fills a rectangle of that thickness just past each visible child's bottom or
 * right edge using dividerPaint.
 */
package com.teltator.pokimall.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.teltator.pokimall.utils.DeviceUtils;

/**
 * Paints a divider with a color
 */
public class LinearDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerSize;
    private Paint dividerPaint;
    private int orientation = OrientationHelper.VERTICAL;

    public LinearDividerDecoration(Context context, float dividerDp, int orientation) {
        this(context, dividerDp, 0, orientation);
    }

    public LinearDividerDecoration(Context context, float dividerDp, int dividerColor, int orientation) {
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // A color of 0, which the three-argument constructor passes, leaves the paint transparent.
        // Any other value is read as a color resource id through ContextCompat.
        if (dividerColor == 0) {
            dividerPaint.setColor(Color.TRANSPARENT);
        } else {
            dividerPaint.setColor(ContextCompat.getColor(context, dividerColor));
        }

        this.orientation = orientation;
        // A thickness of 0 dp still yields a 1 px gap; other values are converted from dp to
        // pixels.
        if (dividerDp == 0) {
            this.dividerSize = 1;
        } else {
            this.dividerSize = DeviceUtils.dpToPx(dividerDp);
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // Only the adapter's final position gets no gap, so the list ends flush with its last
        // item.
        if (pos == state.getItemCount() - 1) {
            if (OrientationHelper.VERTICAL == orientation) {
                outRect.bottom = 0;
            } else {
                outRect.right = 0;
            }
        } else {
            if (OrientationHelper.VERTICAL == orientation) {
                outRect.bottom = dividerSize;
            } else {
                outRect.right = dividerSize;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final int count = parent.getChildCount();

        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);

            if (OrientationHelper.VERTICAL == orientation) {
                // Vertical dividers span the full parent width. Horizontal ones run from the top
                // down to the child's height.
                c.drawRect(0, child.getBottom(), parent.getWidth(),
                        child.getBottom() + dividerSize, dividerPaint);
            } else {
                c.drawRect(child.getRight(), 0, child.getRight() + dividerSize, child.getHeight(), dividerPaint);
            }
        }
    }
}
