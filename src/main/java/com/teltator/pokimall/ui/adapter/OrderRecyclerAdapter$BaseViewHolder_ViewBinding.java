/*
 * Binds an OrderRecyclerAdapter.BaseViewHolder to its order row. The constructor looks up nine
 * required views by id and stores them in the holder: the state badge, the product image, and the
 * price, time, state, address, count, order-number and order texts. It then gives the row's parent
 * view a debouncing click listener that forwards to onViewClicked. unbind nulls all nine fields,
 * detaches the listener and throws on any second call.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class OrderRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private OrderRecyclerAdapter.BaseViewHolder target;
  
  private View clickView;
  
  public OrderRecyclerAdapter$BaseViewHolder_ViewBinding(final OrderRecyclerAdapter.BaseViewHolder target,
      View source) {
    this.target = target;
    // Each lookup throws, with the field name in its message, if the row layout has no view with
    // that id, so the layout and the holder's fields must stay in step.
    target.itemImgState = Utils.findRequiredViewAsType(source, R.id.item_img_state, "field 'itemImgState'", ImageView.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemTvPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_price, "field 'itemTvPrice'", TextView.class);
    target.itemTvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'itemTvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.itemTvAddress = Utils.findRequiredViewAsType(source, R.id.item_tv_address, "field 'itemTvAddress'", TextView.class);
    target.itemTvNum = Utils.findRequiredViewAsType(source, R.id.item_tv_num, "field 'itemTvNum'", TextView.class);
    target.itemTvOrderNum = Utils.findRequiredViewAsType(source, R.id.item_tv_order_num, "field 'itemTvOrderNum'", TextView.class);
    target.itemTvOrder = Utils.findRequiredViewAsType(source, R.id.item_tv_order, "field 'itemTvOrder'", TextView.class);
    // The parent view is not stored in the holder; clickView is the only reference kept for
    // detaching its listener.
    View view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
  }
  
  @Override
  public void unbind() {
    OrderRecyclerAdapter.BaseViewHolder target = this.target;
    // target is copied to a local and then cleared, which makes this check fail on every call
    // after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.itemImgState = null;
    target.itemImg = null;
    target.itemTvPrice = null;
    target.itemTvTime = null;
    target.tvState = null;
    target.itemTvAddress = null;
    target.itemTvNum = null;
    target.itemTvOrderNum = null;
    target.itemTvOrder = null;
    
    // Removing the listener drops the anonymous class's hold on the holder through the parent
    // view.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
