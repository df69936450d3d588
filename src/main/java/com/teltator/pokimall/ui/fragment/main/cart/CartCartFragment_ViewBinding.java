/*
 * Binds the cart screen's views from an inflated layout into the fields of CartCartFragment and
 * routes clicks on the buy button to its onViewClicked method. The constructor fills every field,
 * so it must run before the fragment touches any of them. The fragment keeps the returned Unbinder
 * and calls unbind once its view is gone. unbind nulls the same fields and detaches the click
 * listener.
 */
package com.teltator.pokimall.ui.fragment.main.cart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CartCartFragment_ViewBinding implements Unbinder {
  private CartCartFragment target;

  /**
   * Kept only so that unbind can remove the click listener it set; it is nulled afterwards.
   */
  private View btnBuyView;

  /**
   * Each findRequiredView lookup throws if its id is missing from source, so a layout without any
   * of these views fails here rather than later. The quoted text only names the field in that
   * error message.
   */
  public CartCartFragment_ViewBinding(final CartCartFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerView, "field 'recommendRecyclerView'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    View view;
    // One lookup serves both the btnBuy field and the click binding, so both refer to the same
    // view instance.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    btnBuyView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.viewHistory = Utils.findRequiredView(source, R.id.view_history, "field 'viewHistory'");
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.viewRecommend = Utils.findRequiredView(source, R.id.view_recommend, "field 'viewRecommend'");
    target.llHistoryRecommend = Utils.findRequiredViewAsType(source, R.id.ll_history_recommend, "field 'llHistoryRecommend'", LinearLayout.class);
    target.llRecyclerView = Utils.findRequiredViewAsType(source, R.id.ll_recyclerView, "field 'llRecyclerView'", LinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are nulled, so a second unbind call hits the null check
    // and throws instead of clearing twice.
    CartCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.viewEmpty = null;
    target.historyRecyclerView = null;
    target.recommendRecyclerView = null;
    target.tvTotalPrice = null;
    target.tvItem = null;
    target.btnBuy = null;
    target.tvHistory = null;
    target.viewHistory = null;
    target.tvRecommend = null;
    target.viewRecommend = null;
    target.llHistoryRecommend = null;
    target.llRecyclerView = null;
    target.bottom = null;

    // Removing the listener breaks the reference from the button to the anonymous listener, which
    // itself holds the fragment.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
