package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

/**
 * Field and method binding for ButterKnife's annotation processor.
 */
public class GiftRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private GiftRecyclerAdapter$BaseViewHolder target;

  public GiftRecyclerAdapter$BaseViewHolder_ViewBinding(
      GiftRecyclerAdapter$BaseViewHolder holder, View source) {
    // Looks up item_parent as a LinearLayout. A missing view or a different type fails here with
    // ButterKnife's message naming the field and method.
    LinearLayout itemParent = Utils.castView(Utils.findRequiredView(source, R.id.item_parent,
        "field 'itemParent' and method 'onViewClicked'"), R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
