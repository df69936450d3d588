/*
 * Binds a coupon row's views into CouponWaitRecyclerAdapter.BaseViewHolder and later releases
 * them. The constructor finds each id in the row and writes the typed views into the holder's
 * fields. It also routes taps on item_parent and on the button to the holder's onViewClicked.
 * unbind reverses all of this and may run only once.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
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
public class CouponWaitRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private CouponWaitRecyclerAdapter.BaseViewHolder target;

  /**
   * Kept apart from the holder's fields so unbind can still detach the listener after those fields
   * are nulled.
   */
  private View itemParentClickView;

  private View itemBtnClickView;

  public CouponWaitRecyclerAdapter$BaseViewHolder_ViewBinding(
      final CouponWaitRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field and method if the
    // id is missing or the view has a different type.
    view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", RelativeLayout.class);
    itemParentClickView = view;
    // This is a debouncing listener, so quick repeat taps are dropped before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemTvDiscount = Utils.findRequiredViewAsType(source, R.id.item_tv_discount, "field 'itemTvDiscount'", TextView.class);
    target.itemTvType = Utils.findRequiredViewAsType(source, R.id.item_tv_type, "field 'itemTvType'", TextView.class);
    target.itemTvDesc = Utils.findRequiredViewAsType(source, R.id.item_tv_desc, "field 'itemTvDesc'", TextView.class);
    target.itemTvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'itemTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_btn, "field 'itemBtn' and method 'onViewClicked'");
    target.itemBtn = Utils.castView(view, R.id.item_btn, "field 'itemBtn'", TextView.class);
    itemBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemLlStart = Utils.findRequiredViewAsType(source, R.id.item_ll_start, "field 'itemLlStart'", LinearLayout.class);
    target.itemLlEnd = Utils.findRequiredViewAsType(source, R.id.item_ll_end, "field 'itemLlEnd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponWaitRecyclerAdapter.BaseViewHolder target = this.target;
    // target is nulled on the next line, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemTvDiscount = null;
    target.itemTvType = null;
    target.itemTvDesc = null;
    target.itemTvTime = null;
    target.itemBtn = null;
    target.itemLlStart = null;
    target.itemLlEnd = null;

    // Removing the listeners releases the anonymous classes that keep a reference to the holder.
    itemParentClickView.setOnClickListener(null);
    itemParentClickView = null;
    itemBtnClickView.setOnClickListener(null);
    itemBtnClickView = null;

  }
}
