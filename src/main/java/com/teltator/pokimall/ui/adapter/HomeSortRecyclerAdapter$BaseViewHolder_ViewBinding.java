/*
 * Connects the category holder to its layout. The constructor finds the parent LinearLayout, icon
 * and label by id, stores them in the holder and sends debounced clicks on the parent to
 * onViewClicked. unbind nulls those fields, removes the listener and throws if it runs twice.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class HomeSortRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private HomeSortRecyclerAdapter.BaseViewHolder target;

    private View itemParentView;

    public HomeSortRecyclerAdapter$BaseViewHolder_ViewBinding(final HomeSortRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
        // castView checks that the parent view is a LinearLayout, as the holder field requires,
        // and throws otherwise.
        target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
        itemParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgSort = Utils.findRequiredViewAsType(source, R.id.img_sort, "field 'imgSort'", ImageView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeSortRecyclerAdapter.BaseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemParent = null;
        target.imgSort = null;
        target.tvSort = null;

        itemParentView.setOnClickListener(null);
        itemParentView = null;
    }
}
