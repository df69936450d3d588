/*
 * Connects a HotSearchRecyclerAdapter.BaseViewHolder to its item views. The name text and the
 * image are stored in holder fields. The parent view is looked up only so debounced taps can be
 * sent to onViewClicked. unbind clears both fields and the listener.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class HotSearchRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private HotSearchRecyclerAdapter.BaseViewHolder target;

  private View itemParentView;

  public HotSearchRecyclerAdapter$BaseViewHolder_ViewBinding(
      final HotSearchRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    View view;
    // item_parent is not stored in the holder. It is kept only in itemParentView so that unbind
    // can remove its listener later.
    view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
    itemParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HotSearchRecyclerAdapter.BaseViewHolder target = this.target;
    // The check stops a second unbind, because target becomes null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvName = null;
    target.itemImg = null;

    itemParentView.setOnClickListener(null);
    itemParentView = null;
  }
}
