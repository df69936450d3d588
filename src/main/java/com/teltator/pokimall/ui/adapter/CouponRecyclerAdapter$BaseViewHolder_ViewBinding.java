/*
 * Connects the views of one coupon row to the fields of a CouponRecyclerAdapter.BaseViewHolder and
 * sends its clicks back to that holder. The constructor looks up each required view by id in the
 * inflated row and stores it in the holder's field. It gives the button, the arrow and the
 * tip-detail area debouncing click listeners, and each of those listeners calls the holder's
 * onViewClicked. Those three views are also kept here so that unbind can remove their listeners.
 * unbind then clears the holder's fields and works only once.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class CouponRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled in. It becomes null in unbind, which is how a second unbind call is
     * detected.
     */
    private CouponRecyclerAdapter.BaseViewHolder target;

    /**
     * Kept only so that unbind can remove the click listeners attached below.
     */
    private View itemBtnView;
    private View itemBtnArrowView;
    private View tipView;

    public CouponRecyclerAdapter$BaseViewHolder_ViewBinding(final CouponRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        // A required lookup fails with an error if the id is missing from the row or the view has
        // the wrong type. The quoted text names the field in that error.
        target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", ImageView.class);
        target.itemRlCoupon = Utils.findRequiredViewAsType(source, R.id.item_rl_coupon, "field 'itemRlCoupon'", RelativeLayout.class);
        target.itemTvDiscount = Utils.findRequiredViewAsType(source, R.id.item_tv_discount, "field 'itemTvDiscount'", TextView.class);
        target.itemTvType = Utils.findRequiredViewAsType(source, R.id.item_tv_type, "field 'itemTvType'", TextView.class);
        target.itemLlContent = Utils.findRequiredViewAsType(source, R.id.item_ll_content, "field 'itemLlContent'", LinearLayout.class);
        target.itemTvDesc = Utils.findRequiredViewAsType(source, R.id.item_tv_desc, "field 'itemTvDesc'", TextView.class);
        target.itemTvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'itemTvTime'", TextView.class);
        target.itemTvStock = Utils.findRequiredViewAsType(source, R.id.item_tv_stock, "field 'itemTvStock'", TextView.class);
        View view;
        // This view needs both a field and a listener, so it is looked up once and then cast
        // separately for the field.
        view = Utils.findRequiredView(source, R.id.item_btn, "field 'itemBtn' and method 'onViewClicked'");
        target.itemBtn = Utils.castView(view, R.id.item_btn, "field 'itemBtn'", TextView.class);
        itemBtnView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_btn_arrow, "field 'itemBtnArrow' and method 'onViewClicked'");
        target.itemBtnArrow = Utils.castView(view, R.id.item_btn_arrow, "field 'itemBtnArrow'", ImageView.class);
        itemBtnArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.itemLlTip = Utils.findRequiredViewAsType(source, R.id.item_ll_tip, "field 'itemLlTip'", LinearLayout.class);
        target.itemTvTip = Utils.findRequiredViewAsType(source, R.id.item_tv_tip, "field 'itemTvTip'", TextView.class);
        // The tip-detail area gets a click listener but no holder field.
        view = Utils.findRequiredView(source, R.id.item_ll_tip_detail, "method 'onViewClicked'");
        tipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CouponRecyclerAdapter.BaseViewHolder target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemBg = null;
        target.itemRlCoupon = null;
        target.itemTvDiscount = null;
        target.itemTvType = null;
        target.itemLlContent = null;
        target.itemTvDesc = null;
        target.itemTvTime = null;
        target.itemTvStock = null;
        target.itemBtn = null;
        target.itemBtnArrow = null;
        target.itemLlTip = null;
        target.itemTvTip = null;

        // Each anonymous listener captures the holder, so removing the listeners stops the views
        // from keeping it reachable.
        this.itemBtnView.setOnClickListener(null);
        itemBtnView = null;
        this.itemBtnArrowView.setOnClickListener(null);
        itemBtnArrowView = null;
        this.tipView.setOnClickListener(null);
        tipView = null;
    }
}
