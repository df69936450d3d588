/*
 * Placeholder for an empty coupon list. On construction it inflates the empty_view_coupon layout
 * into itself as children and does nothing else.
 */
package com.teltator.pokimall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.teltator.pokimall.R;

public class EmptyViewCoupon extends LinearLayout {

    public EmptyViewCoupon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.empty_view_coupon, this);

    }
}
