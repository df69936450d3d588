/*
 * Connects SortFragment's fields and click handling to its inflated layout, and disconnects them
 * on unbind. rb_1 and rb_2 are each looked up once and used twice: cast to RadioButton for the
 * fields, and given a debouncing click listener. The scan, search and cart buttons get listeners
 * only. Every listener forwards to onViewClicked. The views carrying listeners are held here so
 * unbind can detach them after it sets the fragment's fields to null.
 */
package com.teltator.pokimall.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.CompoundRadioGroup;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  /**
   * Kept only so that unbind can remove this button's click listener.
   */
  private View viewRb1;

  private View viewRb2;

  private View viewScan;

  private View viewSearch;

  private View viewCart;

  public SortFragment_ViewBinding(final SortFragment target, View source) {
    this.target = target;

    View view;
    target.btnCartNum = Utils.findRequiredViewAsType(source, R.id.btn_cart_num, "field 'btnCartNum'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.compoundRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'compoundRadioGroup'", CompoundRadioGroup.class);
    // The description names both the field and the method, so an error for a missing id says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'onViewClicked'");
    // castView throws if the view with this id is not a RadioButton.
    target.rb1 = Utils.castView(view, R.id.rb_1, "field 'rb1'", RadioButton.class);
    viewRb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = Utils.castView(view, R.id.rb_2, "field 'rb2'", RadioButton.class);
    viewRb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager has no click listener, so it is assigned but not stored in this binding.
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewPager, "field 'tabViewPager'", SetTouchScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onViewClicked'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cart, "method 'onViewClicked'");
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SortFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven view fields of the fragment become null here, including the radio buttons that
    // updateTabs styles.
    target.btnCartNum = null;
    target.tvSearch = null;
    target.imgSearch = null;
    target.compoundRadioGroup = null;
    target.rb1 = null;
    target.rb2 = null;
    target.tabViewPager = null;

    // Listeners are removed in the same set that was added, so none of the views keeps a reference
    // to the fragment.
    viewRb1.setOnClickListener(null);
    viewRb1 = null;
    viewRb2.setOnClickListener(null);
    viewRb2 = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
  }
}
