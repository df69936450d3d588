/*
 * Connects ProductActivity's view fields and click handlers to the inflated layout. The
 * constructor looks up each required id under source, casts it, and stores it in the matching
 * target field. For clickable ids it also installs a DebouncingOnClickListener that forwards to
 * the activity's handler method. unbind clears every field and removes those listeners; because it
 * nulls target first, a second call throws IllegalStateException.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;
import com.teltator.pokimall.ui.view.web.LollipopFixedWebView;

/**
 * Serves as the Unbinder that ProductActivity keeps from ButterKnife.bind and releases in
 * onDestroy.
 */
public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. Back, share and login
   * have no field in the activity, so these are their only references.
   */
  private View viewBtnFavorite;

  private View viewBtnPara;

  private View viewBtnBack;

  private View viewBtnAddCart;

  private View viewBtnShare;

  private View viewBtnLogin;

  /**
   * Each lookup's description string names the field or method it serves and appears in the error
   * raised when the id is missing from the layout.
   */
  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photo_viewPager, "field 'photoViewPager'", SetTouchScrollViewPager.class);
    target.composeViewPager = Utils.findRequiredViewAsType(source, R.id.compose_viewPager, "field 'composeViewPager'", SetTouchScrollViewPager.class);
    // btn_favorite is bound both as a field and as a click source for onViewClickedLoginStatus.
    view = Utils.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite' and method 'onViewClickedLoginStatus'");
    target.btnFavorite = Utils.castView(view, R.id.btn_favorite, "field 'btnFavorite'", ImageView.class);
    viewBtnFavorite = view;
    // The debouncing listener lets a quick double tap reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLoginStatus(v);
      }
    });
    // btn_para is routed to onViewClicked, which toggles the parameter list.
    view = Utils.findRequiredView(source, R.id.btn_para, "field 'btnPara' and method 'onViewClicked'");
    target.btnPara = Utils.castView(view, R.id.btn_para, "field 'btnPara'", LinearLayout.class);
    viewBtnPara = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRemainMore = Utils.findRequiredViewAsType(source, R.id.tv_remain_more, "field 'tvRemainMore'", TextView.class);
    target.tvRemainFew = Utils.findRequiredViewAsType(source, R.id.tv_remain_few, "field 'tvRemainFew'", TextView.class);
    target.tvRemainNo = Utils.findRequiredViewAsType(source, R.id.tv_remain_no, "field 'tvRemainNo'", TextView.class);
    target.tvRemainNum = Utils.findRequiredViewAsType(source, R.id.tv_remain_num, "field 'tvRemainNum'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvParaName = Utils.findRequiredViewAsType(source, R.id.tv_para_name, "field 'tvParaName'", TextView.class);
    target.tvParaValue = Utils.findRequiredViewAsType(source, R.id.tv_para_value, "field 'tvParaValue'", TextView.class);
    target.llComposeProduct = Utils.findRequiredViewAsType(source, R.id.ll_compose_product, "field 'llComposeProduct'", LinearLayout.class);
    target.llOffer = Utils.findRequiredViewAsType(source, R.id.ll_offer, "field 'llOffer'", LinearLayout.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
    target.offerRecyclerView = Utils.findRequiredViewAsType(source, R.id.offer_RecyclerView, "field 'offerRecyclerView'", RecyclerView.class);
    target.webViewBright = Utils.findRequiredViewAsType(source, R.id.web_view_bright, "field 'webViewBright'", LollipopFixedWebView.class);
    target.webViewMoreInfo = Utils.findRequiredViewAsType(source, R.id.web_view_more_info, "field 'webViewMoreInfo'", LollipopFixedWebView.class);
    // btn_addCart is routed to onViewClickedLogoutStatus, the add-to-cart and reminder flow.
    view = Utils.findRequiredView(source, R.id.btn_addCart, "field 'btnAddCart' and method 'onViewClickedLogoutStatus'");
    target.btnAddCart = Utils.castView(view, R.id.btn_addCart, "field 'btnAddCart'", TextView.class);
    viewBtnAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLogoutStatus(v);
      }
    });
    target.recyclerViewParam = Utils.findRequiredViewAsType(source, R.id.recycler_view_param, "field 'recyclerViewParam'", RecyclerView.class);
    // view_param is stored as a plain View with no cast, since the activity only changes its
    // visibility.
    target.viewParam = Utils.findRequiredView(source, R.id.view_param, "field 'viewParam'");
    target.imgParam = Utils.findRequiredViewAsType(source, R.id.img_param, "field 'imgParam'", ImageView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    // Back, share and login are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_login shares its handler with the favorite button, so the handler's token check runs
    // before either action.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClickedLoginStatus'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedLoginStatus(v);
      }
    });
  }

  /**
   * Nulls every field the constructor set, so the activity stops holding the layout's views after
   * it is destroyed.
   */
  @Override
  public void unbind() {
    ProductActivity target = this.target;
    // target is cleared before the fields, which makes any later call fail here rather than touch
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.scrollView = null;
    target.photoViewPager = null;
    target.composeViewPager = null;
    target.btnFavorite = null;
    target.btnPara = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.tvName = null;
    target.tvRemainMore = null;
    target.tvRemainFew = null;
    target.tvRemainNo = null;
    target.tvRemainNum = null;
    target.tvSaleNum = null;
    target.tvParaName = null;
    target.tvParaValue = null;
    target.llComposeProduct = null;
    target.llOffer = null;
    target.tvOffer = null;
    target.offerRecyclerView = null;
    target.webViewBright = null;
    target.webViewMoreInfo = null;
    target.btnAddCart = null;
    target.recyclerViewParam = null;
    target.viewParam = null;
    target.imgParam = null;
    target.tvPoints = null;
    target.tvPrice1 = null;

    // Detaching the listeners drops their captured reference to the activity from the views.
    viewBtnFavorite.setOnClickListener(null);
    viewBtnFavorite = null;
    viewBtnPara.setOnClickListener(null);
    viewBtnPara = null;
    viewBtnAddCart.setOnClickListener(null);
    viewBtnAddCart = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
