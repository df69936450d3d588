/*
 * Connects a product card holder to its row layout. The constructor finds the parent view, the
 * image and the three text views by id and stores them in the holder's fields. It also sends
 * debounced clicks on the parent view to the holder's onViewClicked. unbind undoes this by nulling
 * the fields and removing the click listener, and it may run only once for each binding.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class HomeProductRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private HomeProductRecyclerAdapter.BaseViewHolder target;

    /**
     * Kept only so unbind can remove the listener it set on the parent view.
     */
    private View itemParentView;

    public HomeProductRecyclerAdapter$BaseViewHolder_ViewBinding(final HomeProductRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout, and the description string is
        // what the error message names.
        view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
        target.itemParent = view;
        itemParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
        target.itemTvPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_price, "field 'itemTvPrice'", TextView.class);
        target.itemTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_original_price, "field 'itemTvOriginalPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeProductRecyclerAdapter.BaseViewHolder target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemParent = null;
        target.itemImg = null;
        target.itemTvName = null;
        target.itemTvPrice = null;
        target.itemTvOriginalPrice = null;

        itemParentView.setOnClickListener(null);
        itemParentView = null;
    }
}
