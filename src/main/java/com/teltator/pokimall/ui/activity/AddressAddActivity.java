/*
 * Adds a new shipping address or edits or deletes an existing one; a null model means a new
 * address. initData reads the model from the Intent and builds the country and province/state
 * lists from Regions, and initViews then prefills the form. Typing in the address field sends
 * throttled search requests, and their results fill a shared addressList that the recycler adapter
 * shows. That same list also holds the country choices when the flag button is tapped. The
 * complete button validates every field, then calls the add or update API, which notifies other
 * screens through EventBus and closes the page.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.AddressAddReq;
import com.teltator.pokimall.bean.request.AddressDelReq;
import com.teltator.pokimall.bean.request.AddressSearchReq;
import com.teltator.pokimall.bean.response.address.AddressModel;
import com.teltator.pokimall.bean.response.address.AddressSearchModel;
import com.teltator.pokimall.event.AddressAddedEvent;
import com.teltator.pokimall.event.AddressDeletedHolder;
import com.teltator.pokimall.event.ShippingAddressHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.AddressTextRecyclerAdapter;
import com.teltator.pokimall.ui.view.MaskTransformation;
import com.teltator.pokimall.ui.view.NoticeDialog183;
import com.teltator.pokimall.ui.view.PatternFormatWatcher;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.KeyboardUtils;
import com.teltator.pokimall.utils.image.ImageLoader;
import com.teltator.pokimall.utils.location.Country;
import com.teltator.pokimall.utils.location.Regions;
import com.teltator.pokimall.utils.location.StateProvince;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交地址页面
 */
public class AddressAddActivity extends BaseSwipeBackActivity {
    @BindView(R.id.btnDel)
    TextView btnDel;
    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.cbDefault)
    CheckBox cbDefault;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.btnComplete)
    TextView btnComplete;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvProvince)
    TextView tvProvince;
    @BindView(R.id.etCity)
    EditText etCity;
    /**
     * Canadian postal code field; only one of etPostCa and etPostUs is visible at a time, chosen
     * by isCanada().
     */
    @BindView(R.id.etPostCa)
    EditText etPostCa;
    @BindView(R.id.etPostUs)
    EditText etPostUs;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llAuto)
    CardView llAuto;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;
    @BindView(R.id.imgCountry)
    ImageView imgCountry;

    /**
     * Held so that onDestroy can release the ButterKnife bindings made in onCreate.
     */
    private Unbinder unbinder;
    /**
     * Address being edited, taken from the Intent; null means a new address, and each branch
     * between add/update and delete visibility depends on that.
     */
    private AddressModel model;

    private AddressTextRecyclerAdapter adapter;
    /**
     * Backing list shared with the adapter: it holds either country rows (isShowCountry true) or
     * parsed search suggestions, never both. It is cleared in place so that the adapter keeps the
     * same reference.
     */
    private List<AddressModel> addressList = new ArrayList<>();
    private List<String> countryList = new ArrayList<>();
    /**
     * Stays false until the first complete click, so updateCompleteButton leaves the button alone
     * before that.
     */
    private boolean formSubmitted; // 标记用户是否点击过完成/提交按钮
    /**
     * Read by isCanada() to choose the postal field, province list and search region; initViews
     * replaces this default from the cache, and fillForm, the pickers and the country rows change
     * it later.
     */
    private String country = "Canada"; // 当前选中的国家，默认加拿大
    private List<String> canadaProvinces = new ArrayList<>(); // 加拿大省/州列表
    private List<String> usProvinces = new ArrayList<>(); // 美国省/州列表

    // 打开地址添加/编辑页面
    public static void start(Context context, AddressModel model) {
        // The model goes through the Intent as a Serializable, so the edit screen works on its own
        // deserialized copy.
        Intent intent = new Intent(context, AddressAddActivity.class);
        intent.putExtra("addressModel", model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address_add);
        setImmersiveBar();
        unbinder = ButterKnife.bind(this);

        // initData must run first, because initViews reads model and the lists it fills.
        initData();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null check is needed because onDestroy can run even when onCreate failed before
        // binding.
        if (unbinder != null) unbinder.unbind();
    }

    // 数据初始化
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra yields null when no model was put in, which selects the add
            // mode.
            model = (AddressModel) intent.getSerializableExtra("addressModel");
        }
        // 初始化国家列表
        for (Country country : Regions.getCountries()) {
            countryList.add(country.getName());
        }
        // 初始化省/州列表
        for (StateProvince sp : Regions.getStateProvinces()) {
            // Any state or province whose country is not exactly "Canada" goes into the US list,
            // so the two lists split the whole Regions set between them.
            if (sp.getCountry().equals("Canada")) {
                canadaProvinces.add(sp.getCode());
            } else {
                usProvinces.add(sp.getCode());
            }
        }
    }

    // 视图初始化
    private void initViews() {

        // MaskTransformation changes how the Canadian postal text is displayed, and
        // PatternFormatWatcher reformats it as it is typed; validation later strips spaces before
        // counting characters.
        etPostCa.setTransformationMethod(new MaskTransformation());
        etPostCa.addTextChangedListener(new PatternFormatWatcher(etPostCa)); // 邮编格式化

        // 读取上次选的国家
        country = CacheUtils.getBoolean("country_america", true) ? "United States" : "Canada";

        // 初始化表单内容
        if (model == null) { // 新建
            tvTitle.setText(R.string.orders_undergo);
            btnDel.setVisibility(View.GONE);
        } else { // 编辑
            tvTitle.setText(R.string.shop_address_modify);
            btnDel.setVisibility(View.VISIBLE);
            etFirstName.setText(model.getFirstname());
            etLastName.setText(model.getLastname());
            etPhone.setText(model.getPhone());
            cbDefault.setChecked(model.isDefault());
            // fillForm sets country, the location fields and the visible postal field from the
            // saved address; the name, phone and default flag are set just above.
            fillForm(model);
        }

        // 初始化自动提示列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressTextRecyclerAdapter(this, addressList);
        // The adapter reports only a row index, and onAutoItemClick looks that index up in
        // addressList.
        adapter.setListener(index -> onAutoItemClick(index)); // 提示列表项点击
        recyclerView.setAdapter(adapter);
    }

    // 判断当前是否为加拿大
    private boolean isCanada() {
        // Exact, case-sensitive match; any other value, including "United States", is treated as
        // the US branch everywhere.
        return country.equals("Canada");
    }


    // 用省市区信息填充表单
    private void fillForm(AddressModel am) {
        // It also hides the keyboard, because it runs when a suggestion is tapped.
        if (am == null) return;
        KeyboardUtils.hideKeyboard(this);
        etAddress.setText(am.getAddress());
        // The country field is overwritten from the model, so later calls to isCanada() follow the
        // chosen suggestion's country.
        country = am.getCountry();
        tvCountry.setText(country);
        tvProvince.setText(am.getProvincial());
        etCity.setText(am.getCity());

        // The postal code goes only into the field that matches the country, and the other field
        // is hidden but keeps any text it had.
        if (isCanada()) { // 若为加拿大
            etPostCa.setText(am.getZipcode());
            etPostCa.setVisibility(View.VISIBLE);
            etPostUs.setVisibility(View.GONE);
        } else {
            etPostUs.setText(am.getZipcode());
            etPostCa.setVisibility(View.GONE);
            etPostUs.setVisibility(View.VISIBLE);
        }
    }

    // 加载联想地址（或国家列表）。isCountry=true时加载国家，否则使用当前文本搜索
    private void loadSuggestions(String text, boolean isCountry) {

        // 根据当前国家切换邮编输入框
        if (isCanada()) {
            etPostCa.setVisibility(View.VISIBLE);
            etPostUs.setVisibility(View.GONE);
        } else {
            etPostCa.setVisibility(View.GONE);
            etPostUs.setVisibility(View.VISIBLE);
        }

        // The list is cleared in place first, so old suggestions or countries never mix with the
        // new ones.
        addressList.clear();

        // 加载国家
        if (isCountry) {
            imgArrow.setRotation(180);
            llAuto.setVisibility(View.VISIBLE);
            for (String name : countryList) {
                addressList.add(new AddressModel(name, true)); // 添加国家
            }
            // Above 7 rows the list is capped at 210dp and scrolls; at 7 rows or fewer it wraps
            // its content. For example, 12 countries get a fixed 210dp box.
            if (addressList.size() > 7) {
                recyclerView.getLayoutParams().height = DeviceUtils.dpToPx(210.0F);
            } else {
                recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            adapter.notifyDataSetChanged();
        }
        // 搜索地址联想
        else {
            imgArrow.setRotation(0);
            // Searching starts only at 3 characters or more: "Ma" hides the list and "Mai" sends a
            // request.
            if (text.length() > 2) { // 输入超过2个字符才搜索
                // 根据当前国家切换图标
                ImageLoader.loadResource(imgCountry, isCanada() ? R.drawable.ic_flag_canada : R.drawable.ic_flag_usa);
                searchAddress(text);
            } else {
                hideAutoComplete();
            }
        }
    }

    // 按输入文本搜索联想地址
    private void searchAddress(String str) {
        // The request carries the current country and text; bindUntilEvent drops the reply once
        // the activity is destroyed, so handleData never touches views that are gone.
        ApiClient.getApi()
                .searchAddress(JsonBodyFactory.toJsonBody(new AddressSearchReq(country, str)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<AddressSearchModel>>>() {
                    @Override
                    public void handleData(BaseModel<List<AddressSearchModel>> baseModel) {
                        // A late reply to a query that no longer matches the typed text is dropped.
                        if (!etAddress.getText().toString().trim().equals(str.trim())) return;
                        List<AddressSearchModel> list = baseModel.getData(); // 搜索结果列表
                        addressList.clear();
                        for (AddressSearchModel asm : list) {
                            // Only entries whose next step is "Retrieve" become rows; any other
                            // entry is skipped.
                            if (asm.getNext().equals("Retrieve")) {
                                String description = asm.getDescription();

                                // 加拿大：描述按逗号分为城市、省、邮编
                                if (isCanada()) {
                                    // A Canadian row is kept only when the description has exactly
                                    // three comma parts. For example, "Toronto, ON, M5V 2T6" gives
                                    // city Toronto, province ON and postal code M5V 2T6, while a
                                    // two-part description is dropped.
                                    String[] ss = description.split(",");
                                    if (ss.length == 3) {
                                        addressList.add(new AddressModel("Canada", asm.getText(), ss[0].trim(), ss[1].trim(), ss[2].trim(), false));
                                    }
                                }
                                // 美国：描述按空格分开，最后两项为州和邮编，其余为城市
                                else {
                                    // US descriptions are split on single spaces and need at least
                                    // 3 tokens; the last two tokens are the state and the ZIP, and
                                    // everything before them is the city.
                                    String[] ss = description.split(" ");
                                    if (ss.length >= 3) {
                                        StringBuffer sb = new StringBuffer();
                                        for (int i = 0; i < ss.length; i++) {
                                            // The loop stops before the state token. For example,
                                            // "New York NY 10001" gives tokens [New, York, NY,
                                            // 10001], joins indices 0 and 1 into "New York", and
                                            // takes NY and 10001 as state and ZIP.
                                            if (i == ss.length - 2) break;
                                            if (i != 0) {
                                                sb.append(" ");
                                            }
                                            sb.append(ss[i]);
                                        }
                                        addressList.add(new AddressModel("United States", asm.getText(), sb.toString(), ss[ss.length - 2].trim(), ss[ss.length - 1].trim(), false));
                                    }
                                }
                            }
                        }
                        // The length is checked again because the user may have deleted text while
                        // the request was running; with no usable rows, the list is emptied and
                        // hidden.
                        if (addressList.size() == 0 || etAddress.getText().toString().trim().length() <= 2) {
                            hideAutoComplete();
                            addressList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            llAuto.setVisibility(View.VISIBLE);
                            if (addressList.size() > 7) {
                                recyclerView.getLayoutParams().height = DeviceUtils.dpToPx(210.0F);
                            } else {
                                recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    // 联想列表项点击（选国家或选地址）
    private void onAutoItemClick(int index) {
        // The bounds check ignores clicks on an index that a later clear has left past the end of
        // the list.
        if (addressList.size() > index) {
            AddressModel am = addressList.get(index);
            // Any country row that is not Canada selects United States, so only those two values
            // ever reach the country field from here.
            if (am.isShowCountry()) { // 点击了国家
                String c = am.getCountry();
                if (null != c && c.equals("Canada")) {
                    country = "Canada";
                } else {
                    country = "United States";
                }
                // Reloading with isCountry false replaces the country rows with a fresh search for
                // the current text, or hides the list when the text has fewer than 3 characters.
                loadSuggestions(etAddress.getText().toString().trim(), false);
            } else {
                fillForm(am); // 用省市区信息填充表单
                hideAutoComplete();
            }
        }
    }

    // 隐藏联想列表
    private void hideAutoComplete() {
        // Only the container is hidden; addressList keeps its rows until the next load clears it.
        if (llAuto.getVisibility() == View.VISIBLE) {
            llAuto.setVisibility(View.GONE);
        }
    }

    // 地址输入框TextChange
    @OnTextChanged(R.id.etAddress)
    public void OnAddressTextChanged(CharSequence sequence, int start, int before, int count) {
        updateCompleteButton();

        // 联想列表正在显示国家时不触发地址联想
        if (addressList.size() > 0 && addressList.get(0) != null && addressList.get(0).isShowCountry()) {
            // While the list still holds country rows, typing does not search; it searches again
            // only after loadSuggestions clears them, for example after a country is picked.
            return;
        }

        // count is the number of characters just inserted, so typing or deleting one character
        // searches, while a paste of several characters does not.
        if (count == 1 || count == 0) { // 输入或删除单个字符时才触发
            loadSuggestions(sequence.toString(), false);
        }
    }

    @OnTextChanged(value = {
            R.id.etFirstName,
            R.id.etLastName,
            R.id.etPhone
    })
    public void OnTextChanged(CharSequence sequence, int start, int before, int count) {
        updateCompleteButton();
    }

    // 检查点击完成按钮的条件，全部满足就可用
    private void updateCompleteButton() {
        // Before the first submit, empty fields stay quiet and the button keeps its state from the
        // layout.
        if (!formSubmitted) { // 只有用户点击过完成按钮才检查
            return;
        }
        String fname = etFirstName.getText().toString().trim(); // 名
        String lname = etLastName.getText().toString().trim(); // 姓
        String phone = etPhone.getText().toString().trim(); // 号码
        String address = etAddress.getText().toString().trim(); // 地址
        String city = etCity.getText().toString().trim(); // 城市
        String province = tvProvince.getText().toString().trim(); // 省市区
        String countryText = tvCountry.getText().toString().trim(); // 国家

        String zipCode = "";
        if (isCanada()) { // 加拿大
            // Spaces are removed so that a formatted code such as "A1A 1A1" counts as filled.
            zipCode = etPostCa.getText().toString().trim().replace(" ", "");
        } else {
            zipCode = etPostUs.getText().toString().trim();
        }

        // Here fields are only checked for being non-empty; the length rules for phone and postal
        // code are applied by the complete click.
        if (fname.isEmpty() || lname.isEmpty() || phone.isEmpty() || address.isEmpty() || city.isEmpty() || province.isEmpty() || countryText.isEmpty() || zipCode.isEmpty()) {
            btnComplete.setEnabled(false); // 任意一个为空则不能触发完成
        } else {
            btnComplete.setEnabled(true); // 全部不为空
        }
    }

    @OnFocusChange(R.id.etAddress)
    public void onAddressFocusChange(View view, boolean b) {
        // Gaining focus runs the search again for the text already there, so returning to the
        // field shows suggestions without more typing.
        if (b) { // 获得焦点
            loadSuggestions(etAddress.getText().toString().trim(), false);
        } else { // 失去焦点
            hideAutoComplete();
        }
    }

    // 弹出国家选择器
    private void showCountryPicker() {
        KeyboardUtils.hideKeyboard(this);
        // The builder's callback passes three option indices, and only the first is used for a
        // single-column list.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            onCountrySelected(options1, option2, options3, v);
        }).setTitleText("选择国家").setSelectOptions(findCountryIndex()).setTitleColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        pickerView.setPicker(countryList);
        pickerView.show();//显示
    }

    // 获得当前选中的国家在countryList中的索引
    private int findCountryIndex() {
        // Falls back to index 0 when the current country is not in the list, so the picker opens
        // on the first country.
        int index = 0;
        for (int i = 0; i < countryList.size(); i++) {
            String countryName = countryList.get(i);
            // There is no break, so the last matching index is the one returned.
            if (countryName.equals(country)) {
                index = i;
            }
        }
        return index;
    }

    // 国家列表选中了一个国家
    private void onCountrySelected(int index, int option2, int index3, View v) {
        // The index comes from the picker over countryList, so it refers to the same list.
        country = countryList.get(index);
        tvCountry.setText(country);
        if (isCanada()) {
            etPostCa.setVisibility(View.VISIBLE);
            etPostUs.setVisibility(View.GONE);
        } else {
            etPostCa.setVisibility(View.GONE);
            etPostUs.setVisibility(View.VISIBLE);
        }
        updateCompleteButton();
    }

    // 弹出省/州选择器
    private void showProvincePicker() {
        KeyboardUtils.hideKeyboard(this);
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            onProvinceSelected(options1, option2, options3, v);
        }).setTitleText("选择省或者州").setSelectOptions(findProvinceIndex()).setTitleColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // The list shown depends on country at the time the picker opens, so a province picked
        // earlier can belong to the other country.
        pickerView.setPicker(isCanada() ? canadaProvinces : usProvinces);
        pickerView.show();//显示
    }

    // 获得当前选中的省/州在provinces中的索引
    private int findProvinceIndex() {
        // The province is matched against codes, since both province lists hold StateProvince
        // codes.
        String selectedProvince = tvProvince.getText().toString().trim();
        int index = 0;
        if (isCanada()) {
            for (int i = 0; i < canadaProvinces.size(); i++) {
                String province = canadaProvinces.get(i);
                if (province.equals(selectedProvince)) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < usProvinces.size(); i++) {
                String province = usProvinces.get(i);
                if (province.equals(selectedProvince)) {
                    return i;
                }
            }
        }
        // When nothing matches, for example an empty field, the picker opens on the first entry.
        return index;
    }

    // 省/州列表选中了一个省
    private void onProvinceSelected(int index, int option2, int index3, View v) {
        // The index is read from the list that matches the country, the same list
        // showProvincePicker gave the picker.
        if (isCanada()) {
            tvProvince.setText(canadaProvinces.get(index));
        } else {
            tvProvince.setText(usProvinces.get(index));
        }
        updateCompleteButton();
    }

    // 请求删除地址
    private void deleteAddress(int addressId) {
        ApiClient.getApi().deleteCustomerAddress(JsonBodyFactory.toJsonBody(new AddressDelReq(addressId))).compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {
                    @Override
                    public void handleData(BaseModel baseModel) {
                        // Listeners receive the id of the deleted address, and the page then
                        // closes.
                        EventBus.getDefault().post(new AddressDeletedHolder(addressId));
                        finish();
                    }
                });
    }

    // 点击删除地址弹窗确认按钮
    private void onDeleteConfirmed(View v) {
        // This is reached only from the delete dialog, which is shown only when model is not null.
        deleteAddress(model.getId());
    }

    @OnClick({
            R.id.imgBack,
            R.id.imgAuto,
            R.id.btnDel,
            R.id.tvCountry,
            R.id.tvProvince,
            R.id.btnComplete})
    public void onViewClicked(View view) {
        // ButterKnife sends every listed view here, and the switch selects the action by view id.
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgAuto: // 全部国家
                // Shows every country in the suggestion panel with the arrow rotated; picking one
                // then restarts the address search.
                loadSuggestions("", true);
                break;
            case R.id.btnDel: // 删除
                // The delete button is hidden in add mode, and this check also prevents a null
                // model from reaching onDeleteConfirmed.
                if (model != null) {
                    String text = "确认要删除选中地址吗？";
                    NoticeDialog183.create(this).setContentText(text)
                            .setBtn1Text("确认")
                            .setBtn1Listener(view1 -> onDeleteConfirmed(view1))
                            .setBtn2Text("取消")
                            .show();
                }

                break;
            case R.id.tvCountry: // 国家
                showCountryPicker();
                break;
            case R.id.tvProvince: // 省/州
                showProvincePicker();
                break;
            case R.id.btnComplete: // 完成
                // 地址的联想列表显示中点击完成，只是隐藏联想列表
                if (llAuto.getVisibility() == View.VISIBLE) {
                    // The first tap only closes the open suggestion panel, and a second tap
                    // submits.
                    llAuto.setVisibility(View.GONE);
                    return;
                }

                // Every field is checked even after one fails, so that all empty or invalid fields
                // get their red hints in a single pass.
                boolean allFilled = true;

                // 名
                String firstName = etFirstName.getText().toString().trim();
                if (firstName.isEmpty()) {
                    allFilled = false;
                    etFirstName.setHint("名不能为空");
                    etFirstName.setHintTextColor(getResources().getColor(R.color.colorRedDeep));
                }

                // 姓
                String lastName = etLastName.getText().toString().trim();
                if (lastName.isEmpty()) {
                    allFilled = false;
                    etLastName.setHint("姓不能为空");
                    etLastName.setHintTextColor(getResources().getColor(R.color.colorRedDeep));
                }

                // 号码
                String phone = etPhone.getText().toString().trim();
                // The phone must be exactly 10 characters after trimming; a wrong value is cleared
                // so that the red hint shows.
                if (phone.length() != 10) {
                    allFilled = false;
                    etPhone.setText("");
                    etPhone.setHint("号码必须是10位数");
                    etPhone.setHintTextColor(getResources().getColor(R.color.colorRedDeep));
                }

                // 地址
                String address = etAddress.getText().toString().trim();
                if (address.isEmpty()) {
                    allFilled = false;
                    etAddress.setHint("地址不能为空");
                    etAddress.setHintTextColor(getResources().getColor(R.color.colorRedDeep));
                }

                // 国家
                String country = tvCountry.getText().toString().trim();
                // This local country shadows the field; isCanada() below still reads the field,
                // while the local text is what gets sent.
                if (country.isEmpty()) {
                    allFilled = false;
                    tvCountry.setHint("选择您所在国家");
                    tvCountry.setHintTextColor(getResources().getColor(R.color.colorRedDeep));
                }

                // 省市区
                String province = tvProvince.getText().toString().trim();
                if (province.isEmpty()) {
                    allFilled = false;
                    tvProvince.setHint("选择您所在省或州");
                    tvProvince.setHintTextColor(getResources().getColor(R.color.colorRedDeep));
                }

                // 城市
                String city = etCity.getText().toString().trim();
                if (city.isEmpty()) {
                    allFilled = false;
                    etCity.setHint("城市不能为空");
                    etCity.setHintTextColor(getResources().getColor(R.color.colorRedDeep));
                }

                // 邮编
                String zipCode = "";
                if (isCanada()) {
                    // Spaces are stripped before the length check, so "A1A 1A1" counts as 6
                    // characters and passes.
                    zipCode = etPostCa.getText().toString().trim().replace(" ", "");
                    // 加拿大邮编格式
                    if (zipCode.length() != 6) {
                        // Clearing the text is what makes the red hint visible, since a hint shows
                        // only in an empty field.
                        allFilled = false;
                        etPostCa.setText("");
                        etPostCa.setHint("邮编格式为A1A 1A1");
                        etPostCa.setHintTextColor(getResources().getColor(R.color.colorRedDeep));
                    }
                } else {
                    zipCode = etPostUs.getText().toString().trim();
                    // 美国邮编格式
                    if (zipCode.length() != 5) {
                        allFilled = false;
                        etPostUs.setText("");
                        etPostUs.setHint("邮编格式为11111");
                        etPostUs.setHintTextColor(getResources().getColor(R.color.colorRedDeep));
                    }
                }

                // Set before the result is known, so from now on every edit re-evaluates whether
                // the button is enabled.
                formSubmitted = true;
                if (allFilled) {
                    // model decides between create and update; the update also sends the existing
                    // id.
                    if (model == null) {
                        submitAddress(firstName, lastName, phone, address, country, province, city, zipCode, cbDefault.isChecked());
                    } else {
                        updateAddress(model.getId(), firstName, lastName, phone, address, country, province, city, zipCode, cbDefault.isChecked());
                    }
                } else { // 未填写的全部提示
                    updateCompleteButton();
                }
                break;
        }
    }

    // 提交地址
    private void submitAddress(String firstName, String lastName, String phone, String address, String country, String province, String city, String zipCode, boolean def) {
        // Nothing happens on the page unless the server reports success; then listeners refresh
        // their address lists and the page closes.
        ApiClient.getApi().addCustomerAddress(JsonBodyFactory.toJsonBody(new AddressAddReq(firstName, lastName, phone, address, country, province, city, zipCode, def)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {
                    @Override
                    public void handleData(BaseModel baseModel) {
                        // On failure the page stays open and the form stays filled.
                        if (baseModel.isSuccess()) {
                            EventBus.getDefault().post(new AddressAddedEvent());
                            finish();
                        }
                    }
                });
    }

    // 更新地址
    private void updateAddress(int id, String firstName, String lastName, String phone, String address, String country, String province, String city, String zipCode, boolean def) {
        // The same request class is used for update, with the existing id in front of the fields.
        ApiClient.getApi().updateCustomerAddress(JsonBodyFactory.toJsonBody(new AddressAddReq(id, firstName, lastName, phone, address, country, province, city, zipCode, def))).compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {
                    @Override
                    public void handleData(BaseModel baseModel) {
                        if (baseModel.isSuccess()) {
                            // The local model is updated with the submitted values, so the event
                            // below carries the edited address without another fetch.
                            model.setFirstname(firstName);
                            model.setLastname(lastName);
                            model.setPhone(phone);
                            model.setAddress(address);
                            model.setCountry(country);
                            model.setProvincial(province);
                            model.setCity(city);
                            model.setZipcode(zipCode);
                            model.setIsdefault(def ? "0" : "1");
                            // The updated model is posted so that screens showing it can refresh,
                            // and the page then closes.
                            EventBus.getDefault().post(new ShippingAddressHolder(model));
                            finish();
                        }
                    }
                });
    }
}
