/*
 * Runs a checkout screen that sends the cart id, entered points, chosen address, delivery choice
 * and selected coupons to the server, then shows the returned prices, points rule, coupon counts
 * and shipping options. The address events, the delivery toggles, the points field (through the
 * keyboard listener) and the coupon and reload events all go back through requestCheckout, whose
 * response replaces checkoutData and redraws the screen in renderCheckoutData. Paying runs
 * submitPayment, then placeOrder, then payByWay, where the pay way returned with the created order
 * picks the Alipay, UnionPay, online UnionPay, WeChat or card (moneris) flow. Most payment
 * outcomes become PairHolder events ending in 5 or 6, which notify(PairHolder) turns into the
 * success screen or a failure dialog. payType, card, address and use24hDelivery are shared by the
 * request builders and the views, and MyApplication keeps the pay type and card between visits.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.jakewharton.rxbinding3.view.RxView;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.AlphaPayReq;
import com.teltator.pokimall.bean.request.CheckoutReq;
import com.teltator.pokimall.bean.request.EncodeReq;
import com.teltator.pokimall.bean.request.MonerisPayReq;
import com.teltator.pokimall.bean.request.OrderReq;
import com.teltator.pokimall.bean.request.PayOrderReq;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.address.AddressModel;
import com.teltator.pokimall.bean.response.address.AddressPostModel;
import com.teltator.pokimall.bean.response.cart.CheckoutData;
import com.teltator.pokimall.bean.response.cart.IntegralRuleBean;
import com.teltator.pokimall.bean.response.checkout.CheckoutProductModel;
import com.teltator.pokimall.bean.response.coupon.CouponModel;
import com.teltator.pokimall.bean.response.coupon.CouponSelectModel;
import com.teltator.pokimall.bean.response.order.OrderDetailData;
import com.teltator.pokimall.bean.response.order.OrderDetailModel;
import com.teltator.pokimall.bean.response.pay.CardModel;
import com.teltator.pokimall.bean.response.pay.PayChallengeModel;
import com.teltator.pokimall.bean.response.pay.PayData;
import com.teltator.pokimall.bean.response.pay.PayParam;
import com.teltator.pokimall.bean.response.pay.PayWayModel;
import com.teltator.pokimall.bean.response.pay.WxPayData;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.event.AddressHolder;
import com.teltator.pokimall.event.CardHolder;
import com.teltator.pokimall.event.OrderIdHolder;
import com.teltator.pokimall.event.AddressDeletedHolder;
import com.teltator.pokimall.event.CouponListHolder;
import com.teltator.pokimall.event.CardErrorLimitEvent;
import com.teltator.pokimall.event.PaySucceededEvent;
import com.teltator.pokimall.event.EmptyMarkerThree;
import com.teltator.pokimall.event.EmptyMarkerTwo;
import com.teltator.pokimall.event.RemarkHolder;
import com.teltator.pokimall.event.PairHolder;
import com.teltator.pokimall.event.ShippingAddressHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.activity.html.PayWebActivity;
import com.teltator.pokimall.ui.adapter.CheckoutProductRecyclerAdapter;
import com.teltator.pokimall.ui.view.InputCvvNoticeDialog;
import com.teltator.pokimall.ui.view.NoticeDialog183;
import com.teltator.pokimall.ui.view.NoticeDialog253;
import com.teltator.pokimall.ui.view.PayTypePickerDialog;
import com.teltator.pokimall.ui.view.SingleNoticeDialogWithImage;
import com.teltator.pokimall.utils.ActivityNavigator;
import com.teltator.pokimall.utils.AnalyticsEvents;
import com.teltator.pokimall.utils.FloatUtils;
import com.teltator.pokimall.utils.KeyboardUtils;
import com.teltator.pokimall.utils.NetworkUtils;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.ToastUtils;
import com.teltator.pokimall.utils.pay.AlipayResultParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.unionpay.UPPayAssistEx;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckoutActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tvTitle)
    TextView        tvTitle;
    @BindView(R.id.tvName)
    TextView        tvName;
    @BindView(R.id.tvAddress)
    TextView        tvAddress;
    @BindView(R.id.tvRemark)
    TextView        tvRemark;
    @BindView(R.id.tvPayType)
    TextView        tvPayType;
    @BindView(R.id.tvSubtotal)
    TextView        tvSubtotal;
    @BindView(R.id.tvIntegralDeduct)
    TextView        tvIntegralDeduct;
    @BindView(R.id.tvFreight)
    TextView        tvFreight;
    @BindView(R.id.etPoints)
    EditText        etPoints;
    @BindView(R.id.recyclerView)
    RecyclerView    recyclerView;
    @BindView(R.id.imgLookDetail)
    ImageView       imgLookDetail;
    @BindView(R.id.tvLookDetail)
    TextView        tvLookDetail;
    @BindView(R.id.imgPayType)
    ImageView       imgPayType;
    @BindView(R.id.imgAddressPost)
    ImageView       imgAddressPost;
    @BindView(R.id.imgAddress24hDelivery)
    ImageView       imgAddress24hDelivery;
    @BindView(R.id.btnConfirmPay)
    TextView        btnConfirmPay;
    @BindView(R.id.llProductDetail)
    LinearLayout    llProductDetail;
    @BindView(R.id.tvProductAmount)
    TextView        tvProductAmount;
    @BindView(R.id.tvTotalPrice1)
    TextView        tvTotalPrice1;
    @BindView(R.id.tvTotalPrice2)
    TextView        tvTotalPrice2;


    @BindView(R.id.tvCouponNum1)
    TextView tvCouponNum1;
    @BindView(R.id.tvCouponNum)
    TextView tvCouponNum;
    @BindView(R.id.tvCouponNum2)
    TextView tvCouponNum2;

    @BindView(R.id.tvTotalDiscount)
    TextView tvTotalDiscount;


    /**
     * 增值税
     */

    @BindView(R.id.tvTax)
    TextView tvTax;

    /**
     * 优惠金额
     */

    @BindView(R.id.tvDiscount)
    TextView tvDiscount;

    @BindView(R.id.llAddressPost)
    LinearLayout llAddressPost;
    @BindView(R.id.flTotalDiscount)
    FrameLayout flTotalDiscount;
    @BindView(R.id.tvAddressPostPrice)
    TextView tvAddressPostPrice;
    @BindView(R.id.tvAddressNo24hDeliveryTip)
    TextView tvAddressNo24hDeliveryTip;
    @BindView(R.id.btnAddress24hDelivery)
    FrameLayout btnAddress24hDelivery;
    @BindView(R.id.tvAddress24hDeliveryPrice)
    TextView tvAddress24hDeliveryPrice;
    @BindView(R.id.tvProductNum)
    TextView tvProductNum;
    @BindView(R.id.tvMinePoints)
    TextView tvMinePoints;
    @BindView(R.id.tvPoints)
    TextView tvPoints;
    @BindView(R.id.viewDialogBottom)
    View viewDialogBottom;

    /**
     * Whether the price breakdown panel is open; flipped on each tap of tvLookDetail, and it sets
     * the arrow rotation and label.
     */
    private boolean   detailExpanded = false;
    /**
     * Pay way key compared by string: "moneris", "Wechat", "UnionPay", "UnionPayOnline" or
     * "Alipay". It is null until a saved, server default or picked value arrives, and
     * updatePayTypeView does nothing while it is null.
     */
    private String    payType;
    /**
     * Set by every edit of the points field and cleared when the keyboard listener or useAllPoints
     * sends the reload, so totals are recomputed once per edit session rather than on every
     * keystroke.
     */
    private boolean   needsReload;
    /**
     * Order remark from RemarkActivity; it starts empty so placeOrder never sends null, and it is
     * passed back to RemarkActivity for editing.
     */
    private String    remark         = "";
    private Unbinder  unbinder;
    /**
     * Currently chosen address; null means none. renderCheckoutData overwrites it with the address
     * in each checkout response, so the server's value wins after every reload.
     */
    private AddressModel    address;
    /**
     * Last checkout response. Its coupon list is also the source of the selected coupon ids sent
     * with the next checkout and with the order.
     */
    private CheckoutData    checkoutData;
    /**
     * Cart or checkout id read from the "id" extra; it is -1 when the extra is missing.
     */
    private int                                 checkoutId;
    /**
     * User's point balance from the last response; it caps the points field in OnTextPointChanged
     * and sets the field's maximum digit count.
     */
    private int                                 myPoints;
    /**
     * Order total from the last response; it is sent to the payment order request and to purchase
     * analytics.
     */
    private float                               total;
    private float                               totalDiscount;
    private boolean                             use24hDelivery;
    /**
     * Order returned by placeOrder. notify(PairHolder) needs it to log the purchase and open the
     * success screen; success events arriving before any order exists are ignored.
     */
    private OrderDetailModel                    orderDetail;
    /**
     * Saved cards from the server. They are replaced only on a successful load and merged with the
     * application's card list when the picker opens.
     */
    private List<CardModel> cards = new ArrayList<>();
    /**
     * Card used when payType is "moneris"; payWithMoneris reads every card field from it.
     */
    private CardModel card;
    /**
     * Set when a response forbids points and clears an entered value; onResume then shows the
     * stacking notice once and resets it.
     */
    private boolean showIntegralToast;

    /**
     * Handler created on the activity's thread, so Alipay results posted from the background
     * thread are handled there.
     */
    private PayResultHandler handler = new PayResultHandler(this);

    /**
     * 获取结算数据
     */

    private void requestCheckout() {
        // An empty id tells the server that no address is chosen.
        String uid = address != null ? address.getId() + "" : "";

        String share = etPoints.getText().toString();

        // Coupon ids come from the previous response or from the list a CouponListHolder event put
        // into checkoutData; on the first request there are none.
        List<Integer> list = new ArrayList<>();
        // 当前已选优惠券
        if (checkoutData!= null){
            list.addAll(getSelectedCouponIds(checkoutData.getCartCoupInfoList()));
        }


        // Every input the server prices the order on travels in this one request, so any change to
        // points, address, delivery or coupons must call this method again.
        RequestBody json = JsonBodyFactory.toJsonBody(new CheckoutReq(checkoutId, share, uid, use24hDelivery, list));
        // Each request is bound to ActivityEvent.DESTROY, so a response arriving after the screen
        // is destroyed is dropped.
        ApiClient.getApi()
                .submitCartOrder(json)
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<CheckoutData>>(this, false) {

                    @Override
                    public void handleData(BaseModel< CheckoutData> bean) {
                        // The whole response replaces the old data, including the coupon list and
                        // the address used by later requests.
                        checkoutData = bean.getData();
                        renderCheckoutData();
                    }

                    @Override
                    public void onModelFail(BaseModel bean) {
                        // A user-lock response returns with no dialog here.
                        if (bean.isUserLock()) {
                            return;
                        }

                        // Any other failure shows the server message, and the dialog's right
                        // button finishes the activity through noticeBtnOnclick, since the
                        // checkout cannot go on without priced data.
                        SingleNoticeDialogWithImage dialog = SingleNoticeDialogWithImage.create(CheckoutActivity.this);
                        dialog.setContent(bean.getMsg());
                        dialog.setRightClickListener(view -> noticeBtnOnclick(view));
                        dialog.show();
                    }
                });
    }

    /**
     * Checks the order can be placed before any network call: an address is required, a pay way is
     * required, and card payment also needs a chosen card. A missing pay way or card opens the
     * picker instead of failing.
     */
    private void submitPayment() {
        AnalyticsEvents.checkoutAffirm();

        if (address == null) {
            ToastUtils.showDialogRes(this, R.string.with_no_address);
            return;
        }

        if (payType == null || payType.isEmpty()) {
            showPayTypePicker();
            return;
        }

        // Card payment with no card reopens the picker so the user can pick or add one.
        if ("moneris".equals(payType)) {
            if (card == null) {
                showPayTypePicker();
                return;
            }
        }

        // Only the WeChat flow checks connectivity here; the other ways rely on their request
        // errors.
        if ("Wechat".equals(payType) && !NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showDialogRes(this, R.string.network_anomaly);
            return;
        }

        placeOrder();
    }

    /**
     * Fetches the user's saved cards for the pay type picker. A failed response leaves the old
     * list unchanged.
     */
    private void loadCards() {
        RequestBody json = JsonBodyFactory.toJsonBody(new TokenReq());
        ApiClient.getApi()
                .getCardList(json)
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<CardModel>>>() {

                    @Override
                    public void handleData(BaseModel<List<CardModel>> model) {
                        if (!model.isSuccess()) {
                            return;
                        }

                        // Clearing first keeps the list from gaining duplicates, since this runs
                        // again each time a card is added.
                        cards.clear();
                        cards.addAll(model.getData());
                    }
                });
    }

    /**
     * Collects the coupon user ids of selected entries. A null list gives an empty list, and
     * selected entries with no coupon are skipped; for example, entries (selected, id 11),
     * (selected, no coupon), (not selected, id 12) give [11].
     */
    private ArrayList<Integer> getSelectedCouponIds(List<CouponSelectModel> couponCheckouts) {
        ArrayList<Integer> result = new ArrayList<>();
        if (couponCheckouts != null) {
            for (CouponSelectModel model : couponCheckouts) {
                if (!model.isSelect()) {
                    continue;
                }

                CouponModel coupon = model.getCouponOut();
                if (coupon != null) {
                    result.add(coupon.getFcouponuserid());
                }
            }
        }
        return result;
    }

    /**
     * This is triggered by an OrderIdHolder event carrying the order id, and it confirms payment with
     * the server instead of trusting the caller.
     */
    private void queryOrderStatus(String orderId) {
        // Asks the server for the order's current status using only the order id from the event.
        RequestBody json = JsonBodyFactory.toJsonBody(new OrderReq(orderId));

        ApiClient.getApi()
                .getOrderInfo(json)
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<OrderDetailData>>(this) {

                    @Override
                    public void handleData(BaseModel<OrderDetailData> model) {
                        OrderDetailData order = model.getData();
                        // Each link of the chain is checked for null, and only a pay status equal
                        // to "YZF" counts as success; a missing order, missing info or any other
                        // status is posted as failure.
                        if (order != null && order.getOrderInfo() != null &&
                                order.getOrderInfo().getPaystatus() != null &&
                                order.getOrderInfo().getPaystatus().equals("YZF")){
                            EventBus.getDefault().post(new PairHolder(R.string.pay_success, 5));
                        } else {
                            EventBus.getDefault().post(new PairHolder(R.string.pay_failure, 6));
                        }
                    }
                });
    }

    /**
     * Starts the first checkout request and card load, then picks the pay way: the one saved in
     * MyApplication after the last successful payment or card add, or else the server default.
     */
    private void initData() {
        requestCheckout();

        loadCards();

        String payWay = MyApplication.getInstance().getPayType();
        if (payWay != null && !payWay.isEmpty()) {
            payType = payWay;
            // The saved card is taken together with the saved pay type, so a saved "moneris" way
            // comes back with its card.
            card = MyApplication.getInstance().getSelectedCard();
            updatePayTypeView();
        } else {
            loadDefaultPayWay();
        }
    }

    /**
     * Runs before initData, so payType is usually still null and updatePayTypeView returns at
     * once; it still needs checkoutId, which readIntentArgs has already set.
     */
    private void bindEvents() {
        AnalyticsEvents.beginCheckout(checkoutId);

        // 根据支付方式更新支付类型
        updatePayTypeView();

        // 键盘监听
        KeyboardUtils.addKeyboardListener(this, () -> {
            // Reloads only if the points text changed since the last reload, so keyboard changes
            // without an edit send no request.
            if (needsReload) {
                needsReload = false;
                requestCheckout();
            }
        });

        // 点击购买按钮（防抖）
        RxView.clicks(btnConfirmPay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onPayClicked(o));
    }

    private void onPayClicked(Object o) throws Exception {
        submitPayment();
    }

    /**
     * Runs on the background thread started by startAlipayPay, because PayTask.pay blocks until
     * the Alipay flow returns its result string.
     */
    private void payWithAlipay(String orderInfo) {
        PayTask alipay = new PayTask(CheckoutActivity.this);
        String result = alipay.pay(orderInfo, true);

        // The result is handed to the handler with what = 1, the only case handleMessage acts on,
        // so it is parsed on the handler's thread.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    /**
     * 消息处理Handler
     */
    private static class PayResultHandler extends Handler {

        private final WeakReference<AppCompatActivity> reference;

        public PayResultHandler(AppCompatActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AppCompatActivity activity = reference.get();
            super.handleMessage(msg);
            if (activity != null) {
                switch (msg.what) {
                    // Alipay
                    case 1: {
                        // msg.obj holds the result string from payWithAlipay; AlipayResultParser
                        // splits it and gives the status field.
                        String resultInfo = msg.obj.toString();
                        AlipayResultParser parser = new AlipayResultParser(resultInfo);
                        parser.parse();
                        String resultStatus = parser.getResultStatus();

                        // Only a status of exactly "{9000}" posts success; every other status
                        // posts failure.
                        if (resultStatus.equals("{9000}")) {
                            EventBus.getDefault().post(new PairHolder(R.string.pay_success, 5));
                        } else {
                            EventBus.getDefault().post(new PairHolder(R.string.pay_failure, 6));
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }

    }

    private void onContactServiceClicked(View v) {
        ActivityNavigator.openCustomerService(this);
    }

    /**
     * Sends the order id, the card stored in card and the CVV typed in the dialog to the server as
     * one encoded request. The response either pays the order, asks for a challenge page, or stops
     * silently.
     */
    private void payWithMoneris(String orderId,String cvv) {
        //1.先编码

        MonerisPayReq monerisPayReq = new MonerisPayReq(orderId, card.getCardno(), card.getExpYY(), card.getExpMM(),
                cvv,
                card.getFirstname(), card.getLastname(), card.getTel(), card.getAddress(),
                card.getCountry(), card.getProvincial(), card.getCity(), card.getZipcode());

        RequestBody body = JsonBodyFactory.toJsonBody(new EncodeReq(monerisPayReq));
        ApiClient.getApi()
                .payMonerisCipher(body)
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<PayChallengeModel>>(this) {

                    @Override
                    public void handleData(BaseModel<PayChallengeModel> model) {
                        // A successful response posts the success event and then closes checkout.
                        if (model.isSuccess()) {
                            EventBus.getDefault().post(new PairHolder(R.string.pay_success, 5));
                            CheckoutActivity.this.finish();
                            return;
                        }

                        // A failed response that is not a credit pay challenge ends here with no
                        // message.
                        if (!model.isCreditPayChallenge()) {
                            return;
                        }

                        PayChallengeModel challenge = model.getData();
                        if (challenge == null) {
                            return;
                        }

                        // A challenge opens PayWebActivity with the challenge URL, the creq value
                        // and the order id to finish payment there.
                        PayWebActivity.start(CheckoutActivity.this,
                                CheckoutActivity.this.getResources().getString(R.string.title_activity_pay), challenge.getChallengeURL(),
                                challenge.getCreq(),orderId);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A network or parse error is reported as a payment failure after the base
                        // observer's own handling.
                        super.onError(throwable);
                        EventBus.getDefault().post(new PairHolder(R.string.pay_failure, 6));
                    }
                });
    }

    private void useAllPoints(View v) {
        // getIntegral is the usable points amount from the response, not the balance in myPoints.
        int allPoints = checkoutData.getIntegral();
        // Replaces the input with the usable integral, clears focus, and reloads the totals
        // directly, since the keyboard may already be hidden.
        etPoints.setText(allPoints + "");
        etPoints.clearFocus();
        // setText just raised needsReload through OnTextPointChanged; clearing it here keeps the
        // keyboard listener from sending a second request after the direct one below.
        needsReload = false;
        requestCheckout();
    }

    private void noticeBtnOnclick(View v) {
        finish();
    }

    /**
     * Opens the product list whichever item was tapped; position is not used.
     */
    private void openProductList(int position) {
        CheckoutProductListActivity.start(CheckoutActivity.this, checkoutId, checkoutData);
    }

    /**
     * Starts the Alipay SDK call off the main thread; its result comes back through handler.
     */
    private void startAlipayPay(String rsa) {

        // 必须异步调用
        Runnable runnable = () -> payWithAlipay(rsa);
        new Thread(runnable).start();

    }

    private void payWithUnionPay(String tn) {
        // Hands the transaction number from the server straight to the UnionPay SDK.
        UPPayAssistEx.startPay(this, null, null, tn, "00");
    }

    /**
     * Copies every signed field from the server's WeChat parameters into the SDK request
     * unchanged; changing any value would break the server's signature.
     */
    private void payWithWechat(PayParam sdkParams) {
        PayReq req = new PayReq();
        req.appId = sdkParams.getAppid();
        req.partnerId = sdkParams.getPartnerid();
        req.prepayId = sdkParams.getPrepayid();
        req.packageValue = sdkParams.getPackageStr();
        req.nonceStr = sdkParams.getNoncestr();
        req.timeStamp = sdkParams.getTimestamp();
        req.sign = sdkParams.getSign();

        IWXAPI iwxapi = MyApplication.getInstance().getWxApi();

        // With no WeChat API instance in the application, a "not supported" dialog is shown and no
        // request is sent.
        if (iwxapi != null) {
            iwxapi.sendReq(req);
        } else {
            ToastUtils.showDialogRes(this, R.string.wechat_not_supported);
        }

    }

    protected void readIntentArgs() {
        Intent args = this.getIntent();
        if (args != null) {
            // Reads the id that start() puts under "id"; -1 when missing.
            checkoutId = args.getIntExtra("id", -1);
        }
    }

    @OnTextChanged(value = {R.id.etPoints}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void OnTextPointChanged(CharSequence s, int start, int before, int count) {
        try {
            String int_value = s.toString().trim();

            //保证输入首位的数字不能为0
            if (int_value.length() >= 1 && int_value.substring(0, 1).equals("0")) {
                etPoints.setText(int_value.substring(1));
                etPoints.setSelection(int_value.length() - 1);
                return;
            }

            // An empty or non-numeric value throws here and is caught, so a cleared field still
            // reaches needsReload below.
            int point = Integer.valueOf(int_value);
            // For example with myPoints 120, typing 500 turns the field into "120" with the cursor
            // at 3.
            if (point > myPoints) {
                etPoints.setText(myPoints + "");
                etPoints.setSelection((myPoints + "").length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after a valid, capped or empty value, but skipped by the leading-zero return;
        // the repeated call on the trimmed text sets it instead.
        needsReload = true;
    }

    @OnFocusChange(R.id.etPoints)
    public void onPointFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Logs an analytics event each time the points field gains focus.
            AnalyticsEvents.checkoutPointRedeem();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_new);
        setImmersiveBar();
        // Views must be bound before any step below reads them.
        unbinder = ButterKnife.bind(this);

        tvTitle.setText(R.string.title_activity_checkout);
        // The id must be read before bindEvents logs it and initData sends it in the first
        // checkout request.
        readIntentArgs();
        bindEvents();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases the ButterKnife view bindings once the activity is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown on resume so the notice set by renderCheckoutData appears once and is then
        // cleared.
        if (showIntegralToast) {
            showIntegralToast = false;
            ToastUtils.showShortDialogMessage(this, "星号标记优惠券不可叠加积分哦");
        }
    }

    @OnClick({
            R.id.tvLookDetail,
            R.id.llProductList,
            R.id.btn_select_address,
            R.id.btn_coupon,
            R.id.tvRemark,
            R.id.btnAddressPost,
            R.id.btn_address_24h_delivery,
            R.id.btn_back,
            R.id.tv_points,
            R.id.llPayType
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_select_address:
                // Passes the current address id, or 0 when none, to the address manager; the
                // choice comes back as an AddressHolder event.
                AddressManagerActivity.start(this, address != null ? address.getId() : 0);
                AnalyticsEvents.checkoutDefaultAddress();
                break;
            case R.id.btn_coupon: {
                //未选择地址时为空
                String uid = address != null ? address.getId() + "" : "";

                String share = etPoints.getText().toString();

                CouponSelectActivity.start(CheckoutActivity.this, this.checkoutData, checkoutId,
                        share, uid, use24hDelivery);
                AnalyticsEvents.checkoutCoupon();

                break;
            }
            case R.id.btnAddressPost:
                // Tapping the already selected standard delivery does nothing, so no extra request
                // is sent.
                if (!use24hDelivery) {
                    return;
                }

                // The flag must change before requestCheckout, which reads it into the request.
                use24hDelivery = false;
                updateDeliveryImages();

                requestCheckout();

                break;
            case R.id.btn_address_24h_delivery:
                // Tapping the already selected 24h delivery does nothing.
                if (use24hDelivery) {
                    return;
                }

                use24hDelivery = true;
                updateDeliveryImages();

                requestCheckout();

                break;
            case R.id.tvLookDetail:
                // Toggles the breakdown panel and turns the arrow 180 degrees while it is open.
                detailExpanded = !detailExpanded;

                if (detailExpanded) {
                    llProductDetail.setVisibility(View.VISIBLE);
                    tvLookDetail.setText(getString(R.string.put_away));
                    imgLookDetail.setRotation(180f);
                } else {
                    llProductDetail.setVisibility(View.GONE);
                    tvLookDetail.setText(getString(R.string.see_details));
                    imgLookDetail.setRotation(0f);
                }
                break;
            case R.id.llProductList:
                CheckoutProductListActivity.start(CheckoutActivity.this, checkoutId, this.checkoutData);
                break;
            case R.id.tvRemark:
                // The current remark is passed for editing; the new value comes back as a
                // RemarkHolder event.
                RemarkActivity.start(this, remark);
                break;
            case R.id.llPayType:
                showPayTypePicker();
                break;
            case R.id.tv_points:
                // Tapping before the first response, when there is no checkoutData, does nothing.
                if (checkoutData != null && !checkoutData.isCanIntegralDeductFlag()){
                    ToastUtils.showShortDialogMessage(this, "星号标记优惠券不可叠加积分哦");
                }
                break;
            default:
                break;
        }
    }

    // ---- EventBus subscribers ----
    // pay result
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(PairHolder holder) {
        switch (holder.getEnd()) {
            case 5:
                // A success that arrives before placeOrder has stored an order logs nothing and
                // opens no screen.
                OrderDetailModel order = orderDetail;
                if (order != null) {
                    AnalyticsEvents.purchase("", order.getTax(), order.getOrderid(), total);
                    PaySuccessActivity.start(this, order.getOrderid());
                    // initData reads the pay type back through getPayType to preselect the same pay
                    // way next time.
                    MyApplication.getInstance().setPayType(payType);
                    // Saving the card with the pay type lets the next checkout reopen with the
                    // same card.
                    MyApplication.getInstance().setSelectedCard(card);
                }
                break;
            case 6:
                // Failure logs an analytics event and shows a dialog; the activity stays open so
                // the user can try again.
                AnalyticsEvents.payFailure();
                NoticeDialog183.create(this)
                        .setContentText("支付失败\n请再次尝试")
                        .setBtn1Text("知道了")
                        .show();
                break;
            default:
                break;
        }
    }

    // address selected
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(AddressHolder event) {
        // Replaces the address and reprices, since freight and delivery options depend on it; the
        // server's address in the response then replaces this one.
        this.address = event.getAddress();
        requestCheckout();
    }

    // current address edited
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(ShippingAddressHolder event) {
        AddressModel shippingAddress = event.getShippingAddress();
        // Only an edit of the address in use matters; edits to other addresses, or any edit while
        // no address is chosen, are ignored.
        if (shippingAddress == null || this.address == null ||
                shippingAddress.getId() != this.address.getId()) {
            return;
        }

        this.address = shippingAddress;
        requestCheckout();
    }

    // current address removed
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(AddressDeletedHolder event) {
        // The event carries a removed address's id. Zero is ignored, and only removal of the
        // current address clears it.
        int addressId = event.getAddressId();
        if (addressId == 0 || this.address == null ||
                addressId != this.address.getId()) {
            return;
        }

        // With the address gone the next request sends an empty id and the order cannot be placed
        // until another is chosen.
        this.address = null;
        requestCheckout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(PaySucceededEvent holder) {
        // Closes checkout once this event arrives.
        finish();
    }

    // remark
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(RemarkHolder holder) {
        remark = holder.getRemark();
        tvRemark.setTextColor(getResources().getColor(R.color.text_color_set));
        // Long remarks are cut to three characters plus "..."; for example "fragile" shows as
        // "fra...".
        if (remark.length() > 3) {
            tvRemark.setText(remark.substring(0, 3) + "...");
        } else {
            tvRemark.setText(remark);
        }
    }

    // credit card added
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CardHolder holder) {
        // Reloads the card list so the new card shows in the picker, then makes it the selected
        // card way.
        loadCards();

        payType = "moneris";
        card = holder.getCard();

        // Saving the new card in MyApplication makes it the preselected way on the next visit.
        MyApplication.getInstance().setPayType(payType);
        MyApplication.getInstance().setSelectedCard(card);
        updatePayTypeView();
    }

    // coupon check out
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CouponListHolder holder) {
        // The chosen coupons replace the list in checkoutData, which requestCheckout then reads
        // for the selected ids.
        List<CouponSelectModel> couponSelects = holder.getCoupons();
        this.checkoutData.setCartCoupInfoList(couponSelects);
        requestCheckout();
    }

    // query order pay status
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(OrderIdHolder holder) {
        // Checks the order's status with the server instead of trusting the event.
        queryOrderStatus(holder.getOrderId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(EmptyMarkerTwo holder) {
        // Closes checkout once this event arrives.
        finish();
    }

    // reload checkout info
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(EmptyMarkerThree holder) {
        // Reprices with the current inputs.
        requestCheckout();
    }

    // credit card pay exception - connect to customer service
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CardErrorLimitEvent holder) {
        // Logs the event and offers a dialog whose second button opens customer service; the first
        // button has no listener set here.
        AnalyticsEvents.payCreditCardAbnormal();

        NoticeDialog253.create(this)
                .setType(2)
                .setBtn1Text("选择其他支付方式")
                .setBtn2Text("联系客服")
                .setBtn2Listener(this::onContactServiceClicked)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 10 with RESULT_OK and data is read; its "pay_result" extra decides the
        // event.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                EventBus.getDefault().post(new PairHolder(R.string.pay_success, 5));
            } else if (str.equalsIgnoreCase("fail")) {
                EventBus.getDefault().post(new PairHolder(R.string.pay_failure, 6));
            } else if (str.equalsIgnoreCase("cancel")) {
                EventBus.getDefault().post(new PairHolder(R.string.pay_failure, 6));
            }
        }
    }

    /**
     * Asks the server for a payment page URL for the order and opens it in PayWebActivity.
     */
    private void payWithUPPayOnline(final String payWay, final String orderId) {
        ApiClient.getApi()
                .payOrderAlphaRaw(JsonBodyFactory.toJsonBody(new AlphaPayReq(orderId, payWay)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<String>>(this) {

                    @Override
                    public void handleData(BaseModel<String> bean) {
                        if (bean.getData() == null || bean.getData().isEmpty()) {
                            // An empty or missing URL shows the failure dialog directly, not
                            // through a PairHolder event, so payFailure analytics is not logged on
                            // this path.
                            ToastUtils.showDialogResWithType(CheckoutActivity.this, R.string.pay_failure, 6);
                            return;
                        }

                        String url = bean.getData();
                        PayWebActivity.start(CheckoutActivity.this, CheckoutActivity.this.getResources().getString(R.string.union_pay_2), url,"", orderId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showDialogResWithType(CheckoutActivity.this, R.string.pay_failure, 6);
                    }
                });
    }

    private void showPayTypePicker() {
        // The server's cards and the application's card list are shown together; the application
        // list is not filtered against the server list here.
        List<CardModel> usableCards = new ArrayList<>();
        usableCards.addAll(cards);
        usableCards.addAll(MyApplication.getInstance().getCardList());

        PayTypePickerDialog.showDialog(getSupportFragmentManager(), payType, "", usableCards, new PayTypePickerDialog.PayTypeListener() {
            @Override
            public void onShowChanged(boolean isShow) {
                // Shows a backdrop view while the picker is visible.
                viewDialogBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onCardPicked(CardModel card) {
                // Picking a card always switches to card payment, so payType and card change
                // together.
                payType = "moneris";
                CheckoutActivity.this.card = card;

                updatePayTypeView();
                AnalyticsEvents.paymentCreditPay();
            }

            @Override
            public void onPayTypeSelected(String payType) {
                // payType is set and shown before the null check, so a null choice clears nothing
                // in the view and logs no event.
                CheckoutActivity.this.payType = payType;
                updatePayTypeView();

                if (CheckoutActivity.this.payType == null) {
                    return;
                }

                switch (CheckoutActivity.this.payType) {
                    // wechat
                    case "Wechat":
                        AnalyticsEvents.paymentWechatPay();
                        break;
                    // union - offline
                    case "UnionPay":
                        AnalyticsEvents.paymentYunshanPay();
                        break;
                    // union - online
                    case "UnionPayOnline":
                        AnalyticsEvents.paymentUnionPay();
                        break;
                    // alipay
                    case "Alipay":
                        AnalyticsEvents.paymentAlipay();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {
                // Opens the card-adding screen with mode 2 and the current address, or mode 3 with
                // no address; the new card comes back as a CardHolder event.
                if (CheckoutActivity.this.address != null) {
                    CreditAddActivity.start(CheckoutActivity.this, 2, CheckoutActivity.this.address);
                } else {
                    CreditAddActivity.start(CheckoutActivity.this, 3, null);
                }
                AnalyticsEvents.creditCardAddNewCard();
            }
        });
    }

    /**
     * 继续支付
     *
     * 支付分为以下几种：
     * 支付宝，银联线下，银联线上，微信，moneris
     * */

    private void payByWay(String orderId, String payWay) {
        // Picks the payment flow by the pay way the server returned with the order, not by the
        // local payType; an unknown or null way does nothing.
        if (payWay == null) {
            return;
        }

        switch (payWay) {
            case "Alipay":
                ApiClient.getApi()
                        .payOrderAlpha(JsonBodyFactory.toJsonBody(new AlphaPayReq(orderId, payWay)))
                        .compose(SchedulerTransformers.applySchedulers())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new com.teltator.pokimall.rx.BaseObserver<BaseModel<PayData>>(this) {
                            @Override
                            public void handleData(BaseModel<PayData> bean) {
                                // A missing result, a result_code other than "SUCCESS" or empty
                                // SDK parameters is reported as failure before the Alipay SDK is
                                // touched.
                                if (bean.getData() == null || !bean.getData().getResult_code().equals("SUCCESS") ||
                                        bean.getData().getSdk_params() == null || bean.getData().getSdk_params().isEmpty()) {
                                    EventBus.getDefault().post(new PairHolder(R.string.pay_failure, 6));
                                    return;
                                }

                                // The SDK parameter string is the signed order string the Alipay
                                // SDK expects.
                                String orderString = bean.getData().getSdk_params();
                                startAlipayPay(orderString);
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                EventBus.getDefault().post(new PairHolder(R.string.pay_failure, 6));
                            }
                        });

                break;
            case "UnionPay":
                ApiClient.getApi()
                        .payOrderAlpha(JsonBodyFactory.toJsonBody(new AlphaPayReq(orderId, payWay)))
                        .compose(SchedulerTransformers.applySchedulers())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new com.teltator.pokimall.rx.BaseObserver<BaseModel<PayData>>(this) {
                            @Override
                            public void handleData(BaseModel<PayData> bean) {
                                // Same checks as the Alipay branch, applied to the UnionPay
                                // transaction data.
                                if (bean.getData() == null || !bean.getData().getResult_code().equals("SUCCESS") ||
                                        bean.getData().getSdk_params() == null || bean.getData().getSdk_params().isEmpty()) {
                                    EventBus.getDefault().post(new PairHolder(R.string.pay_failure, 6));
                                    return;
                                }
                                String sdkParams = bean.getData().getSdk_params(); //银联支付数据
                                payWithUnionPay(sdkParams);


                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                EventBus.getDefault().post(new PairHolder(R.string.pay_failure, 6));
                            }
                        });
                break;
            case "UnionPayOnline":
                payWithUPPayOnline(payWay, orderId);
                break;
            case "Wechat":
                ApiClient.getApi()
                        .payOrderAlphaWx(JsonBodyFactory.toJsonBody(new AlphaPayReq(orderId, payWay)))
                        .compose(SchedulerTransformers.applySchedulers())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new com.teltator.pokimall.rx.BaseObserver<BaseModel<WxPayData>>(this) {
                            @Override
                            public void handleData(BaseModel<WxPayData> bean) {
                                // WeChat parameters come as an object, so only null is checked,
                                // not emptiness.
                                if (bean.getData() == null || !bean.getData().getResult_code().equals("SUCCESS") ||
                                        bean.getData().getSdk_params() == null) {
                                    EventBus.getDefault().post(new PairHolder(R.string.pay_failure, 6));
                                    return;
                                }
                                PayParam sdkParams = bean.getData().getSdk_params();
                                if (sdkParams != null) {
                                    payWithWechat(sdkParams);
                                } else {
                                    EventBus.getDefault().post(new PairHolder(R.string.pay_failure, 6));
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                EventBus.getDefault().post(new PairHolder(R.string.pay_failure, 6));
                            }
                        });
                break;
            case "moneris":
                // Card payment needs the CVV, which is never stored; the dialog asks for it and
                // its submit passes it with the order id to payWithMoneris.
                InputCvvNoticeDialog dialog = InputCvvNoticeDialog.create(this);
                dialog.setLeftText("取消")
                        .setRightText("确定")
                        .setSubmitListener(cvv -> payWithMoneris(orderId,cvv))
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * 下单
     */
    private void placeOrder() {
        // Delivery mode code sent with the order: "2" for 24h delivery, "1" for standard.
        String payment = (use24hDelivery ? "2" : "1");
        String share = etPoints.getText().toString();

        // Before the first checkout response there are no coupons or totals, so the tap does
        // nothing.
        if (checkoutData == null) {
            return;
        }

        List<CouponSelectModel> couponSelects = checkoutData.getCartCoupInfoList();
        // Sends the same selected coupons the last checkout response priced.
        ArrayList<Integer> couponIds = getSelectedCouponIds(couponSelects);
        // address is not null here, because submitPayment returns before this call when it is.
        RequestBody json = JsonBodyFactory.toJsonBody(new PayOrderReq(checkoutId, share, total, payType, address.getId(), payment, remark, couponIds));
        ApiClient.getApi()
                .payOrder(json)
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new com.teltator.pokimall.rx.BaseObserver<BaseModel<OrderDetailModel>>(this) {

                    @Override
                    public void handleData(BaseModel<OrderDetailModel> bean) {
                        // The order is kept for notify(PairHolder), which needs its id and tax
                        // after payment succeeds.
                        orderDetail = bean.getData();
                        if (orderDetail == null) {
                            return;
                        }

                        AnalyticsEvents.addPaymentInfo("", payType, total);
                        // The order id and the server's pay way then decide which SDK or page
                        // completes payment.
                        payByWay(orderDetail.getOrderid(), orderDetail.getPayway());
                    }

                });
    }

    /**
     * Asks the server for the user's default pay way when nothing is saved in the application.
     */
    private void loadDefaultPayWay() {

        RequestBody body = JsonBodyFactory.toJsonBody(new TokenReq());
        ApiClient.getApi()
                .queryDefaultPayWay(body)
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<PayWayModel>>() {

                    @Override
                    public void handleData(BaseModel<PayWayModel> bean) {
                        PayWayModel payWay = bean.getData();
                        if (payWay == null) {
                            return;
                        }

                        payType = payWay.getPayway();
                        // A card is taken only for card payment; other ways leave card unchanged.
                        if ("moneris".equals(payType)) {
                            card = payWay.getCard();
                        }

                        updatePayTypeView();
                    }
                });
    }

    private void showAddress() {
        // Shows the address text and "name phone" when an address is set, or a "no default
        // address" label and hides the address line.
        if (address != null) {
            tvAddress.setText(address.getShowAddress());
            tvName.setText(address.getShowName() + " " + address.getShowPhone());
            tvAddress.setVisibility(View.VISIBLE);
        } else {
            tvName.setText(R.string.no_default_address);
            tvAddress.setVisibility(View.GONE);
        }
    }

    private void updateDeliveryImages() {
        // The two delivery images always show opposite states, matching use24hDelivery.
        if (use24hDelivery) {
            imgAddressPost.setImageResource(R.mipmap.img_address_choice_none);
            imgAddress24hDelivery.setImageResource(R.mipmap.img_address_choice);
        } else {
            imgAddressPost.setImageResource(R.mipmap.img_address_choice);
            imgAddress24hDelivery.setImageResource(R.mipmap.img_address_choice_none);
        }
    }

    /**
     *结算页数据
     */

    private void renderCheckoutData() {

        if (checkoutData == null){
            return;
        }

        tvProductAmount.setText(PriceUtils.formatPrice(checkoutData.getPrice()));
        tvSubtotal.setText(PriceUtils.formatPrice(checkoutData.getSubtotal()));

        myPoints = checkoutData.getMyintegral();

        totalDiscount = checkoutData.getTataldisprice();

        IntegralRuleBean integralRulse = checkoutData.getIntegralRule();
        if (integralRulse != null) {
            int integral = integralRulse.getIntegral_dk();

            // The rule text combines the balance, the points per unit (integral_dk) and the
            // deduction amount (deduction_dk).
            String pointsRule = String.format(getResources().getString(R.string.points_rule_hint),
                    myPoints,
                    integral,
                    integralRulse.getDeduction_dk()+"");
            tvMinePoints.setText(pointsRule);

            //最大输入字符限制
            int size = String.valueOf(myPoints).length();
            etPoints.setFilters(new InputFilter[]{new InputFilter.LengthFilter(size)});

        }

        // total keeps the raw value for the order request, while the two labels show it formatted,
        // the first with the currency code and a colon before it.
        total = checkoutData.getTotal();
        tvTotalPrice1.setText(PriceUtils.getCurrencyCode() + ":" + PriceUtils.formatPrice(checkoutData.getTotal()));
        tvTotalPrice2.setText(PriceUtils.formatPrice(checkoutData.getTotal()));

        // Zero amounts show "not available" instead of a zero price; the tax line is formatted
        // with the second argument false while the discount and points lines use true.
        if (FloatUtils.isZero(checkoutData.getDiscount())) {
            tvDiscount.setText(R.string.not_available);
        } else {
            tvDiscount.setText(PriceUtils.formatSignedPrice(checkoutData.getDiscount(), true));
        }

        if (FloatUtils.isZero(checkoutData.getIntegraldeduct())) {
            tvIntegralDeduct.setText(R.string.not_available);
        } else {
            tvIntegralDeduct.setText(PriceUtils.formatSignedPrice(checkoutData.getIntegraldeduct(), true));
        }

        if (FloatUtils.isZero(checkoutData.getTax())) {
            tvTax.setText(R.string.not_available);
        } else {
            tvTax.setText(PriceUtils.formatSignedPrice(checkoutData.getTax(), false));
        }


        // Zero freight shows as free.
        if (FloatUtils.isZero(checkoutData.getFreight())) {
            tvFreight.setText(getResources().getString(R.string.free));
        } else {
            tvFreight.setText(PriceUtils.formatPrice(checkoutData.getFreight()));
        }

        //优惠券
        int selectedNum = 0;
        int canUseNum = 0;
        // Counts selected and usable coupons in one pass; for example two selected out of five
        // usable shows "已选择 2 张券" with the discount total, otherwise "当前有 5 张可用券" with the
        // discount row hidden.
        for (CouponSelectModel couponSelectModel : checkoutData.getCartCoupInfoList()) {
            if (couponSelectModel.isSelect()) {
                selectedNum += 1;
            }

            if (couponSelectModel.isCanUse()) {
                canUseNum += 1;
            }
        }

        if (selectedNum > 0) {
            tvCouponNum1.setText("已选择");
            tvCouponNum.setText(selectedNum + "");
            tvCouponNum2.setText("张券");
            flTotalDiscount.setVisibility(View.VISIBLE);
            tvTotalDiscount.setText(PriceUtils.formatPrice(totalDiscount));

        } else {
            tvCouponNum1.setText("当前有");
            tvCouponNum.setText(canUseNum + "");
            tvCouponNum2.setText("张可用券");
            flTotalDiscount.setVisibility(View.GONE);

        }

        AddressPostModel freePostage = checkoutData.getFreePostmap();
        if (freePostage != null) {
            String postAmount = freePostage.getPost();
            String deliveryAmount = freePostage.getDelivery();

            // A null, empty or "0" postage is shown as free; any other value is shown as given
            // after a dollar sign.
            if (postAmount == null || postAmount.isEmpty() || postAmount.equals("0")) {
                tvAddressPostPrice.setText(R.string.address_free);
            } else {
                tvAddressPostPrice.setText("$" + postAmount);
            }

            // A null 24h price means 24h delivery is not offered: its option is hidden and
            // use24hDelivery is reset so later requests and the order use standard delivery.
            if (deliveryAmount == null) {
                tvAddressNo24hDeliveryTip.setVisibility(View.VISIBLE);
                btnAddress24hDelivery.setVisibility(View.GONE);
                use24hDelivery = false;
            } else {
                if (deliveryAmount.isEmpty() || deliveryAmount.equals("0")) {
                    tvAddress24hDeliveryPrice.setText(R.string.address_free);
                } else {
                    tvAddress24hDeliveryPrice.setText("$" + deliveryAmount);
                }

                tvAddressNo24hDeliveryTip.setVisibility(View.GONE);
                btnAddress24hDelivery.setVisibility(View.VISIBLE);
            }

            llAddressPost.setVisibility(View.VISIBLE);
        } else {
            llAddressPost.setVisibility(View.GONE);
        }

        // The server's address replaces the local one, so an address the server drops shows as
        // none and blocks submitPayment.
        address = checkoutData.getCustAdress();
        showAddress();

        showProducts();
        // When points cannot be used with the chosen coupons, any entered points are cleared and
        // the notice label is shown. Clearing the text marks a reload through OnTextPointChanged
        // and queues the notice for onResume.
        if (checkoutData.isCanIntegralDeductFlag()) {
            tvPoints.setVisibility(View.GONE);
        } else {
            if (!etPoints.getText().toString().isEmpty()) {
                etPoints.setText("");
                showIntegralToast = true;
            }
            tvPoints.setVisibility(View.VISIBLE);
        }

        //超出总额弹框提醒
        if (checkoutData.isIntegralLimit()){
            NoticeDialog183.create(this)
                    .setContentText("您所抵扣的金额已超出订单总金额，多余积分将返还您的账户。")
                    .setBtn1Text("知道了")
                    .setBtn1Listener(this::useAllPoints)
                    .show();
        }
    }

    /**
     * Shows the chosen pay way in the pay row. A card shows "尾数" plus its last four digits and a
     * brand image, so "1234567890123456" shows "尾数 3456".
     */
    private void updatePayTypeView() {
        if (payType == null) {
            return;
        }

        switch (payType) {
            case "moneris":
                // The brand image is hidden first and shown again only when the card number is
                // longer than four characters, so a short number leaves the old text and no image.
                imgPayType.setVisibility(View.GONE);

                if (card != null) {
                    String no = card.getCardno();
                    if (no != null && no.length() > 4) {
                        tvPayType.setText("尾数 " + no.substring(no.length() - 4));
                        imgPayType.setVisibility(View.VISIBLE);

                        // An unlisted card type keeps whatever image was set before.
                        switch (card.getCardtype()) {
                            case "Visa":
                                imgPayType.setImageResource(R.mipmap.img_visa);
                                break;
                            case "Discover":
                                imgPayType.setImageResource(R.mipmap.img_discover);
                                break;
                            case "MasterCard":
                                imgPayType.setImageResource(R.mipmap.img_mastercard);
                                break;
                            case "JCB":
                                imgPayType.setImageResource(R.mipmap.img_jcb);
                                break;
                            case "Diners":
                                imgPayType.setImageResource(R.mipmap.img_diners);
                                break;
                            case "American Express":
                                imgPayType.setImageResource(R.mipmap.img_american_express);
                                break;
                            case "Other":
                                imgPayType.setImageResource(R.mipmap.img_other);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // Card payment with no card yet asks the user to pick one.
                    tvPayType.setText("点击选择");
                }
                break;
            // wechat
            case "Wechat":
                tvPayType.setText(R.string.wx_2);
                imgPayType.setVisibility(View.GONE);
                break;
            // union wallet - offline
            case "UnionPay":
                tvPayType.setText(R.string.union_pay_1);
                imgPayType.setVisibility(View.GONE);
                break;
            // union wallet - online
            case "UnionPayOnline":
                tvPayType.setText(R.string.union_pay_2);
                imgPayType.setVisibility(View.GONE);
                break;
            // alipay
            case "Alipay":
                tvPayType.setText(R.string.zfb);
                imgPayType.setVisibility(View.GONE);
                break;
            default:
                // An unknown pay way asks the user to pick one.
                tvPayType.setText("点击选择");
        }
    }

    private void showProducts() {
        // With no product list the count label and product row keep their previous contents.
        if (checkoutData.getCartTradeDetailedList() == null) {
            return;
        }

        List<CheckoutProductModel> products = checkoutData.getCartTradeDetailedList();

        tvProductNum.setText(String.format(getResources().getString(R.string.orderWillProductCountNew2), checkoutData.getTradenum()));

        // A new horizontal layout manager and adapter are set on every render, so the row always
        // shows the latest response.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        CheckoutProductRecyclerAdapter adapter = new CheckoutProductRecyclerAdapter(CheckoutActivity.this, products);
        // Tapping any product opens the full product list.
        adapter.setListener(this::openProductList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Opens checkout for the given id, stored under the "id" extra that readIntentArgs reads.
     */
    public static void start(Context context, int giftId) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra("id", giftId);
        context.startActivity(intent);
    }


}
