/*
 * Connects a checkout thumbnail view holder to its layout with ButterKnife: stores the image view
 * on the holder and routes debounced taps on the row root to onViewClicked. unbind clears both and
 * throws if it runs twice.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class CheckoutProductRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private CheckoutProductRecyclerAdapter.BaseViewHolder target;

  private View itemClickView;

  public CheckoutProductRecyclerAdapter$BaseViewHolder_ViewBinding(
      final CheckoutProductRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    View view;
    // The row root has no field on the holder, so it is kept here for unbind to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
    itemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutProductRecyclerAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;

    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
