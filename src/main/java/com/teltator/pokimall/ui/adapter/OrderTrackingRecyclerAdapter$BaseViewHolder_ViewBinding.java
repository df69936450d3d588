/*
 * Binds the tracking row holder's five views by id from the inflated row view and clears them
 * again on unbind, following ButterKnife's Unbinder contract. The constructor must run on the UI
 * thread with the row view as source, and Utils.findRequiredView throws if any listed id is absent
 * from that layout.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class OrderTrackingRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private OrderTrackingRecyclerAdapter.BaseViewHolder target;

  @UiThread
  public OrderTrackingRecyclerAdapter$BaseViewHolder_ViewBinding(OrderTrackingRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    target.itemTvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'itemTvTime'", TextView.class);
    target.itemTvDate = Utils.findRequiredViewAsType(source, R.id.item_tv_date, "field 'itemTvDate'", TextView.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.itemViewCircle = Utils.findRequiredView(source, R.id.item_view_circle, "field 'itemViewCircle'");
    target.itemViewLine = Utils.findRequiredView(source, R.id.item_view_line, "field 'itemViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackingRecyclerAdapter.BaseViewHolder target = this.target;
    // target doubles as the bound flag: it is non-null only between the constructor and the first
    // unbind, so a second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvTime = null;
    target.itemTvDate = null;
    target.itemTvTitle = null;
    target.itemViewCircle = null;
    target.itemViewLine = null;
  }
}
