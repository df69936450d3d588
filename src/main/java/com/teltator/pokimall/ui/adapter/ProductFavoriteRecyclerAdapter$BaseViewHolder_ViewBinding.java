/*
 * Binds the favorite product row holder: five views are found and cast by id, and two text-view
 * buttons are stored both as holder fields and in this binding so their click listeners can later
 * be detached. Both buttons send clicks, through debouncing listeners, to the same holder
 * onViewClicked, which tells them apart by view id. The constructor needs the inflated row as
 * source and must run on the UI thread. unbind nulls all seven holder fields, removes both
 * listeners and throws if called again.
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

public class ProductFavoriteRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private ProductFavoriteRecyclerAdapter.BaseViewHolder target;

  private View viewItemBtnAddPrice;

  private View viewItemBtnDel;

  @UiThread
  public ProductFavoriteRecyclerAdapter$BaseViewHolder_ViewBinding(final ProductFavoriteRecyclerAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemTvPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_price, "field 'itemTvPrice'", TextView.class);
    target.itemTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_original_price, "field 'itemTvOriginalPrice'", TextView.class);
    View view;
    // findRequiredView returns the raw view that keeps the listener, and castView then fills the
    // TextView field from it, throwing if the view is of another class.
    view = Utils.findRequiredView(source, R.id.item_btn_add_price, "field 'itemBtnAddPrice' and method 'onViewClicked'");
    target.itemBtnAddPrice = Utils.castView(view, R.id.item_btn_add_price, "field 'itemBtnAddPrice'", TextView.class);
    viewItemBtnAddPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local is reused for the delete button; the add-price view is already held in
    // viewItemBtnAddPrice.
    view = Utils.findRequiredView(source, R.id.item_btn_del, "field 'itemBtnDel' and method 'onViewClicked'");
    target.itemBtnDel = Utils.castView(view, R.id.item_btn_del, "field 'itemBtnDel'", TextView.class);
    viewItemBtnDel = view;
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
    ProductFavoriteRecyclerAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemImg = null;
    target.itemTvName = null;
    target.itemTvPrice = null;
    target.itemTvOriginalPrice = null;
    target.itemBtnAddPrice = null;
    target.itemBtnDel = null;

    // Both stored views are non-null here because the constructor throws before completing if
    // either id is missing, and the target check above rules out a repeat call.
    viewItemBtnAddPrice.setOnClickListener(null);
    viewItemBtnAddPrice = null;
    viewItemBtnDel.setOnClickListener(null);
    viewItemBtnDel = null;
  }
}
