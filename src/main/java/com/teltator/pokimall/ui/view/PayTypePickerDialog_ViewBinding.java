/*
 * ButterKnife binding for PayTypePickerDialog. The constructor fills the dialog's three view
 * fields from the inflated layout and routes clicks from seven views to its onViewClicked. Each
 * clickable view is kept in its own field so that unbind can later detach its listener, and unbind
 * also nulls the dialog's view fields. Lookups go through findRequiredView and
 * findRequiredViewAsType, which throw when an id is absent or has the wrong type, so the layout
 * must contain every id used here.
 */
package com.teltator.pokimall.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class PayTypePickerDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value afterwards marks the binding
   * as released.
   */
  private PayTypePickerDialog target;

  private View viewLayoutTop;

  private View viewUnionPayOnline;

  private View viewUnionPay;

  private View viewWechat;

  private View viewAlipay;

  private View viewCredit;

  private View viewCancel;

  @UiThread
  public PayTypePickerDialog_ViewBinding(PayTypePickerDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description strings only feed the error message thrown when a lookup fails.
    target.imgCreditArrow = Utils.findRequiredViewAsType(source, R.id.img_credit_arrow, "field 'imgCreditArrow'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llCreditAdd = Utils.findRequiredViewAsType(source, R.id.ll_credit_add, "field 'llCreditAdd'", LinearLayout.class);
    // layout_top shares the common click handler, so every clickable area ends in the same switch
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_top, "method 'onViewClicked'");
    viewLayoutTop = view;
    // DebouncingOnClickListener forwards through doClick and drops a tap that arrives before the
    // previous tap's reset has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_union_pay_online, "method 'onViewClicked'");
    viewUnionPayOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_union_pay, "method 'onViewClicked'");
    viewUnionPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_credit also lands in onViewClicked, which handles it as a toggle rather than as a choice.
    view = Utils.findRequiredView(source, R.id.ll_credit, "method 'onViewClicked'");
    viewCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field makes a second unbind throw instead of
    // clearing everything twice.
    PayTypePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCreditArrow = null;
    target.recyclerView = null;
    target.llCreditAdd = null;

    // Listeners are removed so the views no longer reference the released dialog.
    viewLayoutTop.setOnClickListener(null);
    viewLayoutTop = null;
    viewUnionPayOnline.setOnClickListener(null);
    viewUnionPayOnline = null;
    viewUnionPay.setOnClickListener(null);
    viewUnionPay = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewCredit.setOnClickListener(null);
    viewCredit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
