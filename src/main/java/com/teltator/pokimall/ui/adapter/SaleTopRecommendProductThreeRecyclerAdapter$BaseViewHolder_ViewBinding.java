/*
 * Wires a recommended-product row holder to its views. The constructor looks up each required view
 * by id in the row's root, casts it to the holder field's type and assigns it. It also routes
 * clicks on the row container and the add-to-cart button to the holder's onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class SaleTopRecommendProductThreeRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private SaleTopRecommendProductThreeRecyclerAdapter.BaseViewHolder target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the holder's
   * fields are already nulled.
   */
  private View itemParentView;

  private View btnAddCartView;

  public SaleTopRecommendProductThreeRecyclerAdapter$BaseViewHolder_ViewBinding(final SaleTopRecommendProductThreeRecyclerAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", FrameLayout.class);
    itemParentView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemTvPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_price, "field 'itemTvPrice'", TextView.class);
    target.itemTvPrice1 = Utils.findRequiredViewAsType(source, R.id.item_tv_price1, "field 'itemTvPrice1'", TextView.class);
    target.itemTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_original_price, "field 'itemTvOriginalPrice'", TextView.class);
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
    SaleTopRecommendProductThreeRecyclerAdapter.BaseViewHolder target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException rather than a
    // silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemImg = null;
    target.itemTvName = null;
    target.itemTvPrice = null;
    target.itemTvPrice1 = null;
    target.itemTvOriginalPrice = null;
    target.btnAddCart = null;

    // Removing the listeners drops the anonymous classes' reference to the holder.
    itemParentView.setOnClickListener(null);
    itemParentView = null;
    btnAddCartView.setOnClickListener(null);
    btnAddCartView = null;
  }
}
