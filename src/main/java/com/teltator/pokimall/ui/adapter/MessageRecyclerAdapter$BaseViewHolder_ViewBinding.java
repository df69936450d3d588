/*
 * Connects a MessageRecyclerAdapter.BaseViewHolder to its item views. The parent row is stored as
 * a LinearLayout and its debounced taps are sent to onViewClicked. The title, content and time
 * text views are stored in the holder. unbind nulls all four fields, detaches the listener and
 * forbids a second call.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class MessageRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private MessageRecyclerAdapter.BaseViewHolder target;

  private View itemParentView;

  public MessageRecyclerAdapter$BaseViewHolder_ViewBinding(
      final MessageRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    // The parent row is looked up once and used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
    target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
    itemParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageRecyclerAdapter.BaseViewHolder target = this.target;
    // target becomes null after the first unbind, so a repeated call throws instead of clearing an
    // already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemParent = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;

    // Removing the listener breaks the anonymous listener's link back to the holder.
    itemParentView.setOnClickListener(null);
    itemParentView = null;
  }
}
