/*
 * Wires a CardRecyclerAdapter row: five display views are found by id and assigned to the holder's
 * fields. Two views, the row container and the delete icon, get DebouncingOnClickListeners that
 * both call the same target.onViewClicked, which tells them apart by view id. parentView and
 * deleteView are kept only so that unbind can detach those listeners after it nulls the fields.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class CardRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private CardRecyclerAdapter.BaseViewHolder target;

  private View parentView;

  private View deleteView;

  public CardRecyclerAdapter$BaseViewHolder_ViewBinding(
      final CardRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    target.itemImgCard = Utils.findRequiredViewAsType(source, R.id.item_img_card, "field 'itemImgCard'", ImageView.class);
    target.itemTvNum = Utils.findRequiredViewAsType(source, R.id.item_tv_num, "field 'itemTvNum'", TextView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemTvDate = Utils.findRequiredViewAsType(source, R.id.item_tv_date, "field 'itemTvDate'", TextView.class);
    target.itemTvDefault = Utils.findRequiredViewAsType(source, R.id.item_tv_default, "field 'itemTvDefault'", TextView.class);
    View view;
    // item_parent is looked up only for its click handler; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused for the delete icon, and deleteView keeps the reference
    // that unbind needs.
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardRecyclerAdapter.BaseViewHolder target = this.target;
    // Unbind may run once; a repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImgCard = null;
    target.itemTvNum = null;
    target.itemTvName = null;
    target.itemTvDate = null;
    target.itemTvDefault = null;

    // Both click listeners are removed, so neither view can call back into the unbound holder.
    parentView.setOnClickListener(null);
    parentView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
