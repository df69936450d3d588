/*
 * Binds a category-tag view holder to its layout. The constructor finds the icon, label and
 * container views under the source view, stores them in the holder and routes container clicks to
 * its onViewClicked. unbind clears these fields and the listener, and may be called only once.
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

public class HomeBannerSortRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private HomeBannerSortRecyclerAdapter.BaseViewHolder target;

  private View clickView;

  @UiThread
  public HomeBannerSortRecyclerAdapter$BaseViewHolder_ViewBinding(
      final HomeBannerSortRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or the view has the wrong
    // type.
    target.imgSort = Utils.findRequiredViewAsType(source, R.id.img_sort, "field 'imgSort'", ImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    // Kept so unbind can remove the listener set on the container.
    clickView = view;
    // The debouncing listener keeps rapid repeated taps from each calling onViewClicked.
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
    HomeBannerSortRecyclerAdapter.BaseViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSort = null;
    target.tvSort = null;
    target.itemParent = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
