/*
 * Connects CouponSelectActivity's annotated fields and handlers to the views of an inflated
 * layout, and unbind undoes all of it. The constructor finds each view by id and stores it in the
 * activity's fields. It attaches a TextWatcher that forwards onTextChanged to the activity's
 * OnTextChanged. It gives the exchange, close, terms and cancel views debouncing click listeners
 * that all call onViewClicked. Views that carry listeners are also kept in this object's own
 * fields, so unbind can detach the listeners after clearing the activity's references.
 */
package com.teltator.pokimall.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.EmptyViewCoupon;

public class CouponSelectActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is null after unbind, and that is how a second unbind is
     * detected.
     */
    private CouponSelectActivity target;
    private View viewClose;
    private View viewProvisions;
    private View viewExchange;
    private View viewCancel;
    private View viewCouponCode;
    /**
     * Kept so unbind can remove this exact watcher.
     */
    private TextWatcher couponCodeWatcher;

    public CouponSelectActivity_ViewBinding(final CouponSelectActivity couponSelectActivity, View view) {
        this.target = couponSelectActivity;
        // findRequiredViewAsType fails with the quoted description when the id is missing or the
        // view has a different type.
        couponSelectActivity.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The coupon-code field and its text handler share one lookup, which is why the
        // description names both.
        View couponCodeView = Utils.findRequiredView(view, R.id.et_coupon_code, "field 'etCouponCode' and method 'OnTextChanged'");
        couponSelectActivity.etCouponCode = (EditText) Utils.castView(couponCodeView, R.id.et_coupon_code, "field 'etCouponCode'", EditText.class);
        this.viewCouponCode = couponCodeView;
        this.couponCodeWatcher = new TextWatcher() {
            // Only onTextChanged forwards to the activity; the before and after callbacks are
            // empty.
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                couponSelectActivity.OnTextChanged(charSequence, start, before, count);
            }
        };
        ((TextView) couponCodeView).addTextChangedListener(this.couponCodeWatcher);
        // These views have no handlers, so only the activity keeps a reference to them.
        couponSelectActivity.refreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        couponSelectActivity.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        couponSelectActivity.viewEmpty = (EmptyViewCoupon) Utils.findRequiredViewAsType(view, R.id.view_empty, "field 'viewEmpty'", EmptyViewCoupon.class);
        View exchangeView = Utils.findRequiredView(view, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
        couponSelectActivity.btnExchange = (TextView) Utils.castView(exchangeView, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
        this.viewExchange = exchangeView;
        // The debouncing listener ignores clicks that follow a handled one in quick succession, so
        // rapid taps do not reach onViewClicked twice.
        exchangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                couponSelectActivity.onViewClicked(view);
            }
        });
        // Views bound only for a method have no activity field; the reference is kept here only so
        // unbind can detach the listener.
        View closeView = Utils.findRequiredView(view, R.id.iv_close, "method 'onViewClicked'");
        this.viewClose = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                couponSelectActivity.onViewClicked(view);
            }
        });
        View provisionsView = Utils.findRequiredView(view, R.id.tv_provisions, "method 'onViewClicked'");
        this.viewProvisions = provisionsView;
        provisionsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                couponSelectActivity.onViewClicked(view);
            }
        });
        View cancelView = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClicked'");
        this.viewCancel = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                couponSelectActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        CouponSelectActivity couponSelectActivity = this.target;
        // A second unbind throws, because the first one set target to null.
        if (couponSelectActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The activity's view fields are nulled so it no longer holds the torn-down views.
        couponSelectActivity.tvTitle = null;
        couponSelectActivity.etCouponCode = null;
        couponSelectActivity.refreshLayout = null;
        couponSelectActivity.recyclerView = null;
        couponSelectActivity.viewEmpty = null;
        couponSelectActivity.btnExchange = null;
        ((TextView) this.viewCouponCode).removeTextChangedListener(this.couponCodeWatcher);
        this.couponCodeWatcher = null;
        this.viewCouponCode = null;
        this.viewExchange.setOnClickListener(null);
        this.viewExchange = null;
        this.viewClose.setOnClickListener(null);
        this.viewClose = null;
        this.viewProvisions.setOnClickListener(null);
        this.viewProvisions = null;
        this.viewCancel.setOnClickListener(null);
        this.viewCancel = null;
    }
}
