/*
 * Ties a MineServiceRecyclerAdapter.BaseViewHolder to its row. The constructor stores the parent
 * layout, image and name views, found by id, in the holder. It also sets a debouncing click
 * listener on the parent that calls onViewClicked. unbind nulls those fields, removes the listener
 * and throws if it is called again.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class MineServiceRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private MineServiceRecyclerAdapter.BaseViewHolder target;
  
  private View clickView;
  
  public MineServiceRecyclerAdapter$BaseViewHolder_ViewBinding(final MineServiceRecyclerAdapter.BaseViewHolder target,
      View source) {
    this.target = target;
    // The parent view serves both as a field and as the click source, so one lookup covers both
    // and the message names both.
    View view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    // Remembered so that unbind can remove the listener from the view it was set on.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
  }
  
  @Override
  public void unbind() {
    MineServiceRecyclerAdapter.BaseViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.itemParent = null;
    target.itemImg = null;
    target.itemTvName = null;
    
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
