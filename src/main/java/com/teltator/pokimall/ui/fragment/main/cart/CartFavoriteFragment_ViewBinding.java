/*
 * Binds the favourites screen's refresh layout, list and empty view into CartFavoriteFragment's
 * fields, failing at once if any id is missing from the layout. unbind clears the same three
 * fields and may only run once.
 */
package com.teltator.pokimall.ui.fragment.main.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;

public class CartFavoriteFragment_ViewBinding implements Unbinder {
  private CartFavoriteFragment target;

  /**
   * No click or text listeners are attached here, so unbind only has fields to clear.
   */
  public CartFavoriteFragment_ViewBinding(CartFavoriteFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
  }

  @Override
  public void unbind() {
    // target is nulled first, so a second unbind throws instead of silently clearing again.
    CartFavoriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.viewEmpty = null;
  }
}
