/*
 * Binds a SaleTodayRecyclerAdapter row holder's fields to the views of its item layout and sends
 * clicks on the row parent and on the add-to-cart button to the holder's onViewClicked. Unlike the
 * other row bindings, item_parent is also stored on the holder, because its constructor resizes
 * it. unbind clears the fields and listeners and can run only once.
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

public class SaleTodayRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private SaleTodayRecyclerAdapter.BaseViewHolder target;

    /**
     * Kept only so unbind can remove the row's click listener.
     */
    private View itemParentView;

    private View btnAddCartView;

    public SaleTodayRecyclerAdapter$BaseViewHolder_ViewBinding(
            final SaleTodayRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        View view;
        // The parent is found once, then cast to LinearLayout for the field and given a listener;
        // a missing id or a wrong type throws here.
        view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
        target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
        itemParentView = view;
        // Debounced, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Required lookups: each throws at bind time, naming the field, if the layout lacks the
        // id.
        target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
        target.itemTvPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_price, "field 'itemTvPrice'", TextView.class);
        target.itemTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_original_price, "field 'itemTvOriginalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
        target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", ImageView.class);
        btnAddCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SaleTodayRecyclerAdapter.BaseViewHolder target = this.target;
        // Guards against a second call, which would otherwise find null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemParent = null;
        target.itemImg = null;
        target.itemTvName = null;
        target.itemTvPrice = null;
        target.itemTvOriginalPrice = null;
        target.btnAddCart = null;

        // Detaching the listeners stops the views from reaching the holder through the anonymous
        // classes.
        itemParentView.setOnClickListener(null);
        itemParentView = null;
        btnAddCartView.setOnClickListener(null);
        btnAddCartView = null;
    }
}
