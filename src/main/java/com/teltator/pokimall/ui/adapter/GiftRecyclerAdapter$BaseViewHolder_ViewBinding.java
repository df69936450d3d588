/*
 * Binds the gift row's item_parent view into GiftRecyclerAdapter.BaseViewHolder as a LinearLayout
 * and forwards its taps, debounced, to the holder's onViewClicked. unbind clears the field and the
 * listener, and may run only once.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

/**
 * Field and method binding for ButterKnife's annotation processor.
 */
public class GiftRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private GiftRecyclerAdapter.BaseViewHolder target;

  private View viewItemParent;

  public GiftRecyclerAdapter$BaseViewHolder_ViewBinding(
      final GiftRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException with this description if item_parent is missing. castView below
    // throws if the view is not a LinearLayout.
    View view = Utils.findRequiredView(source, R.id.item_parent,
        "field 'itemParent' and method 'onViewClicked'");
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    viewItemParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftRecyclerAdapter.BaseViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;

    viewItemParent.setOnClickListener(null);
    viewItemParent = null;
  }
}
