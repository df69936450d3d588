/*
 * Connects ProductListActivity to its inflated layout. The constructor looks up each required view
 * in source, assigns twelve of them to the activity's fields and sends clicks on seven views to
 * the activity's one onViewClicked handler. unbind undoes all of this. The View references kept in
 * this class exist only so unbind can detach those click listeners later. The constructor must run
 * against a fully inflated view tree, and unbind may be called only once after it.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value marks the binding as already cleared.
   */
  private ProductListActivity target;

  /**
   * These listener views are kept apart from the activity's fields because five of them (back,
   * search, cart, menu, home) have no field on the activity at all.
   */
  private View btnBackView;

  private View btnSearchView;

  private View btnCartView;

  private View btnMenuView;

  private View btnHomeView;

  private View btnSortView;

  private View imgAdView;

  /**
   * Each lookup throws if the id is absent from source or the view has the wrong type, and the
   * quoted description names the field or method in that error.
   */
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.btnCartNum = Utils.findRequiredViewAsType(source, R.id.btn_cart_num, "field 'btnCartNum'", TextView.class);
    // imgAd is both a field and a click target, so it is looked up once as a plain View, then cast
    // for the field and kept in imgAdView for unbind.
    view = Utils.findRequiredView(source, R.id.img_ad, "field 'imgAd' and method 'onViewClicked'");
    target.imgAd = Utils.castView(view, R.id.img_ad, "field 'imgAd'", ImageView.class);
    imgAdView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second tap
    // on any bound view before a posted runnable resets the flag is dropped, and doClick runs only
    // for the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort, "field 'btnSort' and method 'onViewClicked'");
    target.btnSort = Utils.castView(view, R.id.btn_sort, "field 'btnSort'", ImageView.class);
    btnSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLine and viewEmpty are bound as plain Views, so no type check is made for them.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    // Back, search, cart, menu and home only route clicks; their views are kept here just so the
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cart, "method 'onViewClicked'");
    btnCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu, "method 'onViewClicked'");
    btnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onViewClicked'");
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's fields and detaches every listener set in the constructor, so the views
   * stop referencing the activity through the anonymous listeners.
   */
  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // target is nulled before anything else, so a second unbind call fails here instead of working
    // on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitle1 = null;
    target.llOne = null;
    target.llTwo = null;
    target.btnCartNum = null;
    target.imgAd = null;
    target.btnSort = null;
    target.viewLine = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.viewEmpty = null;
    target.tvItem = null;

    // Each listener is removed before its reference is dropped, because the view stays in the
    // layout and would otherwise keep the activity reachable.
    imgAdView.setOnClickListener(null);
    imgAdView = null;
    btnSortView.setOnClickListener(null);
    btnSortView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnCartView.setOnClickListener(null);
    btnCartView = null;
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
