/*
 * Connects a LinkSecondRecyclerAdapter.BaseViewHolder to its item views. The parent view is stored
 * without a cast and receives a debounced listener that calls onViewClicked. The image and name
 * views are stored in the holder's fields. unbind nulls all three fields and detaches the
 * listener.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class LinkSecondRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private LinkSecondRecyclerAdapter.BaseViewHolder target;

  private View itemParentView;

  public LinkSecondRecyclerAdapter$BaseViewHolder_ViewBinding(
      final LinkSecondRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    // The holder declares itemParent as a plain View, so the looked-up view is assigned directly
    // without castView.
    target.itemParent = view;
    itemParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    LinkSecondRecyclerAdapter.BaseViewHolder target = this.target;
    // The first unbind clears target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemImg = null;
    target.itemTvName = null;

    itemParentView.setOnClickListener(null);
    itemParentView = null;
  }
}
