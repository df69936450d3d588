/*
 * Binds the coupon screen's views into CouponFragment's fields and forwards two kinds of event to
 * it. Text changes in the code field go to OnTextChanged, and clicks on the exchange button go to
 * onViewClicked. The constructor keeps the code field, its watcher and the button view, so that
 * unbind can remove exactly the listeners it added. unbind then nulls every bound field and may
 * only run once.
 */
package com.teltator.pokimall.ui.fragment.main.coupon;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.EmptyViewCoupon;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  /**
   * The field view and its watcher are kept as a pair, since removing the watcher needs the same
   * instance that was added.
   */
  private View etCouponCodeView;
  private TextWatcher etCouponCodeViewTextWatcher;

  private View exchangeView;

  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    View view;
    // One lookup fills the etCouponCode field and receives the watcher, so both refer to the same
    // EditText.
    view = Utils.findRequiredView(source, R.id.et_coupon_code, "field 'etCouponCode' and method 'OnTextChanged'");
    target.etCouponCode = Utils.castView(view, R.id.et_coupon_code, "field 'etCouponCode'", EditText.class);
    etCouponCodeView = view;
    // Only onTextChanged is forwarded. before and after changes are ignored, matching the single
    // callback the fragment listens for.
    etCouponCodeViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCouponCodeViewTextWatcher);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyViewCoupon.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    exchangeView = view;
    // Passes the clicked view on, so the fragment's switch on view.getId() sees the exchange
    // button's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewWait = Utils.findRequiredViewAsType(source, R.id.recyclerView_wait, "field 'recyclerViewWait'", RecyclerView.class);
    target.llWait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'llWait'", LinearLayout.class);
    target.llNoUsed = Utils.findRequiredViewAsType(source, R.id.ll_no_used, "field 'llNoUsed'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws at the null check.
    CouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCouponCode = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.viewEmpty = null;
    target.btnExchange = null;
    target.recyclerViewWait = null;
    target.llWait = null;
    target.llNoUsed = null;

    ((TextView) etCouponCodeView).removeTextChangedListener(etCouponCodeViewTextWatcher);
    // The watcher is removed before these references are dropped; without the stored instance it
    // could not be removed.
    etCouponCodeViewTextWatcher = null;
    etCouponCodeView = null;

    // Detaching the click listener drops the anonymous listener's hold on the fragment.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
