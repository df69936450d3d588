/*
 * Wires a coupon-select row's views into CouponSelectRecyclerAdapter.BaseViewHolder and later
 * undoes it. The constructor looks up each id under the row view and stores the typed views in the
 * holder's package-private fields. It also routes taps on the arrow and on item_parent to the
 * holder's onViewClicked. unbind clears those fields and listeners, and may run only once per
 * binding.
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

/**
 * Field and method binding for ButterKnife's annotation processor.
 */
public class CouponSelectRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private CouponSelectRecyclerAdapter.BaseViewHolder target;

  private View arrowClickView;

  /**
   * item_parent has no holder field, so this reference exists only to detach its listener in
   * unbind.
   */
  private View selectClickView;

  public CouponSelectRecyclerAdapter$BaseViewHolder_ViewBinding(
      final CouponSelectRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted description in the message, if the
    // id is missing from the inflated layout or the view has another type.
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", ImageView.class);
    target.itemRlCoupon = Utils.findRequiredViewAsType(source, R.id.item_rl_coupon, "field 'itemRlCoupon'", RelativeLayout.class);
    target.itemTvDiscount = Utils.findRequiredViewAsType(source, R.id.item_tv_discount, "field 'itemTvDiscount'", TextView.class);
    target.itemTvType = Utils.findRequiredViewAsType(source, R.id.item_tv_type, "field 'itemTvType'", TextView.class);
    target.itemLlContent = Utils.findRequiredViewAsType(source, R.id.item_ll_content, "field 'itemLlContent'", LinearLayout.class);
    target.itemTvDesc = Utils.findRequiredViewAsType(source, R.id.item_tv_desc, "field 'itemTvDesc'", TextView.class);
    target.itemTvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'itemTvTime'", TextView.class);
    target.itemTvStock = Utils.findRequiredViewAsType(source, R.id.item_tv_stock, "field 'itemTvStock'", TextView.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_btn_arrow, "field 'itemBtnArrow' and method 'onViewClicked'");
    target.itemBtnArrow = Utils.castView(view, R.id.item_btn_arrow, "field 'itemBtnArrow'", ImageView.class);
    arrowClickView = view;
    // Both listeners are ButterKnife's debouncing type, so a quick repeat tap is dropped before it
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemLlTip = Utils.findRequiredViewAsType(source, R.id.item_ll_tip, "field 'itemLlTip'", LinearLayout.class);
    target.itemTvTip = Utils.findRequiredViewAsType(source, R.id.item_tv_tip, "field 'itemTvTip'", TextView.class);
    target.itemImgSelect = Utils.findRequiredViewAsType(source, R.id.item_img_select, "field 'itemImgSelect'", ImageView.class);
    // item_parent is bound for clicks only; the holder declares no field for it.
    view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
    selectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponSelectRecyclerAdapter.BaseViewHolder target = this.target;
    // target is nulled on the next line, so any later unbind throws instead of clearing twice.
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
    target.itemImgSelect = null;

    // Removing the listeners releases the anonymous listener classes, which keep a reference to
    // the holder through the final target parameter.
    arrowClickView.setOnClickListener(null);
    arrowClickView = null;
    selectClickView.setOnClickListener(null);
    selectClickView = null;

  }
}
