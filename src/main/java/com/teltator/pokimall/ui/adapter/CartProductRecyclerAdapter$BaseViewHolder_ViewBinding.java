/*
 * Binds a cart row's views from the inflated layout into the holder's fields and sends clicks on
 * seven views to the holder's single onViewClicked method. The constructor looks up each view by
 * id in source and casts it to the field's type. It also keeps its own reference to each clickable
 * view, because unbind needs those references to detach the listeners. Once bound, the binding
 * lives until unbind is called, and unbind works only once: the first call clears target, and a
 * second call throws IllegalStateException.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.NumberButton;

/**
 * ButterKnife.bind in the holder's constructor locates this class by the holder's binary name plus
 * _ViewBinding and returns it as the Unbinder.
 */
public class CartProductRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind, so null here means the bindings have already
   * been released.
   */
  private CartProductRecyclerAdapter.BaseViewHolder target;

  /**
   * This and the six fields below exist only so unbind can remove the click listeners; the holder
   * keeps no field for these views except itemLlNormalProduct.
   */
  private View normalProductView;

  private View firstActionView;

  private View secondActionView;

  private View checkView;

  private View checkComposeView;

  private View deleteView;

  private View waitBuyView;

  @UiThread
  public CartProductRecyclerAdapter$BaseViewHolder_ViewBinding(
      final CartProductRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method in that error; this view is both a stored field and a click target, so it names
    // both.
    view = Utils.findRequiredView(source, R.id.item_ll_normal_product, "field 'itemLlNormalProduct' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is stored on the holder.
    target.itemLlNormalProduct = Utils.castView(view, R.id.item_ll_normal_product, "field 'itemLlNormalProduct'", LinearLayout.class);
    normalProductView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has re-enabled it, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to itemTvDel are only stored on the holder and get no listener;
    // findRequiredViewAsType does the lookup and the cast in one step.
    target.itemLlComposeProduct = Utils.findRequiredViewAsType(source, R.id.item_ll_compose_product, "field 'itemLlComposeProduct'", LinearLayout.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemImgMain = Utils.findRequiredViewAsType(source, R.id.item_img_main, "field 'itemImgMain'", ImageView.class);
    target.itemImgSub = Utils.findRequiredViewAsType(source, R.id.item_img_sub, "field 'itemImgSub'", ImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemTvNameCompose = Utils.findRequiredViewAsType(source, R.id.item_tv_name_compose, "field 'itemTvNameCompose'", TextView.class);
    target.itemTvNameMain = Utils.findRequiredViewAsType(source, R.id.item_tv_name_main, "field 'itemTvNameMain'", TextView.class);
    target.itemTvNameSub = Utils.findRequiredViewAsType(source, R.id.item_tv_name_sub, "field 'itemTvNameSub'", TextView.class);
    target.itemTvParam = Utils.findRequiredViewAsType(source, R.id.item_tv_param, "field 'itemTvParam'", TextView.class);
    target.itemTvParamMain = Utils.findRequiredViewAsType(source, R.id.item_tv_param_main, "field 'itemTvParamMain'", TextView.class);
    target.itemTvParamSub = Utils.findRequiredViewAsType(source, R.id.item_tv_param_sub, "field 'itemTvParamSub'", TextView.class);
    target.itemTvPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_price, "field 'itemTvPrice'", TextView.class);
    target.itemTvPriceCompose = Utils.findRequiredViewAsType(source, R.id.item_tv_price_compose, "field 'itemTvPriceCompose'", TextView.class);
    target.itemTvPriceMain = Utils.findRequiredViewAsType(source, R.id.item_tv_price_main, "field 'itemTvPriceMain'", TextView.class);
    target.itemTvPriceSub = Utils.findRequiredViewAsType(source, R.id.item_tv_price_sub, "field 'itemTvPriceSub'", TextView.class);
    target.itemBtnNum = Utils.findRequiredViewAsType(source, R.id.item_btn_num, "field 'itemBtnNum'", NumberButton.class);
    target.itemBtnNumCompose = Utils.findRequiredViewAsType(source, R.id.item_btn_num_compose, "field 'itemBtnNumCompose'", NumberButton.class);
    target.itemTvTip = Utils.findRequiredViewAsType(source, R.id.item_tv_tip, "field 'itemTvTip'", TextView.class);
    target.itemTvWaitBuy = Utils.findRequiredViewAsType(source, R.id.item_tv_wait_buy, "field 'itemTvWaitBuy'", TextView.class);
    target.itemTvDel = Utils.findRequiredViewAsType(source, R.id.item_tv_del, "field 'itemTvDel'", TextView.class);
    // item_btn_del has no holder field, so the view is kept only here for later listener removal.
    view = Utils.findRequiredView(source, R.id.item_btn_del, "method 'onViewClicked'");
    firstActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like item_btn_del, this click-only view is reachable from unbind only through
    // secondActionView.
    view = Utils.findRequiredView(source, R.id.item_btn_wait_buy, "method 'onViewClicked'");
    secondActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // item_check and item_check_compose both reach the same onViewClicked, which gives each the
    // same case.
    view = Utils.findRequiredView(source, R.id.item_check, "method 'onViewClicked'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_compose, "method 'onViewClicked'");
    checkComposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id must match the holder's @OnClick list and switch cases, or the click is bound but
    // never handled.
    view = Utils.findRequiredView(source, R.id.item_buy_later, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the seven ids listed in the holder's @OnClick annotation; each id gets its own
    // debounced listener that calls the same handler.
    view = Utils.findRequiredView(source, R.id.item_buy_later_compose, "method 'onViewClicked'");
    waitBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local, checks it, and then nulls the field, so a failed check leaves the
    // binding unchanged and a second call always fails.
    CartProductRecyclerAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every injected field so the holder no longer holds view references after unbinding.
    target.itemLlNormalProduct = null;
    target.itemLlComposeProduct = null;
    target.itemImg = null;
    target.itemImgMain = null;
    target.itemImgSub = null;
    target.itemTvName = null;
    target.itemTvNameCompose = null;
    target.itemTvNameMain = null;
    target.itemTvNameSub = null;
    target.itemTvParam = null;
    target.itemTvParamMain = null;
    target.itemTvParamSub = null;
    target.itemTvPrice = null;
    target.itemTvPriceCompose = null;
    target.itemTvPriceMain = null;
    target.itemTvPriceSub = null;
    target.itemBtnNum = null;
    target.itemBtnNumCompose = null;
    target.itemTvTip = null;
    target.itemTvWaitBuy = null;
    target.itemTvDel = null;

    // The anonymous listeners capture target, so removing them from the views drops the views'
    // path back to the holder.
    normalProductView.setOnClickListener(null);
    normalProductView = null;
    firstActionView.setOnClickListener(null);
    firstActionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    checkComposeView.setOnClickListener(null);
    checkComposeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    waitBuyView.setOnClickListener(null);
    waitBuyView = null;
  }
}
