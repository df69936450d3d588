/*
 * Connects CartFavoriteActivity to its layout. It looks up the title, radio group and pager by id
 * and stores them in the activity's fields. Clicks on the back, cart and favorite buttons all go
 * to the shared onViewClicked, which tells them apart by view id. unbind clears the fields and
 * detaches each listener, and may run only once.
 */
package com.teltator.pokimall.ui.activity;

import com.teltator.pokimall.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.ui.view.CompoundRadioGroup;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;

public class CartFavoriteActivity_ViewBinding implements Unbinder {
  private CartFavoriteActivity target;

  /**
   * These buttons are held only here, so that unbind can remove their listeners.
   */
  private View viewBack;

  private View viewCart;

  private View viewFavorite;

  public CartFavoriteActivity_ViewBinding(final CartFavoriteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.compoundRadioGroup = Utils.findRequiredViewAsType(source, R.id.compoundRadioGroup, "field 'compoundRadioGroup'", CompoundRadioGroup.class);
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tabViewPager, "field 'tabViewPager'", SetTouchScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has run a callback posted at this click. A fast double tap therefore yields one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cart, "method 'onViewClicked'");
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_favorite, "method 'onViewClicked'");
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartFavoriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.compoundRadioGroup = null;
    target.tabViewPager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
  }
}
