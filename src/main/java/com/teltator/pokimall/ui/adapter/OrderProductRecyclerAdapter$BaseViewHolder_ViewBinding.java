/*
 * Attaches an OrderProductRecyclerAdapter.BaseViewHolder to its row. The image, name, parameter
 * and price views are looked up by id and stored in the holder. The row's parent view, for which
 * the holder keeps no field, gets a debouncing click listener that calls onViewClicked. unbind
 * clears the four fields and the listener, and it may run only once.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class OrderProductRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private OrderProductRecyclerAdapter.BaseViewHolder target;
  
  private View clickView;
  
  public OrderProductRecyclerAdapter$BaseViewHolder_ViewBinding(final OrderProductRecyclerAdapter.BaseViewHolder target,
      View source) {
    this.target = target;
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemTvParam = Utils.findRequiredViewAsType(source, R.id.item_tv_param, "field 'itemTvParam'", TextView.class);
    target.itemTvPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_price, "field 'itemTvPrice'", TextView.class);
    // The parent is looked up only for its click handler, so the error message names just the
    // method.
    View view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
    // The only reference to the parent view; unbind needs it to remove the listener.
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
    OrderProductRecyclerAdapter.BaseViewHolder target = this.target;
    // Reading target into a local and then nulling the field makes every later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.itemImg = null;
    target.itemTvName = null;
    target.itemTvParam = null;
    target.itemTvPrice = null;
    
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
