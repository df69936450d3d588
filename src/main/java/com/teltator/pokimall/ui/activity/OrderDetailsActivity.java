/*
 * Shows one order's details, fetched by id, and lets the user cancel it, edit its delivery
 * address, follow its shipment and copy its tracking code. onCreate reads the id from the
 * launching intent, then loadOrderDetail fetches the order. bindOrderDetail fills the header, the
 * address form and the panels that depend on status, and setupProductList builds the product list.
 * Cancelling and saving an address each open a confirmation dialog before sending a request; a
 * successful cancel reloads the whole order, while a saved address only patches the text on
 * screen. province and city are shared between the address picker result, the loaded order and the
 * change request.
 */
package com.teltator.pokimall.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.ChangeOrderAddressReq;
import com.teltator.pokimall.bean.request.GetTrackingReq;
import com.teltator.pokimall.bean.request.OrderReq;
import com.teltator.pokimall.bean.response.cart.ProductInfo;
import com.teltator.pokimall.bean.response.order.OrderDetailData;
import com.teltator.pokimall.bean.response.order.OrderDetailModel;
import com.teltator.pokimall.bean.response.order.OrderModel;
import com.teltator.pokimall.bean.response.order.Tracking;
import com.teltator.pokimall.bean.response.product.ProductComposeModel;
import com.teltator.pokimall.event.bus.AddressChangedEvent;
import com.teltator.pokimall.event.bus.OrderCancelledEvent;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.OrderProductRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.OrderTrackingRecyclerAdapter;
import com.teltator.pokimall.ui.view.LinearDividerDecoration;
import com.teltator.pokimall.ui.view.NoticeDialogWithImage;
import com.teltator.pokimall.utils.KeyboardUtils;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.ToastUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BaseSwipeBackActivity {

    @BindView(R.id.viewParent)
    View viewParent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.imgPay)
    ImageView imgPay;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnChangeAddress)
    TextView btnChangeAddress;

    @BindView(R.id.btnTrack)
    TextView btnTrack;

    @BindView(R.id.imgInfo)
    ImageView imgInfo;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.llShipped)
    LinearLayout llShipped;
    @BindView(R.id.llChangeAddress)
    LinearLayout llChangeAddress;
    @BindView(R.id.btnSaveAddress)
    TextView btnSaveAddress;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvChangeAddress)
    TextView tvChangeAddress;
    @BindView(R.id.etZipCode)
    EditText etZipCode;
    @BindView(R.id.etDoorNum)
    EditText etDoorNum;
    @BindView(R.id.recyclerViewTracking)
    RecyclerView recyclerViewTracking;
    @BindView(R.id.tvTrackingCompany)
    TextView tvTrackingCompany;
    @BindView(R.id.tvTrackingCompany1)
    TextView tvTrackingCompany1;
    @BindView(R.id.llTrackingExist)
    LinearLayout llTrackingExist;
    @BindView(R.id.llTrackingNoExist)
    LinearLayout llTrackingNoExist;

    /**
     * province and city are never typed by the user: they come from the loaded order or from the
     * address picker's result, whichever arrived last, and are sent unchanged with the address
     * change request.
     */
    String province;
    String city;
    /**
     * Latest order response, null until the first load succeeds; the cancel button reads it to
     * re-check the status before opening its dialog.
     */
    OrderDetailData orderDetail;
    /**
     * Replaced by a new adapter on every successful load rather than updated.
     */
    OrderProductRecyclerAdapter productAdapter;
    private Unbinder unbinder;
    private String orderId;
    /**
     * Backing list for the product adapter, cleared and refilled in place on each load; the item
     * click listener indexes it by groupPosition.
     */
    private List<OrderModel> orderModels = new ArrayList<>();

    /**
     * Tracking code set only when a status "30" order is bound; it keeps the last such value
     * across reloads and is what the copy action puts on the clipboard.
     */
    String expressCode;

    /**
     * Puts the order id under the "orderId" extra, the same key readOrderIdFromIntent reads back.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * orderId stays null when there is no intent or no such extra, and later requests are built
     * with that value.
     */
    protected void readOrderIdFromIntent() {
        Intent arguments = getIntent();
        if (arguments != null) {
            orderId = arguments.getStringExtra("orderId");
        }
    }

    // Request code 1: result of the address picker
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with data overwrites province, city, address and postcode; a cancelled
        // pick leaves the form as it was, but the keyboard is hidden either way.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    province = data.getStringExtra("areaLevel1");
                    city = data.getStringExtra("locality");
                    tvChangeAddress.setText(data.getStringExtra("address"));
                    String string = data.getStringExtra("postcode");
                    // An empty postcode keeps whatever zip code is already in the field, such as
                    // the one loaded from the order.
                    if (!string.isEmpty()) {
                        etZipCode.setText(string);
                    }
                }
            }
            KeyboardUtils.hideKeyboard(this);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        setImmersiveBar();
        // Views must be bound before the title is set and before initRecyclerViews uses them, and
        // orderId must be read before loadOrderDetail sends it.
        unbinder = ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.wap_order_detail_tabs));
        readOrderIdFromIntent();
        initRecyclerViews();
        loadOrderDetail();
    }

    @Override
    protected void onDestroy() {
        // Releases the view bindings made in onCreate; the requests started here are tied to the
        // DESTROY event through bindUntilEvent.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * One handler for six clickable views, chosen by view id; each id must also be wired to this
     * method in the binding class.
     */
    @OnClick({R.id.txtLanguage, R.id.btnCancel, R.id.btnChangeAddress, R.id.btnSaveAddress, R.id.llCancelAddress
            , R.id.llCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtLanguage:
                // Request code 1 is the one onActivityResult checks for the picked address.
                startActivityForResult(new Intent(this, AddressAutoCompleteActivity.class), 1);
                break;

            case R.id.llCancelAddress:
                // llCancelAddress closes the whole screen, not just the address panel.
                finish();
                break;

            case R.id.btnCancel:
                // The status is re-checked against the latest loaded order, so only status "10"
                // opens the cancel dialog and taps in any other status do nothing; this reads
                // orderDetail, so it expects a load to have completed.
                if (orderDetail.getOrderInfo().getOrderstatus().equals("10")) {
                    NoticeDialogWithImage.create(this).setTitleAndContent(R.string.wap_notice_cancel_order
                            , R.string.wap_notice_cancel_order_description).setButtonTexts(R.string.wap_confirm,
                            R.string.wap_cancel).setRightClickListener((v) -> {
                        onCancelOrderConfirmed(v);
                    }).show();
                }

                break;

            case R.id.btnChangeAddress:

                // Toggles the edit panel; saving a changed address also hides it.
                if (llChangeAddress.getVisibility() == View.VISIBLE) {
                    llChangeAddress.setVisibility(View.GONE);
                } else {
                    llChangeAddress.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.btnSaveAddress:
                // Name, phone, address and zip code are required: each is trimmed, and the first
                // empty one shows the same must-fill message and stops. The door number is
                // optional and may be empty.
                String name = etName.getText().toString().trim();
                if (name.isEmpty()) {
                    ToastUtils.showDialogRes(this, R.string.wap_must_fill_form);
                    return;
                }

                String phone = etPhone.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtils.showDialogRes(this, R.string.wap_must_fill_form);
                    return;
                }

                String address = tvChangeAddress.getText().toString().trim();
                if (address.isEmpty()) {
                    ToastUtils.showDialogRes(this, R.string.wap_must_fill_form);
                    return;
                }

                String zipCode = etZipCode.getText().toString().trim();
                if (zipCode.isEmpty()) {
                    ToastUtils.showDialogRes(this, R.string.wap_must_fill_form);
                    return;
                }

                String doorNum = etDoorNum.getText().toString().trim();

                // The checked values are captured by the lambda, so edits made while the dialog is
                // open are not sent.
                NoticeDialogWithImage.create(this).setTitleAndContent(R.string.wap_please_confirm_address,
                        R.string.request_address).setButtonTexts(R.string.wap_confirm,
                        R.string.wap_cancel).setRightClickListener((v) -> {
                    onChangeAddressConfirmed(name, phone, address, zipCode, doorNum, v);
                }).show();

                break;

            case R.id.llCopy:

                ClipboardManager clipboard = (ClipboardManager) this
                        .getSystemService(Context.CLIPBOARD_SERVICE);

                // Copies the code stored by the last status "30" bind, then shows a success
                // message.
                ClipData clip = ClipData.newPlainText("Label", expressCode);

                clipboard.setPrimaryClip(clip);

                ToastUtils.showDialogResWithType(this, R.string.wap_copy_success, 1);

                break;

        }
    }

    /**
     * Sends the cancel request, observed on the schedulers from applySchedulers and disposed on
     * DESTROY. On success it posts OrderCancelledEvent and reloads the order, so the status,
     * panels and product list are rebuilt from the server instead of edited locally.
     */
    private void cancelOrder(String orderId) {


        ApiClient.getApi().cancelOrder(
                JsonBodyFactory.toJsonBody(new OrderReq(orderId)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {


                    @Override
                    public void handleData(BaseModel response) {

                        ToastUtils.showDialogResWithType(OrderDetailsActivity.this,
                                R.string.wap_remove_from_wish_list_success, 1);

                        EventBus.getDefault().post(new OrderCancelledEvent());

                        loadOrderDetail();
                    }

                });
    }

    /**
     * Sends the form values together with the province and city fields. On success it posts
     * AddressChangedEvent, rewrites the shown address without reloading and closes the edit panel.
     */
    private void changeAddress(String name, String phone, String address, String zipCode, String doorNum) {


        ApiClient.getApi().updateOrderAddress(
                JsonBodyFactory.toJsonBody(new ChangeOrderAddressReq(orderId,
                        name, phone, address, zipCode, doorNum, province, city)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {


                    @Override
                    public void handleData(BaseModel response) {

                        EventBus.getDefault().post(new AddressChangedEvent());

                        // Uses the same format as bindOrderDetail: door number "12" with address
                        // "Main St" reads "12-Main St", and an empty door number shows the address
                        // alone.
                        if (doorNum.isEmpty()) {
                            tvAddress.setText(address);
                        } else {
                            tvAddress.setText(doorNum + "-" + address);
                        }

                        llChangeAddress.setVisibility(View.GONE);

                        ToastUtils.showDialogResWithType(OrderDetailsActivity.this,
                                R.string.wap_address_change_success, 1);


                    }

                });
    }


    /**
     * Fetches the order by orderId; it runs on create and again after each successful cancel.
     */
    private void loadOrderDetail() {


        ApiClient.getApi().getOrderInfo(
                JsonBodyFactory.toJsonBody(new OrderReq(orderId)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<OrderDetailData>>(this) {


                    @Override
                    public void handleData(BaseModel<OrderDetailData> response) {

                        orderDetail = response.getData();
                        // Binding runs before the list is rebuilt, and binding a status "30" order
                        // also starts the tracking request.
                        bindOrderDetail(orderDetail.getOrderInfo());

                        // Clearing first stops a reload from appending a second copy of the
                        // previous products.
                        orderModels.clear();
                        orderModels.addAll(orderDetail.getOrderOutTradeList());
                        // Passes the current status so the new adapter learns whether the order is
                        // "40".
                        setupProductList(orderDetail.getOrderInfo().getOrderstatus());
                    }

                });
    }


    /**
     * Its observer, unlike the others here, is built without the activity. A non-empty list fills
     * the tracking recycler and shows llTrackingExist; a null or empty list, or an error, shows
     * llTrackingNoExist instead, so one of the two panels ends up visible.
     */
    private void loadTracking(String expressway, String expresscode) {

        ApiClient.getApi().getTracking(
                JsonBodyFactory.toJsonBody(new GetTrackingReq(expressway, expresscode)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<Tracking>>>() {
                    @Override
                    public void handleData(BaseModel<List<Tracking>> response) {
                        if (response != null && response.getData() != null && response.getData()
                                .size() > 0) {

                            setupTrackingList(response.getData());
                            llTrackingExist.setVisibility(View.VISIBLE);
                            llTrackingNoExist.setVisibility(View.GONE);

                        } else {
                            llTrackingExist.setVisibility(View.GONE);
                            llTrackingNoExist.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError keeps the base observer's error handling before the panels
                        // are switched.
                        super.onError(t);
                        llTrackingExist.setVisibility(View.GONE);
                        llTrackingNoExist.setVisibility(View.VISIBLE);
                    }
                });


    }


    /**
     * Only the product list gets a vertical divider with a width of 1; the tracking list has a
     * plain linear layout. Adapters are attached later, once data arrives.
     */
    private void initRecyclerViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearDividerDecoration(this, 1.f,
                R.color.divider_color, LinearLayoutManager.VERTICAL));

        recyclerViewTracking.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * The clicked dialog view is ignored; the id comes from the field.
     */
    private void onCancelOrderConfirmed(View v) {
        cancelOrder(orderId);
    }

    /**
     * Forwards the values captured when the dialog opened; v is not used.
     */
    private void onChangeAddressConfirmed(String name, String phone, String address,
                                          String zipCode, String doorNum, View v) {
        changeAddress(name, phone, address, zipCode, doorNum);
    }

    /**
     * Fills the read-only summary and pre-fills the address edit form from the same order, so
     * opening the panel starts from the current address.
     */
    private void bindOrderDetail(OrderDetailModel order) {
        // Overwrites any province or city picked earlier, for example when the order reloads after
        // a cancel.
        province = order.getProvincial();
        city = order.getCity();

        etName.setText(order.getName());
        etPhone.setText(order.getPhone());
        tvChangeAddress.setText(order.getAddress());
        etZipCode.setText(order.getZipcode());
        // The door number counts as absent when null or empty; then the label is the address alone
        // and etDoorNum keeps its previous text.
        if (order.getDoorNum() != null && !order.getDoorNum().isEmpty()) {
            tvAddress.setText(order.getDoorNum() + "-" + order.getAddress());
            etDoorNum.setText(order.getDoorNum());
        } else {
            tvAddress.setText(order.getAddress());
        }



        tvPrice.setText(PriceUtils.formatPrice(order.getOrdertotalprice()));
        tvOrderNumber.setText(order.getOrderid());
        tvTrackingCompany.setText(order.getExpressway());
        tvTrackingCompany1.setText(order.getExpressway());
        tvTime.setText(order.getCreatetime());
        // Inserts the tradenum value into the order_product_total format string.
        tvNum.setText(
                String.format(this.getResources().getString(R.string.order_product_total),
                        order.getTradenum()));
        tvState.setVisibility(View.VISIBLE);
        // "WX" and "ZFB" each pick their own drawable; any other payway shows the third one.
        if (order.getPayway().equals("WX")) {
            imgPay.setImageResource(R.drawable.wx_big);
        } else if (order.getPayway().equals("ZFB")) {
            imgPay.setImageResource(R.drawable.zfb_big);
        } else {
            imgPay.setImageResource(R.drawable.paypal_big);
        }


        // Status codes are compared as strings. Only "10" shows llOrder, and only "30" shows
        // llShipped and loads tracking. "10" to "40" use colorPrimary, with the green info image
        // for "30" alone; "50" to "70" use colorContent with the gray image. Any other code leaves
        // the state text, panels and backgrounds as they were.
        if (order.getOrderstatus().equals("10")) {
            tvState.setText(this.getResources().getString(R.string.order_state_wait_deal));
            llOrder.setVisibility(View.VISIBLE);
            llShipped.setVisibility(View.GONE);
            viewParent.setBackgroundResource(R.color.colorPrimary);
            imgInfo.setBackgroundResource(R.drawable.bg_order_info);
        } else if (order.getOrderstatus().equals("20")) {
            tvState.setText(this.getResources().getString(R.string.order_state_wait_pay));
            llOrder.setVisibility(View.GONE);
            llShipped.setVisibility(View.GONE);
            viewParent.setBackgroundResource(R.color.colorPrimary);
            imgInfo.setBackgroundResource(R.drawable.bg_order_info);
        } else if (order.getOrderstatus().equals("30")) {
            // expressCode is stored before loadTracking, so the tracking request, the btnTrack
            // label and the copy action all use the same code.
            expressCode = order.getExpresscode();
            loadTracking(order.getExpressway(), expressCode);
            tvState.setText(this.getResources().getString(R.string.order_state_wait_stock));
            llOrder.setVisibility(View.GONE);
            llShipped.setVisibility(View.VISIBLE);

            btnTrack.setText(String.format(getString(R.string.wap_tracking_no), expressCode));

            viewParent.setBackgroundResource(R.color.colorPrimary);
            imgInfo.setBackgroundResource(R.drawable.bg_order_info_green);
        } else if (order.getOrderstatus().equals("40")) {
            tvState.setText(this.getResources().getString(R.string.order_state_send));
            llOrder.setVisibility(View.GONE);
            llShipped.setVisibility(View.GONE);
            viewParent.setBackgroundResource(R.color.colorPrimary);
            imgInfo.setBackgroundResource(R.drawable.bg_order_info);
        } else if (order.getOrderstatus().equals("50")) {
            tvState.setText(this.getResources().getString(R.string.order_state_received));
            llOrder.setVisibility(View.GONE);
            llShipped.setVisibility(View.GONE);

            viewParent.setBackgroundResource(R.color.colorContent);

            imgInfo.setBackgroundResource(R.drawable.bg_order_info_gray);
        } else if (order.getOrderstatus().equals("60")) {
            tvState.setText(this.getResources().getString(R.string.order_state_apply_for_return));
            llOrder.setVisibility(View.GONE);
            llShipped.setVisibility(View.GONE);
            viewParent.setBackgroundResource(R.color.colorContent);
            imgInfo.setBackgroundResource(R.drawable.bg_order_info_gray);
        } else if (order.getOrderstatus().equals("70")) {

            tvState.setText(this.getResources().getString(R.string.order_state_cacelled));
            llOrder.setVisibility(View.GONE);
            llShipped.setVisibility(View.GONE);
            viewParent.setBackgroundResource(R.color.colorContent);

            imgInfo.setBackgroundResource(R.drawable.bg_order_info_gray);
        }


    }

    /**
     * Tapping a product opens ProductActivity with the row's single product id when that product
     * is present, otherwise with the id of the compose model's main item.
     */
    private void setupProductList(String status) {
        productAdapter = new OrderProductRecyclerAdapter(this, orderModels,
                status.equals("40"));
        productAdapter.setOnItemClickListener(new OrderProductRecyclerAdapter.OnProductItemClickListener() {
            @Override
            public void onItemChildClick(int groupPosition, int childPosition) {


                ProductInfo product = orderModels.get(groupPosition).getTradeInfoOut();
                ProductComposeModel groupProduct =
                        orderModels.get(groupPosition).getTradeComposeout();
                if (product != null) {
                    ProductActivity.start(OrderDetailsActivity.this,
                            product.getTradeInfo().getId());
                } else {
                    ProductActivity.start(OrderDetailsActivity.this,
                            groupProduct.getMaintrade().getId());
                }
            }
        });
        recyclerView.setAdapter(productAdapter);
    }

    /**
     * Each successful tracking load replaces the adapter with one for the new list.
     */
    private void setupTrackingList(List<Tracking> trackings) {
        OrderTrackingRecyclerAdapter orderTrackingRecyclerAdapter =
                new OrderTrackingRecyclerAdapter(this, trackings);
        recyclerViewTracking.setAdapter(orderTrackingRecyclerAdapter);
    }
}
