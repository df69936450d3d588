/*
 * Connects a ProductRecyclerAdapter.BaseViewHolder to the views of one inflated product card and
 * sends the card's taps back to the holder. The constructor looks up each view in source by
 * resource ID, casting where the field type needs it, and stores it in the holder's fields. It
 * also attaches debounced click listeners to the add-cart button and the card root, and both
 * listeners call onViewClicked. Those two views are also kept here so that unbind can detach their
 * listeners. Call unbind at most once after construction.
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

public class ProductRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled in; it is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private ProductRecyclerAdapter.BaseViewHolder target;

    /**
     * Kept only so that unbind can remove the listener set in the constructor.
     */
    private View addCartView;

    private View itemParentView;

    public ProductRecyclerAdapter$BaseViewHolder_ViewBinding(final ProductRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the ID is missing from source, so a layout that lacks
        // any of these views fails when the holder is built, not later during bind.
        target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
        target.itemTvSaving = Utils.findRequiredViewAsType(source, R.id.item_tv_saving, "field 'itemTvSaving'", TextView.class);
        target.itemTvPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_price, "field 'itemTvPrice'", TextView.class);
        target.itemTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_original_price, "field 'itemTvOriginalPrice'", TextView.class);
        target.itemTvSale = Utils.findRequiredViewAsType(source, R.id.item_tv_sale, "field 'itemTvSale'", TextView.class);
        // The add-cart view is fetched once and serves both as the btnAddCart field and as a click
        // source; the description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
        target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", ImageView.class);
        addCartView = view;
        // The debouncing listener ignores further taps until it re-enables itself on a later
        // frame, so a burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // itemLlSale and itemLlJpTip are declared as plain View in the holder, so no cast is
        // needed.
        target.itemLlSale = Utils.findRequiredView(source, R.id.item_ll_sale, "field 'itemLlSale'");
        target.itemLlJpTip = Utils.findRequiredView(source, R.id.item_ll_jp_tip, "field 'itemLlJpTip'");
        target.itemTvJpTip = Utils.findRequiredViewAsType(source, R.id.item_tv_jp_tip, "field 'itemTvJpTip'", TextView.class);
        target.itemLlComingSoon = Utils.findRequiredViewAsType(source, R.id.item_ll_coming_soon, "field 'itemLlComingSoon'", LinearLayout.class);
        target.itemTvComingSoon = Utils.findRequiredViewAsType(source, R.id.item_tv_coming_soon, "field 'itemTvComingSoon'", TextView.class);
        // item_parent has no holder field; it is looked up only so it can receive a click
        // listener.
        view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
        itemParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProductRecyclerAdapter.BaseViewHolder target = this.target;
        // target was cleared by the first call, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemImg = null;
        target.itemTvName = null;
        target.itemTvSaving = null;
        target.itemTvPrice = null;
        target.itemTvOriginalPrice = null;
        target.itemTvSale = null;
        target.btnAddCart = null;
        target.itemLlSale = null;
        target.itemLlJpTip = null;
        target.itemTvJpTip = null;
        target.itemLlComingSoon = null;
        target.itemTvComingSoon = null;

        // Removing the listeners means the views no longer hold the holder through the anonymous
        // listener classes.
        addCartView.setOnClickListener(null);
        addCartView = null;
        itemParentView.setOnClickListener(null);
        itemParentView = null;
    }
}
