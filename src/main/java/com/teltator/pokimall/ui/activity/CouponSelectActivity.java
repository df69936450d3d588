/*
 * Lets the shopper pick coupons for a pending checkout and re-prices the order after each change.
 * start passes the checkout data, checkout id, points, address id and 24-hour-delivery flag as
 * extras, and onCreate reads them back before building the list. Tapping a coupon flips its
 * selection and calls refreshCheckout, which sends the selected coupon-user ids to the checkout
 * endpoint, refills couponList from the reply and posts it on EventBus as a CouponListHolder.
 * Redeeming a code re-prices the same way with the withProgressDialog flag off. Closing posts the
 * current list and cancelling posts null.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.CheckoutReq;
import com.teltator.pokimall.bean.request.GetCouponByCodeReq;
import com.teltator.pokimall.bean.response.cart.CheckoutData;
import com.teltator.pokimall.bean.response.coupon.CouponModel;
import com.teltator.pokimall.bean.response.coupon.CouponSelectModel;
import com.teltator.pokimall.config.UrlConfig;
import com.teltator.pokimall.event.CouponListHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.activity.html.WebActivity;
import com.teltator.pokimall.ui.adapter.CouponSelectRecyclerAdapter;
import com.teltator.pokimall.ui.view.EmptyViewCoupon;
import com.teltator.pokimall.ui.view.LinearDividerDecoration;
import com.teltator.pokimall.utils.LanguageUtils;
import com.teltator.pokimall.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectActivity extends BaseSwipeBackActivity {
    /**
     * Intent extra keys; start writes each one and readIntentExtras reads it back, so the two must
     * stay in step.
     */
    private static final String KEY_DATA = "data";
    private static final String KEY_ID = "id";
    private static final String KEY_POINT = "point";
    private static final String KEY_ADDR_ID = "addressId";
    private static final String KEY_24H = "is24HDelivery";
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.et_coupon_code) EditText etCouponCode;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.view_empty) EmptyViewCoupon viewEmpty;
    @BindView(R.id.btn_exchange) TextView btnExchange;
    private Unbinder unbinder;
    private CheckoutData checkoutData;
    private int checkoutId;
    /**
     * The empty default is replaced in readIntentExtras by the intent's value, which is null when
     * that extra is absent.
     */
    private String point = "";
    private String addressId;
    private boolean is24HourDelivery;
    /**
     * Changed in place with clear and addAll rather than reassigned; this same instance is handed
     * to the adapter when it is built, and each change is followed by notifyDataSetChanged.
     */
    private List<CouponSelectModel> couponList = new ArrayList<>();
    private CouponSelectRecyclerAdapter couponAdapter;
    /**
     * Coupon flipped by the latest tap and not yet sent; refreshCheckout takes it so that a failed
     * request can flip it back.
     */
    private CouponSelectModel pendingToggle;

    @OnClick({R.id.iv_close, R.id.tv_provisions, R.id.btn_exchange, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                sendResultAndFinish();
                break;
            case R.id.btn_exchange:
                // The code is trimmed, so whitespace-only input returns without a request even
                // though the button was enabled by the untrimmed length.
                String couponCode = etCouponCode.getText().toString().trim();
                if (couponCode.isEmpty()) {
                    return;
                }
                exchangeCoupon(couponCode);
                break;
            case R.id.tv_provisions:
                // The terms page depends on the language: code "YW" opens provisions_yw and any
                // other language opens provisions_cn, both under the configured base URL.
                if (LanguageUtils.getLanguageCode().equals("YW")) {
                    WebActivity.start(this, getResources().getString(R.string.str_open_coupon_terms), UrlConfig.getBaseUrl() + "mobile/provisions_yw", false);
                } else {
                    WebActivity.start(this, getResources().getString(R.string.str_open_coupon_terms), UrlConfig.getBaseUrl() + "mobile/provisions_cn", false);
                }
                break;
            case R.id.tv_cancel:
                // Leave without any coupon applied
                EventBus.getDefault().post(new CouponListHolder(null));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Redeems a typed coupon code. On success it clears the field, shows a success toast and
     * re-prices the checkout, so the new coupon appears in the list. Failures go to BaseObserver's
     * default handling.
     */
    private void exchangeCoupon(String couponCode) {
        ApiClient.getApi().getCouponByCdkey(JsonBodyFactory.toJsonBody(new GetCouponByCodeReq(couponCode))).compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseModel>(this) {
            @Override
            public void handleData(BaseModel baseModel) {
                // Clearing the text fires OnTextChanged with length 0, which disables the exchange
                // button again.
                CouponSelectActivity.this.etCouponCode.setText("");
                ToastUtils.showDialogResWithType(CouponSelectActivity.this, R.string.str_exchange_succ, 1);
                CouponSelectActivity.this.refreshCheckout(false);
            }
        });
    }

    /**
     * CheckoutData must be Serializable, because readIntentExtras reads it back with
     * getSerializableExtra and a cast.
     */
    public static void start(Context context, CheckoutData data, int checkoutId, String point, String addressId, boolean is24HourDelivery) {
        Intent intent = new Intent(context, CouponSelectActivity.class);
        intent.putExtra(KEY_DATA, data);
        intent.putExtra(KEY_ID, checkoutId);
        intent.putExtra(KEY_POINT, point);
        intent.putExtra(KEY_ADDR_ID, addressId);
        intent.putExtra(KEY_24H, is24HourDelivery);
        context.startActivity(intent);
    }

    /**
     * Closing hands back the coupon list shown, whereas cancel hands back
     * null.
     */
    private void sendResultAndFinish() {
        // Hands back the shown list, so the caller gets the latest server coupon state even if
        // nothing was toggled.
        EventBus.getDefault().post(new CouponListHolder(couponList));
        finish();
    }

    /**
     * Back sends the same result as the close icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sendResultAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_select);
        setPortraitUi();
        // Binding must come before initViews, which touches the bound views. readIntentExtras must
        // also come first, because initViews fills the list from checkoutData.
        unbinder = ButterKnife.bind(this);
        readIntentExtras();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before binding set the unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the extra is missing; refreshCouponList then leaves the list empty.
            checkoutData = (CheckoutData) getIntent().getSerializableExtra(KEY_DATA);
            // Falls back to 0 when the extra is missing, and that 0 is what CheckoutReq receives.
            checkoutId = intent.getIntExtra(KEY_ID, 0);
            point = intent.getStringExtra(KEY_POINT);
            addressId = intent.getStringExtra(KEY_ADDR_ID);
            is24HourDelivery = intent.getBooleanExtra(KEY_24H, false);
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.str_your_coupons);
        // Pull-to-refresh and load-more are both off, so the refresh layout only wraps the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearDividerDecoration(this, 11.0f, 1));
        recyclerView.setNestedScrollingEnabled(false);
        // Change animations are turned off, so rows redraw without a cross-fade when a selection
        // flips and the adapter is notified.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        couponAdapter = new CouponSelectRecyclerAdapter(this, couponList);
        couponAdapter.setListener(position -> {
            toggleCouponSelection(position);
        });
        recyclerView.setAdapter(couponAdapter);
        // The first list comes from the checkout data passed in, with no network call.
        refreshCouponList();
    }

    private void toggleCouponSelection(int position) {
        // An out-of-range position skips the flip but still re-prices with the current selection.
        // For example, with 3 coupons position 3 leaves pendingToggle null, so a failure rolls
        // nothing back.
        if (couponList.size() > position) {
            couponList.get(position).switchSelectState();
            pendingToggle = couponList.get(position);
        }
        refreshCheckout(true);
    }

    @OnTextChanged({R.id.et_coupon_code})
    public void OnTextChanged(CharSequence s, int start, int before, int count) {
        // The button follows the raw length, so a single space enables it.
        if (s.length() > 0) {
            setExchangeEnabled(true);
        } else {
            setExchangeEnabled(false);
        }
    }

    private void setExchangeEnabled(boolean enable) {
        if (enable) {
            btnExchange.setBackgroundResource(R.drawable.bg_btn_login);
        } else {
            btnExchange.setBackgroundResource(R.drawable.bg_btn_login_unable);
        }
        btnExchange.setEnabled(enable);
    }

    // Re-prices the order with the coupons currently selected in the list
    private void refreshCheckout(boolean withProgressDialog) {
        // Collects the coupon-user id of every selected entry and skips entries with no coupon
        // model. For example, with three coupons where the first and third are selected this gives
        // [id1, id3]; with none selected the request carries an empty list.
        List<Integer> flist = new ArrayList<>();
        if (couponList != null) {
            for (CouponSelectModel couponSelectModel : couponList) {
                if (couponSelectModel.isSelect()) {
                    CouponModel couponOutX = couponSelectModel.getCouponOut();
                    if (couponOutX != null) {
                        flist.add(couponOutX.getFcouponuserid());
                    }
                }
            }
        }

        CheckoutReq checkReq = new CheckoutReq(checkoutId, point, addressId, is24HourDelivery, flist);
        // pendingToggle is captured and cleared before the request, so a later tap sets its own
        // rollback target and only this request's failure reverts this coupon.
        final CouponSelectModel toggled = pendingToggle;
        pendingToggle = null;
        ApiClient.getApi().submitCartOrder(JsonBodyFactory.toJsonBody(checkReq)).compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseModel<CheckoutData>>(withProgressDialog ? CouponSelectActivity.this : null) {
            @Override
            public void handleData(BaseModel<CheckoutData> data) {
                checkoutData = data.getData();
                // Every successful re-price publishes the server's coupon list, so the caller is
                // updated while the screen is still open.
                EventBus.getDefault().post(new CouponListHolder(checkoutData.getCartCoupInfoList()));
                // The list is rebuilt from the reply, so the server's selection state replaces the
                // local flip.
                refreshCouponList();
            }

            @Override
            public void onModelFail(BaseModel data) {
                super.onModelFail(data);
                // On failure the local flip is undone and the list redrawn. After a code exchange
                // toggled is null, so nothing is reverted.
                if (toggled != null) {
                    toggled.switchSelectState();
                    couponAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void refreshCouponList() {
        // Does nothing while checkoutData is null; otherwise it swaps the list contents for the
        // checkout's coupon info.
        if (checkoutData != null) {
            couponList.clear();
            couponList.addAll(checkoutData.getCartCoupInfoList());
            couponAdapter.notifyDataSetChanged();
        }
    }
}
