/*
 * Fills a recommended-product holder's view fields from its row layout and installs its click
 * handlers. Each view is found by id in the root, cast to the field's declared type and assigned.
 * The row container, a LinearLayout here, and the add-to-cart button both forward clicks to
 * onViewClicked through debouncing listeners. unbind nulls every field, detaches both listeners
 * and can be called just once.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class SaleTopRecommendProductTwoRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private SaleTopRecommendProductTwoRecyclerAdapter.BaseViewHolder target;

  /**
   * Held separately because unbind nulls the holder's fields before it detaches these listeners.
   */
  private View itemParentView;

  private View btnAddCartView;

  public SaleTopRecommendProductTwoRecyclerAdapter$BaseViewHolder_ViewBinding(final SaleTopRecommendProductTwoRecyclerAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    // castView throws if item_parent is not a LinearLayout, which keeps it matching the holder
    // field's type.
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    itemParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemTvPrice1 = Utils.findRequiredViewAsType(source, R.id.item_tv_price1, "field 'itemTvPrice1'", TextView.class);
    target.itemTvPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_price, "field 'itemTvPrice'", TextView.class);
    target.itemTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_original_price, "field 'itemTvOriginalPrice'", TextView.class);
    // The button is a required view too, so a layout without btn_add_cart fails here, during
    // holder creation.
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", ImageView.class);
    btnAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleTopRecommendProductTwoRecyclerAdapter.BaseViewHolder target = this.target;
    // target doubles as a bound flag: it is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemImg = null;
    target.itemTvName = null;
    target.itemTvPrice1 = null;
    target.itemTvPrice = null;
    target.itemTvOriginalPrice = null;
    target.btnAddCart = null;

    // Detaching the listeners lets the holder be collected even if the views outlive it.
    itemParentView.setOnClickListener(null);
    itemParentView = null;
    btnAddCartView.setOnClickListener(null);
    btnAddCartView = null;
  }
}
