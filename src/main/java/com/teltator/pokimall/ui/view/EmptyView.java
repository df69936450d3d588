/*
 * Placeholder for empty content. It inflates the empty_view layout into itself and applies the app
 * font to that layout's empty-text label through FontUtils.
 */
package com.teltator.pokimall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.FontUtils;

public class EmptyView extends LinearLayout {

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated layout as children of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.empty_view, this);
        TextView emptyText = view.findViewById(R.id.empty_text_view);
        FontUtils.applyFont(true,emptyText);
    }
}
