/*
 * Finds the three views of a BrandSecondRecyclerAdapter row by id and assigns them to the holder's
 * fields. The row container also gets a DebouncingOnClickListener that forwards taps to
 * target.onViewClicked, so rapid repeat taps are dropped. parentView keeps the container after
 * binding so that unbind can detach that click listener.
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

public class BrandSecondRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private BrandSecondRecyclerAdapter.BaseViewHolder target;

  private View parentView;

  public BrandSecondRecyclerAdapter$BaseViewHolder_ViewBinding(
      final BrandSecondRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the itemParent field and the click handler; castView then checks
    // that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemImgBrand = Utils.findRequiredViewAsType(source, R.id.item_img_brand, "field 'itemImgBrand'", ImageView.class);
  }

  @Override
  public void unbind() {
    BrandSecondRecyclerAdapter.BaseViewHolder target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemTvName = null;
    target.itemImgBrand = null;

    // Removing the listener stops later taps from reaching a holder whose fields are now null.
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
