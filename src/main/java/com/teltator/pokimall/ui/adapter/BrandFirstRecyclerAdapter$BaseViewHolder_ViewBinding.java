/*
 * Finds the three views of a BrandFirstRecyclerAdapter row by resource id and stores them in the
 * holder's fields, and unbind sets those fields back to null. Utils.findRequiredViewAsType throws
 * when an id is absent from the row layout or its view has a different type, so item_brand1 must
 * contain all three.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class BrandFirstRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private BrandFirstRecyclerAdapter.BaseViewHolder target;

  public BrandFirstRecyclerAdapter$BaseViewHolder_ViewBinding(
      BrandFirstRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    target.itemParent = Utils.findRequiredViewAsType(source, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recyclerView, "field 'itemRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandFirstRecyclerAdapter.BaseViewHolder target = this.target;
    // Unbind works only once: the first call clears target, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.itemTvName = null;
    target.itemRecyclerView = null;
  }
}
