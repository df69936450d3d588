/*
 * Connects a HotBrandRecyclerAdapter.BaseViewHolder to its item views. The constructor finds the
 * brand image and the parent row under the item root, stores them in the holder's fields, and
 * sends debounced taps on the parent to onViewClicked. unbind reverses every step.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class HotBrandRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private HotBrandRecyclerAdapter.BaseViewHolder target;

  private View itemParentView;

  public HotBrandRecyclerAdapter$BaseViewHolder_ViewBinding(final HotBrandRecyclerAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'imgBrand'", ImageView.class);
    View view;
    // One lookup serves both the itemParent field and the click handler, so the same view object
    // backs both.
    view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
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
    HotBrandRecyclerAdapter.BaseViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBrand = null;
    target.itemParent = null;

    // Detaching the listener drops the anonymous listener's reference to the holder, so the row
    // can no longer call into it.
    itemParentView.setOnClickListener(null);
    itemParentView = null;
  }
}
