/*
 * Connects SaleSpecialActivity to its layout. The constructor finds the title, tab bar and pager
 * by id with type checks and stores them in the activity. It also wires debounced clicks on the
 * back and home views to onViewClicked. unbind may run only once: it nulls those fields and
 * removes both listeners.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;

public class SaleSpecialActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on the first unbind, which makes any later call throw.
   */
  private SaleSpecialActivity target;

  private View backView;

  private View homeView;

  public SaleSpecialActivity_ViewBinding(final SaleSpecialActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing id, or a view of another class, throws an IllegalStateException naming the quoted
    // field.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'tabViewPager'", SetTouchScrollViewPager.class);
    // The back and home views are stored only so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override
  public void unbind() {
    SaleSpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.smartTabLayout = null;
    target.tabViewPager = null;

    // Removing listeners drops the closures over target, so the views stop referencing the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
