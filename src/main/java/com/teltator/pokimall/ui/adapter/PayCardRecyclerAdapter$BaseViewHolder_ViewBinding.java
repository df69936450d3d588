/*
 * Wires the card row holder to its layout: it finds the card image and card number views by id and
 * sends clicks on the row's parent view to the holder's onViewClicked through a debouncing
 * listener. The parent view is kept in a field only so unbind can detach that listener again.
 * unbind nulls the two view fields, removes the listener and throws if called a second time.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class PayCardRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private PayCardRecyclerAdapter.BaseViewHolder target;

  private View viewItemParent;

  @UiThread
  public PayCardRecyclerAdapter$BaseViewHolder_ViewBinding(final PayCardRecyclerAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemTvCardNumber = Utils.findRequiredViewAsType(source, R.id.item_tv_card_number, "field 'itemTvCardNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
    viewItemParent = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCardRecyclerAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.itemTvCardNumber = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the holder is
    // no longer reachable through the view.
    viewItemParent.setOnClickListener(null);
    viewItemParent = null;
  }
}
