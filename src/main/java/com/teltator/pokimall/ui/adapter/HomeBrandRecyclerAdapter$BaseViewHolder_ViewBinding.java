/*
 * Binds a brand-tile view holder to its layout. The constructor finds the brand image and the
 * container, stores them in the holder and routes container clicks to its onViewClicked. unbind
 * clears the fields and removes the listener, and may be called only once.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class HomeBrandRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private HomeBrandRecyclerAdapter.BaseViewHolder target;

  private View clickView;

  @UiThread
  public HomeBrandRecyclerAdapter$BaseViewHolder_ViewBinding(
      final HomeBrandRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an ImageView.
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.imgBrand, "field 'imgBrand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    clickView = view;
    // The debouncing listener drops rapid repeated taps.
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
    HomeBrandRecyclerAdapter.BaseViewHolder target = this.target;
    // A second call finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBrand = null;
    target.itemParent = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
