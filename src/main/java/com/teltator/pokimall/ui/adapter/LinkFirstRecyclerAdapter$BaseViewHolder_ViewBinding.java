/*
 * Connects a LinkFirstRecyclerAdapter.BaseViewHolder to its item views. The parent row is stored
 * as a LinearLayout and receives a debounced click listener that calls onViewClicked. The name
 * text view is stored in the holder as well. unbind clears both fields and detaches the listener.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class LinkFirstRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private LinkFirstRecyclerAdapter.BaseViewHolder target;

  private View itemParentView;

  public LinkFirstRecyclerAdapter$BaseViewHolder_ViewBinding(
      final LinkFirstRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup gives both the itemParent field and the click target.
    view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    itemParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    LinkFirstRecyclerAdapter.BaseViewHolder target = this.target;
    // target becomes null after the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemTvName = null;

    itemParentView.setOnClickListener(null);
    itemParentView = null;
  }
}
