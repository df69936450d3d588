/*
 * Connects a checkout product-list view holder to its row layout with ButterKnife. Seven views are
 * looked up and stored on the holder, and taps on the row root go to the holder's onViewClicked.
 * Only this object keeps the row root, so that unbind can remove its listener; unbind clears every
 * field and throws if called a second time.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.teltator.pokimall.R;

public class CheckoutProductListRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private CheckoutProductListRecyclerAdapter.BaseViewHolder target;

  private View itemClickView;

  public CheckoutProductListRecyclerAdapter$BaseViewHolder_ViewBinding(
      final CheckoutProductListRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, and it names the
    // field in the message.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemTvNum = Utils.findRequiredViewAsType(source, R.id.item_tv_num, "field 'itemTvNum'", TextView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemTvParam = Utils.findRequiredViewAsType(source, R.id.item_tv_param, "field 'itemTvParam'", TextView.class);
    target.itemTvPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_price, "field 'itemTvPrice'", TextView.class);
    target.itemTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_discount_price, "field 'itemTvDiscountPrice'", TextView.class);
    target.itemTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'itemTag'", TagContainerLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
    itemClickView = view;
    // Debounced, so a rapid double tap on a row reports one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutProductListRecyclerAdapter.BaseViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.itemTvNum = null;
    target.itemTvName = null;
    target.itemTvParam = null;
    target.itemTvPrice = null;
    target.itemTvDiscountPrice = null;
    target.itemTag = null;

    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
