/*
 * Connects a SaleSpikeFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's matching field, and routes clicks on the fab view to
 * onViewClicked through a debouncing listener. unbind undoes this: it nulls every field and
 * removes the click listener. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.teltator.pokimall.ui.fragment;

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

public class SaleSpikeFragment_ViewBinding implements Unbinder {
  private SaleSpikeFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View clickView;

  public SaleSpikeFragment_ViewBinding(final SaleSpikeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type makes the lookup throw,
    // with the quoted field name in its message.
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'imgBrand'", ImageView.class);
    target.imgRecommend = Utils.findRequiredViewAsType(source, R.id.img_recommend, "field 'imgRecommend'", ImageView.class);
    target.tvDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_date_desc, "field 'tvDateDesc'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.brandRecyclerView = Utils.findRequiredViewAsType(source, R.id.brandRecyclerView, "field 'brandRecyclerView'", RecyclerView.class);
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onViewClicked'");
    clickView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks triggers a single
    // scroll.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    final SaleSpikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the null check above
    // instead of touching the fragment again.
    this.target = null;

    target.imgBrand = null;
    target.imgRecommend = null;
    target.tvDateDesc = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.recyclerView = null;
    target.brandRecyclerView = null;
    target.recommendRecyclerView = null;
    target.llBg = null;
    target.scrollView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
