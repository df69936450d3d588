/*
 * Connects a SaleRecommendActivity to the views of its inflated layout. The constructor looks up
 * ten required views by id, casts each one to its expected widget type and writes it into the
 * activity's fields. It then attaches debounced click listeners to the back, home and more views,
 * and all three forward to the activity's single onViewClicked handler. unbind reverses this once:
 * it clears the activity's fields and removes the three listeners, so the views stop holding
 * references to the activity.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class SaleRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by the first unbind; that null is how a second unbind
   * call is detected.
   */
  private SaleRecommendActivity target;

  private View backView;

  private View homeView;

  private View moreView;

  public SaleRecommendActivity_ViewBinding(final SaleRecommendActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException if the id is absent from source or the view is
    // not of the given class. The quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'imgBrand'", ImageView.class);
    target.imgRecommend = Utils.findRequiredViewAsType(source, R.id.img_recommend, "field 'imgRecommend'", ImageView.class);
    target.todayRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.today_recycler_view, "field 'todayRecyclerView'", RecyclerView.class);
    target.weekRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.week_recycler_view, "field 'weekRecyclerView'", RecyclerView.class);
    target.brandRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.brand_recycler_view, "field 'brandRecyclerView'", RecyclerView.class);
    target.recommendRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'recommendRecyclerView'", RecyclerView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // Click views are looked up without a cast. They are kept in fields only so that unbind can
    // detach their listeners later.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener ignores a further click until the main thread has handled
    // the first, which collapses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners route to the same onViewClicked, which has to tell the buttons apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleRecommendActivity target = this.target;
    // Calling unbind a second time fails here, before it touches fields and views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgAd = null;
    target.imgBrand = null;
    target.imgRecommend = null;
    target.todayRecyclerView = null;
    target.weekRecyclerView = null;
    target.brandRecyclerView = null;
    target.recommendRecyclerView = null;
    target.llBg = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
