/*
 * Connects a MinePersonRecyclerAdapter.BaseViewHolder to the views of its row and later undoes
 * that link. The constructor looks up the row's parent layout, image and name text by id and
 * stores them in the holder's fields. It also routes clicks on the parent through a debouncing
 * listener to the holder's onViewClicked. unbind clears all of this and may run only once.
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

public class MinePersonRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private MinePersonRecyclerAdapter.BaseViewHolder target;
  
  private View clickView;
  
  public MinePersonRecyclerAdapter$BaseViewHolder_ViewBinding(final MinePersonRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;
    // A required lookup throws if the id is missing from the row layout, and the error message
    // names the field and the method.
    View view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    // Kept so that unbind can detach the listener from this same view.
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
    MinePersonRecyclerAdapter.BaseViewHolder target = this.target;
    // The first call clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.itemParent = null;
    target.itemImg = null;
    target.itemTvName = null;
    
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
