/*
 * Connects SaleTopFragment's view fields to the views in its inflated layout and routes clicks on
 * the back-to-top view to onViewClicked; unbind undoes both. Each lookup uses
 * findRequiredViewAsType or findRequiredView, which fail when the id is missing or the view has
 * another type, naming the field or method in the message.
 */
package com.teltator.pokimall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class SaleTopFragment_ViewBinding implements Unbinder {
  private SaleTopFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View backToTopView;

  public SaleTopFragment_ViewBinding(final SaleTopFragment target, View source) {
    this.target = target;

    View view;
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.iv_sale_top_ad, "field 'imgAd'", ImageView.class);
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_sale_top_recommend_brand, "field 'imgBrand'", ImageView.class);
    target.imgRecommend = Utils.findRequiredViewAsType(source, R.id.img_sale_top_recommend_product, "field 'imgRecommend'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.brandRecyclerView = Utils.findRequiredViewAsType(source, R.id.brand_sale_top_recyclerView, "field 'brandRecyclerView'", RecyclerView.class);
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_sale_top_recyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_sale_top, "field 'llBg'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_to_top, "method 'onViewClicked'");
    backToTopView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so rapid
    // taps start one scroll.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SaleTopFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of running the
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAd = null;
    target.imgBrand = null;
    target.imgRecommend = null;
    target.recyclerView = null;
    target.brandRecyclerView = null;
    target.recommendRecyclerView = null;
    target.llBg = null;
    target.scrollView = null;

    backToTopView.setOnClickListener(null);
    backToTopView = null;
  }
}
