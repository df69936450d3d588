/*
 * Collects a new payment card and its billing address, checks the input, and sends it to the
 * server; on success it posts a CardHolder event and closes. Field watchers format the expiry and
 * postal code and call updateSubmitButton, which re-evaluates the submit button only after the
 * first submit attempt. Typing in the billing address runs a server search whose replies fill the
 * suggestion list; the same list also shows the country choices. A countdown started in onCreate
 * times the page out: the first expiry shows a retry dialog, and a later expiry closes the screen.
 * App foreground and background events restart or cancel that countdown.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.AddressSearchReq;
import com.teltator.pokimall.bean.request.CardAddReq;
import com.teltator.pokimall.bean.request.EncodeReq;
import com.teltator.pokimall.bean.response.address.AddressModel;
import com.teltator.pokimall.bean.response.address.AddressSearchModel;
import com.teltator.pokimall.bean.response.pay.CardModel;
import com.teltator.pokimall.common.event.BackToCartEvent;
import com.teltator.pokimall.event.CardHolder;
import com.teltator.pokimall.common.event.AppBackgroundEvent;
import com.teltator.pokimall.common.event.AppForegroundEvent;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.AddressTextRecyclerAdapter;
import com.teltator.pokimall.ui.view.GroupedSpacingTextWatcher;
import com.teltator.pokimall.ui.view.MaskTransformation;
import com.teltator.pokimall.ui.view.NoticeDialog183;
import com.teltator.pokimall.ui.view.NoticeDialog253;
import com.teltator.pokimall.ui.view.PatternFormatWatcher;
import com.teltator.pokimall.utils.AnalyticsEvents;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.DateUtils;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.KeyboardUtils;
import com.teltator.pokimall.utils.ToastUtils;
import com.teltator.pokimall.utils.image.ImageLoader;
import com.teltator.pokimall.utils.location.Country;
import com.teltator.pokimall.utils.location.Regions;
import com.teltator.pokimall.utils.location.StateProvince;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The from extra (fromSource) changes the screen. Values 1 and 3 hide the same-address and save
 * boxes and force saving. Value 2 lets the billing address come from the address passed in.
 */
public class CreditAddActivity extends BaseSwipeBackActivity {

    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_expiry)
    EditText etExpiry;
    @BindView(R.id.et_cvv_safe_code)
    EditText etCvvSafeCode;
    @BindView(R.id.et_bill_phone)
    EditText etBillPhone;
    @BindView(R.id.et_bill_address)
    EditText etBillAddress;
    @BindView(R.id.et_bill_city)
    EditText etBillCity;
    @BindView(R.id.cb_address_same)
    CheckBox cbAddressSame;
    @BindView(R.id.cb_save)
    CheckBox cbSave;
    @BindView(R.id.btn_complete)
    TextView btnComplete;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.ll_bill1)
    LinearLayout llBill1;
    @BindView(R.id.ll_bill2)
    LinearLayout llBill2;
    @BindView(R.id.et_bill_post)
    EditText etBillPostUs;
    @BindView(R.id.et_bill_post_ca)
    EditText etBillPostCa;
    @BindView(R.id.cv_auto)
    CardView llAuto;
    @BindView(R.id.rv_address)
    RecyclerView recyclerView;
    @BindView(R.id.iv_img_country)
    ImageView imgCountry;
    @BindView(R.id.iv_img_arrow)
    ImageView imgArrow;
    @BindView(R.id.sv_scroll)
    ScrollView scrollView;
    @BindView(R.id.tv_bill_country)
    TextView tvBillCountry;
    @BindView(R.id.tv_bill_province)
    TextView tvBillProvince;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * 页面来源
     */
    private int fromSource;
    /**
     * 地址搜索列表
     */
    private List<AddressModel> addressList = new ArrayList<>();
    /**
     * 地址搜索适配器
     */
    private AddressTextRecyclerAdapter addressAdapter;
    /**
     * 国家列表
     */
    private List<String> countryNames = new ArrayList<>();
    /**
     * 当前选择的国家
     */
    private String countryName = "Canada";
    /**
     * 加拿大省列表
     */
    private List<String> canadaProvinces = new ArrayList<>();
    /**
     * 美国州列表
     */
    private List<String> usProvinces = new ArrayList<>();
    /**
     * 表格填写状态
     */
    private boolean formValidated;
    /**
     * 从地址管理里面进来的地址
     */
    private AddressModel address;
    /**
     * Moves from 1 to 3 on the first timeout and from 3 to 2 on retry. In states 2 and 3, the next
     * timeout closes the screen.
     */
    private int pageState = 1;//1=正常填写页面状态，2=超时重试后状态  3=超时警告状态
    /**
     * Holds the current countdown so cancelCountdown can dispose it. It is null when no countdown
     * runs.
     */
    private Disposable countdownDisposable = null;
    /**
     * Length of a normal countdown, and the limit the foreground handler measures elapsed time
     * against: 600 seconds.
     */
    private long timeoutSeconds = 10 * 60;
    /**
     * Length of the countdown that runs while the timeout dialog is showing (pageState 3): 180
     * seconds.
     */
    private long warningTimeoutSeconds = 3 * 60;
    /**
     * Wall-clock start of the current timing window. It is set in onCreate and reset on retry, and
     * read when the app returns to the foreground.
     */
    private long startTime;
    private Unbinder unbinder;

    /**
     * 提交信用卡
     */
    private void submitCard(String cardno, String expiryyear, String expirymonth, String cardtype, String firstname,
                            String lastname, String cvv, String phone, String billaddress, String billcountry,
                            String billprovincial, String billcity, String billzipcode, boolean isdefault,
                            boolean isSaveToData) {
        // The card fields go into a CardAddReq wrapped in an EncodeReq and are sent as a JSON
        // body. The DESTROY binding drops the reply if the screen has already been destroyed.
        ApiClient.getApi().addCardCipher(
                JsonBodyFactory.toJsonBody(new EncodeReq(new CardAddReq(
                        cardno, expiryyear, expirymonth, cardtype, firstname, lastname, cvv, phone, billaddress,
                        billcountry, billprovincial, billcity, billzipcode, isdefault, isSaveToData
                )))
        ).compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY)).subscribe(new BaseObserver<BaseModel>(this) {
            @Override
            public void handleData(BaseModel data) {
                // A saved card is left to the receivers of the CardHolder event. No duplicate
                // check is done here.
                if (isSaveToData) {
                    CardModel cardInfo = new CardModel(cardno, expiryyear, expirymonth, cardtype,
                            firstname, lastname, cvv, phone, billaddress, billcountry, billprovincial,
                            billcity, billzipcode);
                    EventBus.getDefault().post(new CardHolder(isSaveToData, cardInfo));

                    CreditAddActivity.this.finish();

                } else {//如果信用卡已经存在则不添加
                    // An unsaved card is kept only in the in-memory list held by the application
                    // object. A number already in that list is rejected here, after the server
                    // call has already succeeded.
                    List<CardModel> cardList = MyApplication.getInstance().getCardList();
                    boolean exist = false;
                    for (CardModel cardInfo : cardList) {
                        // Compares the space-stripped number with each stored card number. The
                        // loop keeps going after a match, but the result is the same.
                        if (cardno.equals(cardInfo.getCardno()))
                            exist = true;
                    }
                    if (exist) {
                        // On a duplicate, the screen stays open and no event is posted.
                        ToastUtils.showShortDialogMessage(CreditAddActivity.this, "卡号已存在");
                    } else {
                        CardModel cardInfo = new CardModel(cardno, expiryyear, expirymonth, cardtype,
                                firstname, lastname, cvv, phone, billaddress, billcountry, billprovincial,
                                billcity, billzipcode);
                        // Adds the card to the shared list before posting, so receivers of the
                        // event see it there.
                        cardList.add(cardInfo);
                        EventBus.getDefault().post(new CardHolder(false, cardInfo));
                        CreditAddActivity.this.finish();
                    }
                }
            }
        });
    }

    /**
     * Does nothing until the submit button has been pressed once (formValidated). Until then the
     * button keeps whatever state it already had, enabled after resetForm. After that it enables
     * the button only when every needed field is non-empty. Formats are not checked here; they are
     * checked again on the next submit.
     */
    private void updateSubmitButton() {
        // 只有当用户尝试提交过一次后，才实时更新按钮状态
        if (!formValidated) {
            return;
        }

        // 获取基本输入内容
        String cardno = etCardNumber.getText().toString().trim().replace(" ", ""); // 卡号去空格
        String firstname = etFirstName.getText().toString().trim();
        String lastname = etLastName.getText().toString().trim();
        String expiryInput = etExpiry.getText().toString().trim();
        String cvv = etCvvSafeCode.getText().toString().trim();

        boolean isAddressSame = cbAddressSame.isChecked();

        // 分支：只校验基本支付信息
        if (fromSource == 2 && isAddressSame) {
            boolean isComplete =
                    !cardno.isEmpty() &&
                            !firstname.isEmpty() &&
                            !lastname.isEmpty() &&
                            !expiryInput.isEmpty() &&
                            !cvv.isEmpty();

            btnComplete.setEnabled(isComplete);
            return;
        }

        // 分支：完整校验所有字段
        String phone = etBillPhone.getText().toString().trim();
        String address = etBillAddress.getText().toString().trim();
        String currentCity = etBillCity.getText().toString().trim();
        String currentProvince = tvBillProvince.getText().toString().trim();
        String currentCountry = tvBillCountry.getText().toString().trim();
        // Only the postal field for the current country counts. For example, with Canada, "K1A
        // 0B1" becomes "K1A0B1" and the US field is ignored.
        String currentZipcode = isCanada()
                ? etBillPostCa.getText().toString().trim().replace(" ", "") // 去空格
                : etBillPostUs.getText().toString().trim();

        boolean isComplete =
                !cardno.isEmpty() &&
                        !firstname.isEmpty() &&
                        !lastname.isEmpty() &&
                        !expiryInput.isEmpty() &&
                        !cvv.isEmpty() &&
                        !phone.isEmpty() &&
                        !address.isEmpty() &&
                        !currentCity.isEmpty() &&
                        !currentProvince.isEmpty() &&
                        !currentCountry.isEmpty() &&
                        !currentZipcode.isEmpty();

        btnComplete.setEnabled(isComplete);
    }

    /**
     * 检查卡的类型
     */
    private String detectCardType(String cardNumber) {
        // The JCB default is always replaced below: each branch assigns a type, and the final else
        // assigns "Other".
        String cardType = "JCB";//默认取JCB
        // The substrings need at least six leading digits. The submit handler only calls this
        // after checking a space-stripped length of 12 to 19.
        int first1 = Integer.parseInt(cardNumber.substring(0, 1));
        int first2 = Integer.parseInt(cardNumber.substring(0, 2));
        int first3 = Integer.parseInt(cardNumber.substring(0, 3));
        int first4 = Integer.parseInt(cardNumber.substring(0, 4));
        int first6 = Integer.parseInt(cardNumber.substring(0, 6));
        // Visa
        // 以4开头 长度是13或16
        if (first1 == 4 && (cardNumber.length() == 13 || cardNumber.length() == 16))
            cardType = "Visa";

        // American Express
        // 以34或37开头 长度是15
        else if ((first2 == 34 || first2 == 37) && cardNumber.length() == 15)
            cardType = "American Express";

        // Master
        // 以51-55开头 长度是16
        // 以2221-2720开头 长度是16
        else if (((first2 >= 51 && first2 <= 55) || (first4 >= 2221 && first4 <= 2720)) && cardNumber.length() == 16)
            cardType = "MasterCard";

        // Diners Club
        // 以300-305,309,36,38,39开头 长度是14-19
        else if ((first3 >= 300 && first3 <= 305 || first3 == 309 || first2 == 36 || first2 == 38 || first2 == 39) &&
                (cardNumber.length() >= 14 && cardNumber.length() <= 19))
            cardType = "Diners";

        // JCB
        // 以2131 1800开头 长度是15
        // 以3528-3589开头 长度是16-19
        else if ((first4 == 2131 || first4 == 1800) && cardNumber.length() == 15 || first4 >= 3528 && first4 <= 3589 && (cardNumber.length() >= 16 && cardNumber.length() <= 19))
            cardType = "JCB";

        // Discover
        // 622126-622925  6011     644-649   65开头 长度是16-19
        else if ((first6 >= 622126 && first6 <= 622925 || first4 == 6011 || first3 >= 644 && first3 <= 649 || first2 == 65) &&
                (cardNumber.length() >= 16 && cardNumber.length() <= 19))
            cardType = "Discover";
        else
            cardType = "Other";
        return cardType;
    }

    /**
     * 获取当前选择国家的序号
     */
    private int indexOfCountry() {
        // Returns 0 when the current country is not in the list, so the picker then opens on the
        // first entry.
        int index = 0;

        for (int i = 0; i < countryNames.size(); i++) {

            // There is no break, so the last matching index wins. The names come from Regions and
            // are expected to be distinct.
            if (countryNames.get(i).equals(countryName))
                index = i;
        }

        return index;
    }

    /**
     * 获取当前选择地区的序号
     */
    private int indexOfProvince() {
        // Reads the province from the label rather than from a field. An empty or unknown value
        // gives index 0.
        int index = 0;

        String province = tvBillProvince.getText().toString().trim();
        // Searches only the list for the current country, the same list showProvincePicker
        // displays.
        if (isCanada()) {
            for (int i = 0; i < canadaProvinces.size(); i++) {

                if (canadaProvinces.get(i).equals(province)) {
                    index = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < usProvinces.size(); i++) {

                if (usProvinces.get(i).equals(province)) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Only the suggestion card is hidden; addressList keeps its entries.
     */
    private void hideAddressSuggestions() {
        if (llAuto.getVisibility() == View.VISIBLE) {
            llAuto.setVisibility(View.GONE);
        }
    }

    private void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            // -1 when the extra is missing. It then matches no case in initViews or resetForm, so
            // every checkbox stays as the layout set it.
            fromSource = intent.getIntExtra("from", -1);
            // Used by the submit handler only when from is 2 and the same-address box is checked.
            address = (AddressModel) intent.getSerializableExtra("address");
        }

        for (Country country : Regions.getCountries()) {
            countryNames.add(country.getName());
        }

        // Any state or province whose country is not exactly "Canada" goes into the US list.
        for (StateProvince stateProvince : Regions.getStateProvinces()) {

            if (stateProvince.getCountry().equals("Canada"))
                canadaProvinces.add(stateProvince.getCode());
            else
                usProvinces.add(stateProvince.getCode());
        }

    }

    private void initViews() {

        tvTitle.setText(R.string.add_new_card);

        // 卡号按4位分组
        etCardNumber.addTextChangedListener(new GroupedSpacingTextWatcher(etCardNumber, 23, 4));

        //邮编遮罩
        etBillPostCa.setTransformationMethod(new MaskTransformation());
        etBillPostCa.addTextChangedListener(new PatternFormatWatcher(etBillPostCa));

        // Checking cbDefault fires OnCheckedChanged, which also checks cbSave. ButterKnife is
        // already bound in onCreate, so the listener is live here.
        switch (fromSource) {
            case 1:
                cbAddressSame.setChecked(false);
                cbAddressSame.setVisibility(View.GONE);
                cbSave.setChecked(true);
                cbSave.setVisibility(View.GONE);
                cbDefault.setChecked(true);
                break;
            case 3:
                cbAddressSame.setChecked(false);
                cbAddressSame.setVisibility(View.GONE);
                cbSave.setChecked(true);
                cbSave.setVisibility(View.GONE);
                break;
        }

        // The country label text is not set here. Only countryName changes, which picks the search
        // country and the postal field.
        countryName = CacheUtils.getBoolean("country_america", true) ? "United States" : "Canada";

        // 地址搜索列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter shares addressList, so every clear or add below must be followed by a
        // notifyDataSetChanged.
        addressAdapter = new AddressTextRecyclerAdapter(this, addressList);
        addressAdapter.setListener(this::onAddressSuggestionClicked);
        recyclerView.setAdapter(addressAdapter);
    }

    private boolean isCanada() {
        return countryName.equals("Canada");
    }

    private void onAddressSuggestionClicked(int position) {
        // Ignores a stale position if the list shrank before the click arrived.
        if (addressList.size() > position) {
            AddressModel model = addressList.get(position);

            // A country row switches the search country, then searches again with the current
            // address text. That replaces the country rows with suggestions, or hides the card.
            if (model.isShowCountry()) {
                String country = model.getCountry();
                if (null != country && country.equals("Canada"))
                    countryName = "Canada";
                else
                    countryName = "United States";

                String address = etBillAddress.getText().toString().trim();
                updateAddressSuggestions(address, false);
            } else {
                // A suggestion row copies its fields into the form, then closes the list. The
                // list's contents are kept.
                fillAddress(model);
                hideAddressSuggestions();
            }
        }
    }

    private void onCountrySelected(int options1, int options2, int options3, View v) {
        // options1 is an index into countryNames, the same list given to the picker.
        countryName = countryNames.get(options1);
        tvBillCountry.setText(countryName);
        // Only one postal field is visible at a time, so updateSubmitButton and the submit handler
        // read the one that matches countryName.
        if (isCanada()) {
            etBillPostCa.setVisibility(View.VISIBLE);
            etBillPostUs.setVisibility(View.GONE);
        } else {
            etBillPostCa.setVisibility(View.GONE);
            etBillPostUs.setVisibility(View.VISIBLE);
        }
        updateSubmitButton();
    }

    /**
     * The index refers to whichever province list the picker was given, which depends on
     * isCanada() when the picker opened.
     */
    private void onProvinceSelected(int options1, int options2, int options3, View v) {
        if (isCanada()) {
            tvBillProvince.setText(canadaProvinces.get(options1));
        } else {
            tvBillProvince.setText(usProvinces.get(options1));
        }
        updateSubmitButton();
    }

    /**
     * Clears the form and restarts a full 600-second window in state 2. A later timeout in that
     * state closes the screen.
     */
    private void onRetryClicked(View view) {
        resetForm();
        //重新开始计时，进入超时重试后状态
        startTime = DateUtils.currentTimeMillis();
        pageState = 2;
        startCountdown(-1);
    }

    /**
     * Outside from 1, closing happens through BackToCartEvent. This class's own handler for that
     * event finishes the screen.
     */
    private void onCancelClicked(View view) {
        if (fromSource == 1) {
            finish();
        } else {
            EventBus.getDefault().post(new BackToCartEvent());
        }
    }

    private void onPageTimeout() throws Exception {

        // At most one timeout dialog is shown per screen: any timeout after the first closes it.
        if (pageState == 2 || pageState == 3) {//超时重试后状态或超时警告状态下再次超时，直接退出信用卡界面
            finish();
            return;
        }

        //信用卡页面超时
        AnalyticsEvents.creditCardOvertime();
        NoticeDialog183.create(this)
                .setContentText("页面已超时")
                .setBtn1Text("继续")
                .setBtn1Listener(this::onRetryClicked)
                .setBtn2Text(fromSource == 1 ? "返回" : "返回购物车")
                .setBtn2Listener(this::onCancelClicked)
                .show();

        // Sets state 3 before restarting, so startCountdown picks the 180-second warning length.
        // If the user taps neither button, the screen closes after that.
        pageState = 3;
        startCountdown(-1);

    }

    private void setExpirySelection(int length) {
        etExpiry.setSelection(length);
    }

    /**
     * Each setText fires the text watchers. formValidated is cleared last so the button is not
     * re-evaluated after the reset.
     */
    private void resetForm() {

        etCardNumber.setText("");
        etFirstName.setText("");
        etLastName.setText("");
        etExpiry.setText("");
        etCvvSafeCode.setText("");
        etBillPhone.setText("");
        etBillAddress.setText("");
        etBillCity.setText("");
        tvBillProvince.setText("");
        tvBillCountry.setText("");
        etBillPostUs.setText("");
        etBillPostCa.setText("");

        switch (fromSource) {
            case 1:
                cbDefault.setChecked(true);
                break;
            case 2:
                // For from 2, the form goes back to using the passed-in address, with nothing
                // saved or made default.
                cbAddressSame.setChecked(true);
                cbDefault.setChecked(false);
                cbSave.setChecked(false);
                break;
            case 3:
                cbDefault.setChecked(true);
                break;
        }

        etCardNumber.setFocusable(true);
        etCardNumber.setFocusableInTouchMode(true);
        etCardNumber.requestFocus();
        // The button is re-enabled because updateSubmitButton is inactive again until the next
        // submit.
        btnComplete.setEnabled(true);
        formValidated = false;
    }

    private void searchAddress(String filter) {
        // The query uses the country selected when the request is sent. The reply is parsed with
        // isCanada() as it is when the reply arrives.
        ApiClient.getApi().searchAddress(JsonBodyFactory.toJsonBody(new AddressSearchReq(countryName, filter))).compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<AddressSearchModel>>>() {
                    @Override
                    public void handleData(BaseModel<List<AddressSearchModel>> model) {
                        List<AddressSearchModel> addressSearchModels = model.getData();
                        // A late reply to a query that no longer matches the typed text is dropped.
                        if (!etBillAddress.getText().toString().trim().equals(filter.trim())) return;
                        // Each reply that survives the check replaces the list completely.
                        addressList.clear();

                        for (AddressSearchModel addressSearchModel : addressSearchModels) {
                            // Only results whose next value equals "Retrieve" are shown; the
                            // others are skipped.
                            if (addressSearchModel.getNext().equals("Retrieve")) {//格式化字符串

                                String pureAddress = addressSearchModel.getDescription();
                                if (isCanada()) {
                                    //当前选择的是加拿大，按", "拆成3段解析
                                    String[] addressFormatters = pureAddress.split(", ");
                                    // A Canadian description must split into exactly three parts
                                    // on ", ". Anything else is skipped.
                                    if (addressFormatters.length == 3) {
                                        AddressModel addressModel = new AddressModel("Canada", addressSearchModel.getText(),
                                                addressFormatters[0].trim(), addressFormatters[1].trim(),
                                                addressFormatters[2].trim(), false);
                                        addressList.add(addressModel);
                                    }

                                } else {//当前选择的是美国,解析美国地址
                                    //最后两段单独取出，其余拼接在一起
                                    String[] addressFormatters = pureAddress.split(" ");
                                    // A US description needs at least three space-separated
                                    // tokens. The last two become separate fields, and everything
                                    // before them is joined with single spaces. For example, "Lake
                                    // View NY 12345" gives "Lake View", "NY", "12345".
                                    if (addressFormatters.length >= 3) {
                                        int index = 0;
                                        StringBuffer addressSb = new StringBuffer();
                                        while (true) {
                                            // Stops two tokens before the end. The length check
                                            // above guarantees that point is reached.
                                            if (index == addressFormatters.length || index == addressFormatters.length - 2)
                                                break;
                                            if (index > 0)
                                                addressSb.append(" ");
                                            addressSb.append(addressFormatters[index]);
                                            index++;
                                        }

                                        AddressModel addressModel = new AddressModel("United States", addressSearchModel.getText(),
                                                addressSb.toString(), addressFormatters[addressFormatters.length - 2].trim(),
                                                addressFormatters[addressFormatters.length - 1].trim(), false);

                                        addressList.add(addressModel);
                                    }
                                }
                            }
                        }

                        //显示地址
                        if (addressList.size() != 0 && etBillAddress.getText().toString().trim().length() > 2) {
                            llAuto.setVisibility(View.VISIBLE);
                            // More than seven rows gives a fixed 210 dp height, so the list
                            // scrolls instead of growing.
                            if (addressList.size() > 7) {
                                recyclerView.getLayoutParams().height = DeviceUtils.dpToPx(210);
                            } else {
                                recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            }
                            addressAdapter.notifyDataSetChanged();
                        } else {
                            llAuto.setVisibility(View.GONE);
                            addressList.clear();
                            addressAdapter.notifyDataSetChanged();
                        }

                    }
                });

    }


    /**
     * The address row's country is shown in the label, but countryName is left alone. The postal
     * field used is still the one for the country already selected.
     */
    private void fillAddress(AddressModel model) {
        if (model == null)
            return;

        // Hides the keyboard so the filled form and the hidden suggestion list are not covered.
        KeyboardUtils.hideKeyboard(this);

        etBillAddress.setText(model.getAddress());

        String country = model.getCountry();
        tvBillCountry.setText(country);

        String province = model.getProvincial();
        tvBillProvince.setText(province);

        etBillCity.setText(model.getCity());

        if (isCanada()) {
            etBillPostCa.setText(model.getZipcode());

            etBillPostCa.setVisibility(View.VISIBLE);
            etBillPostUs.setVisibility(View.GONE);
        } else {
            etBillPostUs.setText(model.getZipcode());

            etBillPostCa.setVisibility(View.GONE);
            etBillPostUs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called with isCountry true from close_view to list the countries, and with false from
     * typing, focus and country rows to search.
     */
    private void updateAddressSuggestions(String address, boolean isCountry) {
        if (isCanada()) {
            etBillPostCa.setVisibility(View.VISIBLE);
            etBillPostUs.setVisibility(View.GONE);
        } else {
            etBillPostCa.setVisibility(View.GONE);
            etBillPostUs.setVisibility(View.VISIBLE);
        }

        // Clears before either branch, so a short search text leaves the list empty as well as
        // hidden.
        addressList.clear();

        if (isCountry) {
            // Rotates the arrow to show whether the list holds countries (180) or address results
            // (0).
            imgArrow.setRotation(180);
            for (String country : countryNames) {
                addressList.add(new AddressModel(country, true));
            }
            if (addressList.size() > 7) {
                recyclerView.getLayoutParams().height = DeviceUtils.dpToPx(210);
            } else {
                recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            addressAdapter.notifyDataSetChanged();
        } else {
            imgArrow.setRotation(0);
            // A search needs at least three characters. For example, typing "12" hides the card,
            // and "123" sends a query.
            if (address.length() > 2) {

                int arrow = isCanada() ? R.drawable.icon_loading_goose : R.drawable.icon_loading_eagle;
                ImageLoader.loadResource(imgCountry, arrow);
                searchAddress(address);

            } else {
                hideAddressSuggestions();
            }
        }
    }

    private void showCountryPicker() {
        KeyboardUtils.hideKeyboard(this);

        // The picker opens on the current country and reports the chosen index to
        // onCountrySelected.
        OptionsPickerView countryPickerView = new OptionsPickerBuilder(CreditAddActivity.this, (options1, options2, options3, v) -> CreditAddActivity.this.onCountrySelected(options1, options2, options3, v)).setTitleText("选择国家")
                .setSelectOptions(indexOfCountry())//默认选中当前国家
                .setTitleColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        countryPickerView.setPicker(countryNames);
        countryPickerView.show();
    }

    private void showProvincePicker() {

        KeyboardUtils.hideKeyboard(this);

        // The list is fixed when the picker opens, so a country change made after it opens does
        // not affect it.
        OptionsPickerView provincePickerView = new OptionsPickerBuilder(CreditAddActivity.this, (options1, options2, options3, v) -> CreditAddActivity.this.onProvinceSelected(options1, options2, options3, v))
                .setTitleText("选择省或者州")
                .setSelectOptions(indexOfProvince())//默认选中当前省或州
                .setTitleColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        provincePickerView.setPicker(isCanada() ? canadaProvinces : usProvinces);
        provincePickerView.show();
    }

    /**
     * Launch helper. from selects the mode above, and address is needed when from is 2 and the
     * same-address box stays checked.
     */
    public static void start(Context context, int fromSource, AddressModel address) {
        Intent intent = new Intent(context, CreditAddActivity.class);
        intent.putExtra("from", fromSource);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    @OnTextChanged(value = R.id.et_bill_address, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void OnAddressTextChanged(CharSequence s, int start, int before, int count) {
        updateSubmitButton();

        // While the list shows countries, typing does not start a search, so the country choice
        // stays on screen.
        if (addressList.size() > 0 && addressList.get(0) != null) {
            AddressModel addressModel = addressList.get(0);
            if (addressModel.isShowCountry()) {
                return;
            }
        }

        // Searches only for single-character edits, typing or deleting. Pastes and setText
        // replacements with longer text, such as fillAddress, do not start a search.
        if (count == 1 || count == 0)
            updateAddressSuggestions(s.toString(), false);


    }

    /**
     * 使用butterknife的OnCheckedChanged事件
     */
    @OnCheckedChanged({R.id.cb_address_same, R.id.cb_default, R.id.cb_save})
    public void OnCheckedChanged(CompoundButton cb, boolean isCheck) {
        switch (cb.getId()) {
            case R.id.cb_address_same:
                // A checked box hides both billing sections, because the submit handler then takes
                // the billing data from the passed-in address.
                llBill1.setVisibility(isCheck ? View.GONE : View.VISIBLE);
                llBill2.setVisibility(isCheck ? View.GONE : View.VISIBLE);
                llAuto.setVisibility(View.GONE);
                if (isCheck)
                    AnalyticsEvents.creditCardSameBillAddress();
                break;

            case R.id.cb_default:
                // Checking default also checks save, and unchecking save below also unchecks
                // default. Together they keep default from staying checked while save is off.
                if (isCheck) {
                    cbSave.setChecked(true);
                    AnalyticsEvents.creditCardDefaultSet();
                }

                break;

            case R.id.cb_save:
                if (isCheck) {
                    AnalyticsEvents.creditCardSaveForFutureUse();
                } else {
                    cbDefault.setChecked(false);
                }

                break;
        }
    }

    @OnTextChanged(value = R.id.et_expiry, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void OnExpiryTextChanged(CharSequence s, int start, int before, int count) {

        // 日期:第一个数大于1时,补齐0和斜杠
        // 日期:前两位不大于12时补斜杠,否则只保留第一个数
        // 日期:删除一个数后剩2个数时回滚到1个数

        StringBuilder expiryInputStringBuilder = new StringBuilder();
        // The setText calls below fire this handler again. Those replacements insert 2 or 3
        // characters or leave length 1, so they match none of the rules and the recursion stops.
        String expiryInputString = s.toString();
        int len = expiryInputString.length();

        if (count == 1) { // 新输入1个数
            // Only a first digit above 1 is completed. For example, "3" becomes "03/", while "1"
            // waits for a second digit.
            if (len == 1) {
                try {
                    int first = Integer.parseInt(expiryInputString.substring(0, 1));
                    if (first > 1) {
                        // 日期:2 变换为 日期:02/
                        expiryInputStringBuilder.append("0").append(first).append("/");
                        etExpiry.setText(expiryInputStringBuilder.toString());
                        setExpirySelection(expiryInputStringBuilder.length());
                    }
                } catch (Exception ignored) {
                }
            }

            if (len == 2) {
                try {
                    String realExpiry = expiryInputString.substring(0, 2);
                    // A non-digit makes parseInt throw. The catch then leaves the text as typed.
                    if (Integer.parseInt(realExpiry) <= 12) {
                        // 日期:12 变换为 日期:12/
                        expiryInputStringBuilder.append(realExpiry).append("/");
                        etExpiry.setText(expiryInputStringBuilder.toString());
                        setExpirySelection(expiryInputStringBuilder.length());
                    } else {
                        // 日期:大于12时回滚到一个数
                        expiryInputStringBuilder.append(expiryInputString.substring(0, 1));
                        etExpiry.setText(expiryInputStringBuilder.toString());
                        setExpirySelection(expiryInputStringBuilder.length());
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // 日期：删除了一个数字且剩2个字符时，回滚到第一个数
        if (before == 1 && len == 2) {
            try {
                expiryInputStringBuilder.append(expiryInputString.substring(0, 1));
                etExpiry.setText(expiryInputStringBuilder.toString());
                // 日期:将游标设置为索引1。
                setExpirySelection(1);
            } catch (Exception ignored) {
            }
        }
        updateSubmitButton();
    }

    /**
     * The address field is not listed here because OnAddressTextChanged already updates the
     * button. et_expiry is bound both here and in OnExpiryTextChanged.
     */
    @OnTextChanged(value = {
            R.id.et_card_number,
            R.id.et_first_name,
            R.id.et_last_name,
            R.id.et_expiry,
            R.id.et_cvv_safe_code,
            R.id.et_bill_phone,
            R.id.et_bill_city,
            R.id.et_bill_post,
            R.id.et_bill_post_ca
    }, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void OnTextChanged(CharSequence s, int start, int before, int count) {
        updateSubmitButton();
    }

    public void startCountdown(long seconds) {
        // Cancels first, so at most one countdown runs through this method.
        cancelCountdown();
        // -1 means the duration is chosen by state: 180 s in state 3, otherwise 600 s. A positive
        // value comes from the AppForegroundEvent handler with the time left.
        if (seconds == -1) {
            if (pageState == 3) {//警告状态
                seconds = warningTimeoutSeconds;
            } else {
                seconds = timeoutSeconds;
            }
        }
        // Emits seconds ticks, the first at once and then one per second. Only completion matters:
        // it calls onPageTimeout. Disposing the countdown on cancel or background stops it before
        // completion.
        countdownDisposable = Flowable.intervalRange(1, seconds, 0, 1, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.applySchedulers())
                .doOnComplete(this::onPageTimeout)
                .doOnError(throwable -> {
                })
                .subscribe();
    }

    /**
     * Also sets the field to null, so calling this more than once does nothing extra.
     */
    public void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        countdownDisposable = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(BackToCartEvent e) {
        finish();
    }

    @OnFocusChange(R.id.et_bill_address)
    public void onAddressFocusChange(View view, boolean focus) {
        if (focus) {
            // The large offset scrolls the view to the bottom, so the address field and the
            // suggestion card below it stay visible.
            scrollView.scrollTo(0, 20000);
            updateAddressSuggestions(etBillAddress.getText().toString().trim(), false);
        } else {
            hideAddressSuggestions();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_add);
        setImmersiveBar();
        unbinder = ButterKnife.bind(this);
        // The AppForegroundEvent handler measures elapsed time from this.
        startTime = DateUtils.currentTimeMillis();
        pageState = 1;
        startCountdown(-1);

        initData();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds before cancelling the countdown. Any timeout that fires afterwards would no
        // longer reach the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        cancelCountdown();
    }

    @OnClick({R.id.city_pick_view, R.id.back_view, R.id.close_view, R.id.confirm_view, R.id.btn_complete, R.id.card_type_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_view:
                // close_view opens the country list inside the suggestion card. confirm_view opens
                // the wheel picker.
                updateAddressSuggestions("", true);
                break;

            case R.id.confirm_view:
                showCountryPicker();
                break;

            case R.id.city_pick_view:
                showProvincePicker();
                break;

            case R.id.back_view:
                finish();
                break;

            case R.id.btn_complete:

                boolean isReady = true;

                // 信用卡:必须12-19位数
                String cardInput = etCardNumber.getText().toString().trim().replace(" ", "");
                // Invalid fields are cleared so their hint, now showing the error message, becomes
                // visible. Every field is checked before returning, so all errors show at once.
                if (cardInput.length() == 0) {
                    isReady = false;
                    etCardNumber.setText("");
                    etCardNumber.setHint("卡号不能为空");
                    etCardNumber.setHintTextColor(getResources().getColor(R.color.color333));
                } else if (cardInput.length() < 12 || cardInput.length() > 19) {
                    isReady = false;
                    etCardNumber.setText("");
                    etCardNumber.setHint("请输入有效卡号");
                    etCardNumber.setHintTextColor(getResources().getColor(R.color.color333));
                }

                // 名:持卡人名不能为空
                String firstInput = etFirstName.getText().toString().trim();
                if (firstInput.isEmpty()) {
                    isReady = false;
                    etFirstName.setHint("持卡人名不能为空");
                    etFirstName.setHintTextColor(getResources().getColor(R.color.color333));
                }

                // 姓:持卡人姓不能为空
                String lastInput = etLastName.getText().toString().trim();
                if (lastInput.isEmpty()) {
                    isReady = false;
                    etLastName.setHint("持卡人姓不能为空");
                    etLastName.setHintTextColor(getResources().getColor(R.color.color333));
                }

                // date:format mm/yy
                String expiryInput = etExpiry.getText().toString().trim();
                // Needs exactly "MM/YY": two parts, each two characters long. For example, "7/25"
                // fails because the month has one character. The month value itself is not
                // range-checked here.
                String[] expiryItems = expiryInput.split("/");
                String expMonth = "";
                String expYear = "";
                if (expiryItems.length == 2) {
                    expYear = expiryItems[1];
                    expMonth = expiryItems[0];
                }
                if (expYear.length() != 2 || expMonth.length() != 2) {
                    isReady = false;
                    etExpiry.setText("");
                    etExpiry.setHint("MM/YY");
                    etExpiry.setHintTextColor(getResources().getColor(R.color.color333));
                }

                // CVV不能为空
                // 至少是3位数
                String cvvInput = etCvvSafeCode.getText().toString().trim();
                // Only the length is checked, with a minimum of three characters.
                if (cvvInput.length() < 3) {
                    isReady = false;
                    etCvvSafeCode.setText("");
                    etCvvSafeCode.setHint("CVV不能为空");
                    etCvvSafeCode.setHintTextColor(getResources().getColor(R.color.color333));
                }

                // 手机
                String phoneInput = etBillPhone.getText().toString().trim();

                // 地址
                String addressInput = etBillAddress.getText().toString().trim();

                // 国家
                String countryInput = tvBillCountry.getText().toString().trim();
                // 省
                String provinceInput = tvBillProvince.getText().toString().trim();
                // 市
                String cityInput = etBillCity.getText().toString().trim();
                // 邮编
                String postInput;


                // 账单地址与传入地址相同
                boolean useSameAddress = cbAddressSame.isChecked();
                // 使用传入的地址作为账单地址
                if (fromSource == 2 && useSameAddress) {
                    phoneInput = address.getPhone();
                    addressInput = address.getAddress();
                    countryInput = address.getCountry();
                    provinceInput = address.getProvincial();
                    cityInput = address.getCity();
                    postInput = address.getZipcode();
                } else {
                    // phone numbers must be 10
                    if (phoneInput.length() != 10) {
                        isReady = false;
                        etBillPhone.setText("");
                        etBillPhone.setHint("号码必须是10位数");
                        etBillPhone.setHintTextColor(getResources().getColor(R.color.color333));
                    }
                    if (addressInput.isEmpty()) {
                        isReady = false;
                        etBillAddress.setHint("地址不能为空");
                        etBillAddress.setHintTextColor(getResources().getColor(R.color.color333));
                    }
                    if (countryInput.isEmpty()) {
                        isReady = false;
                        tvBillCountry.setHint("选择您所在国家");
                        tvBillCountry.setHintTextColor(getResources().getColor(R.color.color333));
                    }
                    if (provinceInput.isEmpty()) {
                        isReady = false;
                        tvBillProvince.setHint("选择您所在省或州");
                        tvBillProvince.setHintTextColor(getResources().getColor(R.color.color333));
                    }
                    if (cityInput.isEmpty()) {
                        isReady = false;
                        etBillCity.setHint("城市不能为空");
                        etBillCity.setHintTextColor(getResources().getColor(R.color.color333));
                    }

                    if (isCanada()) {
                        // A1A 1A1
                        postInput = etBillPostCa.getText().toString().trim().replace(" ", "");
                        if (postInput.length() != 6) {
                            isReady = false;
                            etBillPostCa.setText("");
                            etBillPostCa.setHint("邮编格式为A1A 1A1");
                            etBillPostCa.setHintTextColor(getResources().getColor(R.color.color333));
                        }
                    } else {
                        // 11111
                        postInput = etBillPostUs.getText().toString().trim();
                        if (postInput.length() != 5) {
                            isReady = false;
                            etBillPostUs.setText("");
                            etBillPostUs.setHint("邮编格式为11111");
                            etBillPostUs.setHintTextColor(getResources().getColor(R.color.color333));
                        }
                    }
                }

                // 表格验证已提交
                formValidated = true;

                if (!isReady) {
                    // 更新按钮状态，因为错误输入可以修复
                    updateSubmitButton();
                    return;
                }

                // cardInput has passed the 12 to 19 length check, which detectCardType depends on.
                String cardType = detectCardType(cardInput);
                boolean isSaveToData = cbSave.isChecked();
                submitCard(cardInput, expYear, expMonth, cardType, firstInput, lastInput, cvvInput,
                        phoneInput, addressInput, countryInput, provinceInput, cityInput, postInput,
                        cbDefault.isChecked(), isSaveToData);
                break;
            case R.id.card_type_view:
                NoticeDialog253.create(this)
                        .setType(1)
                        .setBtn1Text("知道了")
                        .show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(AppForegroundEvent e) {
        // 已超过超时时间直接关闭，否则按剩余时间重新倒计时
        long timeDx = DateUtils.currentTimeMillis() - startTime;
        // Elapsed time is always measured against the full 600 seconds, whatever pageState is. For
        // example, after 250 seconds the countdown restarts with 350.
        if (timeDx > timeoutSeconds * 1000) {
            finish();
        } else {
            // Integer division rounds down, so less than one remaining second gives 0.
            startCountdown((timeoutSeconds * 1000 - timeDx) / 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(AppBackgroundEvent e) {
        // Time spent in the background still counts, because the foreground handler measures from
        // startTime.
        cancelCountdown();//取消倒计时
    }
}
