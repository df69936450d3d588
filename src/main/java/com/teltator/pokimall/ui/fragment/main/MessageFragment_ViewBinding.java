/*
 * Attaches MessageFragment's bound fields and click handlers to the views of its inflated layout,
 * and removes them again on unbind. The constructor looks up each view by id and assigns it to the
 * fragment's package-private fields. It then gives the scan, search and cart buttons debouncing
 * listeners that all forward to onViewClicked. The three button views are kept here so unbind can
 * take their listeners off. unbind may run only once per binding.
 */
package com.teltator.pokimall.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Stored only so that unbind can detach this view's listener.
   */
  private View viewScan;

  private View viewSearch;

  private View viewCart;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.btnCartNum = Utils.findRequiredViewAsType(source, R.id.btn_cart_num, "field 'btnCartNum'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    // The id lookup throws if the view is missing from the layout; the description string names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onViewClicked'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cart, "method 'onViewClicked'");
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, which its request callbacks
    // check before touching views.
    target.btnCartNum = null;
    target.tvSearch = null;
    target.imgSearch = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.viewEmpty = null;

    // Listeners are removed so the views no longer point back at the fragment.
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
  }
}
