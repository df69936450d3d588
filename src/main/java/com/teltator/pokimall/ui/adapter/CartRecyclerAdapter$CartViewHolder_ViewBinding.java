/*
 * Connects a cart-group view holder to its inflated row layout through ButterKnife. The
 * constructor looks up six views, stores them on the holder, and routes taps on four views to the
 * holder's single onViewClicked handler. The four clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners later. Binding happens once per holder, and
 * unbind may run only once; a second call throws.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class CartRecyclerAdapter$CartViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets it to null, and that null also marks the bindings
   * as already cleared.
   */
  private CartRecyclerAdapter.CartViewHolder target;

  private View rbTitleView;

  private View tvTitleView;

  private View typeSelectView;

  private View productListView;

  public CartRecyclerAdapter$CartViewHolder_ViewBinding(final CartRecyclerAdapter.CartViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the row and puts the description string in
    // the message, so the layout ids and the holder's fields must stay in step.
    view = Utils.findRequiredView(source, R.id.rb_title, "field 'rbTitle' and method 'onViewClicked'");
    target.rbTitle = Utils.castView(view, R.id.rb_title, "field 'rbTitle'", RadioButton.class);
    rbTitleView = view;
    // The debouncing listener drops a second tap that lands before the first one has been handled,
    // so a quick double tap selects a cart type only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlMustHave = Utils.findRequiredViewAsType(source, R.id.rlMustHave, "field 'rlMustHave'", RelativeLayout.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    // The row root and the product-list button are only click targets and have no field on the
    // holder, so this object holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
    typeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_product_list, "method 'onViewClicked'");
    productListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CartRecyclerAdapter.CartViewHolder target = this.target;
    // The target is read into a local and cleared first, so a repeated unbind trips this check on
    // the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbTitle = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.recyclerView = null;
    target.rlMustHave = null;
    target.tvTip1 = null;

    // Removing the listeners stops the detached views from calling back into a holder whose fields
    // are now null.
    rbTitleView.setOnClickListener(null);
    rbTitleView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    typeSelectView.setOnClickListener(null);
    typeSelectView = null;
    productListView.setOnClickListener(null);
    productListView = null;
  }
}
