/*
 * Binds the checkout screen's views into a CheckoutActivity. The constructor finds each required
 * view in source by id and stores it in the matching activity field. It routes clicks on ten
 * views, plus focus and text changes on the points input, to the activity's handlers. Every view
 * given a listener is also kept in a private field of this object, so that unbind can detach
 * exactly those listeners. unbind nulls the activity's view fields and removes the listeners, and
 * a second call throws.
 */
package com.teltator.pokimall.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class CheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind uses that null to detect a repeated call.
   */
  private CheckoutActivity target;

  /**
   * source is the root searched for every id. Each Utils.findRequired* or castView call throws
   * IllegalStateException when the id is absent or the view is not of the requested class, naming
   * the field or method from its description string. A layout lacking any of these ids therefore
   * fails here, at bind time, not on first use.
   */
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    this.target = target;

    // Display-only fields: each is looked up by id and cast to the field's type, with no listener
    // attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProductAmount = Utils.findRequiredViewAsType(source, R.id.tv_product_amount, "field 'tvProductAmount'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvIntegralDeduct = Utils.findRequiredViewAsType(source, R.id.tv_integral_deduct, "field 'tvIntegralDeduct'", TextView.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvMinePoints = Utils.findRequiredViewAsType(source, R.id.tv_mine_points, "field 'tvMinePoints'", TextView.class);
    // Reused for every view that gets a listener. The view is first found untyped, then cast into
    // the activity field if there is one, then saved in a private field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.et_points, "field 'etPoints', method 'onPointFocusChange', and method 'OnTextPointChanged'");
    target.etPoints = Utils.castView(view, R.id.et_points, "field 'etPoints'", EditText.class);
    // Saved so unbind can clear the focus listener and remove the watcher from this same view.
    etPointsView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPointFocusChange(v, hasFocus);
      }
    });
    // Stored in a field because removeTextChangedListener removes only the instance that was
    // added. Only onTextChanged is forwarded, with its arguments unchanged; the before and after
    // callbacks do nothing.
    pointTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextPointChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(pointTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_points, "field 'tvPoints' and method 'onViewClicked'");
    target.tvPoints = Utils.castView(view, R.id.tv_points, "field 'tvPoints'", TextView.class);
    tvPointsView = view;
    // A DebouncingOnClickListener drops a click that arrives before the main thread runs its
    // reset, so a fast double tap reaches onViewClicked once. Every clickable view here calls the
    // same onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_total_price1, "field 'tvTotalPrice1'", TextView.class);
    target.btnConfirmPay = Utils.findRequiredViewAsType(source, R.id.btn_confirm_pay, "field 'btnConfirmPay'", TextView.class);
    target.llProductDetail = Utils.findRequiredViewAsType(source, R.id.ll_product_detail, "field 'llProductDetail'", LinearLayout.class);
    target.tvLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    target.imgLookDetail = Utils.findRequiredViewAsType(source, R.id.img_look_detail, "field 'imgLookDetail'", ImageView.class);
    target.tvTotalPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_total_price2, "field 'tvTotalPrice2'", TextView.class);
    target.imgPayType = Utils.findRequiredViewAsType(source, R.id.img_pay_type, "field 'imgPayType'", ImageView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llAddressPost = Utils.findRequiredViewAsType(source, R.id.ll_address_post, "field 'llAddressPost'", LinearLayout.class);
    target.imgAddressPost = Utils.findRequiredViewAsType(source, R.id.img_address_post, "field 'imgAddressPost'", ImageView.class);
    target.tvAddressPostPrice = Utils.findRequiredViewAsType(source, R.id.tv_address_post_price, "field 'tvAddressPostPrice'", TextView.class);
    target.imgAddress24hDelivery = Utils.findRequiredViewAsType(source, R.id.img_address_24h_delivery, "field 'imgAddress24hDelivery'", ImageView.class);
    target.tvAddress24hDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_address_24h_delivery_price, "field 'tvAddress24hDeliveryPrice'", TextView.class);
    target.tvAddressNo24hDeliveryTip = Utils.findRequiredViewAsType(source, R.id.tv_address_no_24h_delivery_tip, "field 'tvAddressNo24hDeliveryTip'", TextView.class);
    // This FrameLayout is both an activity field and a click source, so it takes the
    // find-then-cast path.
    view = Utils.findRequiredView(source, R.id.btn_address_24h_delivery, "field 'btnAddress24hDelivery' and method 'onViewClicked'");
    target.btnAddress24hDelivery = Utils.castView(view, R.id.btn_address_24h_delivery, "field 'btnAddress24hDelivery'", FrameLayout.class);
    btnAddress24hDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    target.tvCouponNum1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num1, "field 'tvCouponNum1'", TextView.class);
    target.tvCouponNum2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num2, "field 'tvCouponNum2'", TextView.class);
    target.tvTotalDiscount = Utils.findRequiredViewAsType(source, R.id.tv_total_discount, "field 'tvTotalDiscount'", TextView.class);
    target.flTotalDiscount = Utils.findRequiredViewAsType(source, R.id.fl_total_discount, "field 'flTotalDiscount'", FrameLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    // Bound as a plain View, so any view class at that id is accepted.
    target.viewDialogBottom = Utils.findRequiredView(source, R.id.view_dialog_bottom, "field 'viewDialogBottom'");
    // From here on the views are click-only: no activity field receives them. The private field
    // names do not follow their ids; for example, btnCart holds R.id.llProductList.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llProductList, "method 'onViewClicked'");
    btnCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_coupon, "method 'onViewClicked'");
    btnCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // R.id.tvRemark here is a different id from R.id.tv_remark, the one stored in the tvRemark
    // field above.
    view = Utils.findRequiredView(source, R.id.tvRemark, "method 'onViewClicked'");
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_address, "method 'onViewClicked'");
    btnSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPayType, "method 'onViewClicked'");
    btnPayWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddressPost, "method 'onViewClicked'");
    btnPayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // R.id.tvLookDetail is a different id from R.id.tv_look_detail, which fills the tvLookDetail
    // field above.
    view = Utils.findRequiredView(source, R.id.tvLookDetail, "method 'onViewClicked'");
    btnTermsAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the rest of the method can still reach
    // the activity.
    CheckoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views; any use of these
    // fields after unbind sees null.
    target.tvTitle = null;
    target.tvProductAmount = null;
    target.tvDiscount = null;
    target.tvIntegralDeduct = null;
    target.tvSubtotal = null;
    target.tvTax = null;
    target.tvFreight = null;
    target.tvMinePoints = null;
    target.etPoints = null;
    target.tvPoints = null;
    target.tvTotalPrice1 = null;
    target.btnConfirmPay = null;
    target.llProductDetail = null;
    target.tvLookDetail = null;
    target.imgLookDetail = null;
    target.tvTotalPrice2 = null;
    target.imgPayType = null;
    target.tvPayType = null;
    target.tvAddress = null;
    target.tvName = null;
    target.llAddressPost = null;
    target.imgAddressPost = null;
    target.tvAddressPostPrice = null;
    target.imgAddress24hDelivery = null;
    target.tvAddress24hDeliveryPrice = null;
    target.tvAddressNo24hDeliveryTip = null;
    target.btnAddress24hDelivery = null;
    target.tvCouponNum = null;
    target.tvCouponNum1 = null;
    target.tvCouponNum2 = null;
    target.tvTotalDiscount = null;
    target.flTotalDiscount = null;
    target.tvRemark = null;
    target.recyclerView = null;
    target.tvProductNum = null;
    target.viewDialogBottom = null;

    // Listeners are removed through the saved views, because the click-only views have no activity
    // field. Removal also ends the views' references to the anonymous listeners, which capture the
    // activity passed to the constructor.
    etPointsView.setOnFocusChangeListener(null);
    ((TextView) etPointsView).removeTextChangedListener(pointTextWatcher);
    // The watcher is removed on the line above before this field is cleared; removing it requires
    // the same instance that was added.
    pointTextWatcher = null;
    etPointsView = null;
    tvPointsView.setOnClickListener(null);
    tvPointsView = null;
    btnAddress24hDeliveryView.setOnClickListener(null);
    btnAddress24hDeliveryView = null;
    btnBack.setOnClickListener(null);
    btnBack = null;
    btnCart.setOnClickListener(null);
    btnCart = null;
    btnCoupon.setOnClickListener(null);
    btnCoupon = null;
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
    btnSelectAddress.setOnClickListener(null);
    btnSelectAddress = null;
    btnPayWechat.setOnClickListener(null);
    btnPayWechat = null;
    btnPayAlipay.setOnClickListener(null);
    btnPayAlipay = null;
    btnTermsAgree.setOnClickListener(null);
    btnTermsAgree = null;
  }

  /**
   * References kept only for unbind, one for each view given a listener in the constructor.
   */
  private View etPointsView;

  private TextWatcher pointTextWatcher;

  private View tvPointsView;

  private View btnAddress24hDeliveryView;

  private View btnBack;

  private View btnCart;

  private View btnCoupon;

  private View btnSubmit;

  private View btnSelectAddress;

  private View btnPayWechat;

  private View btnPayAlipay;

  private View btnTermsAgree;
}
