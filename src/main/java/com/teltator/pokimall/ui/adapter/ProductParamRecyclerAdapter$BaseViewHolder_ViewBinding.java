/*
 * Binds the parameter row holder's text and image views by id and routes debounced clicks on the
 * row's parent view to the holder's OnClick method. The parent view is kept here so unbind can
 * detach the click listener after nulling the two fields. The constructor must run on the UI
 * thread with the inflated row as source, and unbind throws if the bindings were already cleared.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class ProductParamRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private ProductParamRecyclerAdapter.BaseViewHolder target;

  private View viewItemParent;

  @UiThread
  public ProductParamRecyclerAdapter$BaseViewHolder_ViewBinding(final ProductParamRecyclerAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", TextView.class);
    target.imgParam = Utils.findRequiredViewAsType(source, R.id.img_param, "field 'imgParam'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_parent, "method 'OnClick'");
    viewItemParent = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap selects only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductParamRecyclerAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParam = null;
    target.imgParam = null;

    viewItemParent.setOnClickListener(null);
    viewItemParent = null;
  }
}
