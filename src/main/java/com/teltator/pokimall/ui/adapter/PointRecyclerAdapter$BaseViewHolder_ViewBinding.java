/*
 * Binds the points row holder: title, time and point text views are found by id, and a debounced
 * click listener on the row's parent view calls the holder's onViewClicked. The parent view
 * reference lives here only until unbind, which nulls the three view fields, detaches the listener
 * and throws if the bindings were already cleared. The constructor must run on the UI thread with
 * the inflated row as source.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class PointRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private PointRecyclerAdapter.BaseViewHolder target;

  private View viewItemParent;

  @UiThread
  public PointRecyclerAdapter$BaseViewHolder_ViewBinding(final PointRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.itemTvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'itemTvTime'", TextView.class);
    target.itemTvPoint = Utils.findRequiredViewAsType(source, R.id.item_tv_point, "field 'itemTvPoint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
    viewItemParent = view;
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
    PointRecyclerAdapter.BaseViewHolder target = this.target;
    // target is non-null only between construction and the first unbind, so it serves as the guard
    // against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvTitle = null;
    target.itemTvTime = null;
    target.itemTvPoint = null;

    viewItemParent.setOnClickListener(null);
    viewItemParent = null;
  }
}
