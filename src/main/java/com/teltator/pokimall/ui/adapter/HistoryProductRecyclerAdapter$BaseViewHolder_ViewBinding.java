/*
 * Binds a history-product view holder to its item layout: the constructor finds the card
 * container, image, name, price and original-price views under the source view, stores them in the
 * holder's fields and sends container clicks to the holder's onViewClicked. unbind undoes this
 * once, clearing the fields and the listener.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class HistoryProductRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private HistoryProductRecyclerAdapter.BaseViewHolder target;

  /**
   * Kept only so unbind can detach the click listener installed below.
   */
  private View clickView;

  @UiThread
  public HistoryProductRecyclerAdapter$BaseViewHolder_ViewBinding(
      final HistoryProductRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    clickView = view;
    // The debouncing listener drops taps that arrive before the previous one is handled, so rapid
    // repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemTvPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_price, "field 'itemTvPrice'", TextView.class);
    target.itemTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_original_price, "field 'itemTvOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryProductRecyclerAdapter.BaseViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemImg = null;
    target.itemTvName = null;
    target.itemTvPrice = null;
    target.itemTvOriginalPrice = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
