/*
 * Binds the ranked-sales row holder to its layout. Each annotated field is found by id in the row
 * root, type-checked and assigned. The add-to-cart button and the row container get debouncing
 * click listeners that call the holder's onViewClicked. unbind nulls the fields, removes both
 * listeners and refuses a second call.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class SaleTopRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private SaleTopRecyclerAdapter.BaseViewHolder target;

  private View btnAddCartView;

  private View itemParentView;

  public SaleTopRecyclerAdapter$BaseViewHolder_ViewBinding(final SaleTopRecyclerAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a row layout missing any of these ids, or holding a view of
    // another type, throws while the holder is created.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemRanking = Utils.findRequiredViewAsType(source, R.id.item_ranking, "field 'itemRanking'", ImageView.class);
    target.itemRankingDefault = Utils.findRequiredViewAsType(source, R.id.item_ranking_default, "field 'itemRankingDefault'", TextView.class);
    target.itemImgOnSale = Utils.findRequiredViewAsType(source, R.id.item_img_onSale, "field 'itemImgOnSale'", ImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemTvPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_price, "field 'itemTvPrice'", TextView.class);
    target.itemTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_original_price, "field 'itemTvOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", ImageView.class);
    btnAddCartView = view;
    // A tap that follows another before it has been handled is dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemImgSale = Utils.findRequiredViewAsType(source, R.id.item_img_sale, "field 'itemImgSale'", ImageView.class);
    target.itemTvSaleNum = Utils.findRequiredViewAsType(source, R.id.item_tv_sale_num, "field 'itemTvSaleNum'", TextView.class);
    // item_parent has no holder field, so only its click listener is bound, and the description
    // string names just the method.
    view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
    itemParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleTopRecyclerAdapter.BaseViewHolder target = this.target;
    // The first unbind sets target to null, which is what makes a repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.itemRanking = null;
    target.itemRankingDefault = null;
    target.itemImgOnSale = null;
    target.itemTvName = null;
    target.itemTvPrice = null;
    target.itemTvOriginalPrice = null;
    target.btnAddCart = null;
    target.itemImgSale = null;
    target.itemTvSaleNum = null;

    // Listeners are removed so the button and the row container stop referencing the holder.
    btnAddCartView.setOnClickListener(null);
    btnAddCartView = null;
    itemParentView.setOnClickListener(null);
    itemParentView = null;
  }
}
