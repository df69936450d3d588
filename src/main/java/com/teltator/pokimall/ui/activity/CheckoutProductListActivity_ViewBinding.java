/*
 * Binds four display views of CheckoutProductListActivity and forwards debounced back-button
 * clicks to its onViewClicked. unbind clears those fields and detaches the listener, and it throws
 * if called twice.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class CheckoutProductListActivity_ViewBinding implements Unbinder {
  private CheckoutProductListActivity target;

  public CheckoutProductListActivity_ViewBinding(CheckoutProductListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    // The back button has no activity field, so this reference is the only way unbind can reach
    // it.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutProductListActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTip = null;
    target.tvWarehouse = null;
    target.recyclerView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }

  private View btnBackView;
}
