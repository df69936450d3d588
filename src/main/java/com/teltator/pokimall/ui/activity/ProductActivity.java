/*
 * Shows one product's details, keyed by the product id in the launching intent. onCreate binds
 * views and reads the id, then initViews sizes the photo pager and requests the detail from the
 * API. The response fills the price, stock, parameter picker, favorite icon, photo pager and
 * bundle pager. The fields tradeNum, warnNum, prompt, paraDataList and selectedParaIndex are
 * written there and by selectParam. The add-to-cart click reads them to choose between opening the
 * picker, adding to the cart and asking for a restock reminder. With no cached token, cart items
 * go to the local database; otherwise they go to the server.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.AddCartReq;
import com.teltator.pokimall.bean.request.CollectProductReq;
import com.teltator.pokimall.bean.request.GetProductReq;
import com.teltator.pokimall.bean.request.ProductReminderReq;
import com.teltator.pokimall.bean.response.product.ProductComposeModel;
import com.teltator.pokimall.bean.response.product.ProductDetailData;
import com.teltator.pokimall.bean.response.product.ProductGift;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.bean.response.product.ProductParaData;
import com.teltator.pokimall.bean.response.product.ProductParaModel;
import com.teltator.pokimall.bean.response.product.ProductPhotoModel;
import com.teltator.pokimall.event.WishlistChangedEvent;
import com.teltator.pokimall.event.ProductViewedEvent;
import com.teltator.pokimall.event.CartAddedHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.GiftRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.ProductParamRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.TabPagerAdapter;
import com.teltator.pokimall.ui.fragment.ComposeProductFragment;
import com.teltator.pokimall.ui.fragment.PhotoFragment;
import com.teltator.pokimall.ui.view.LinearDividerDecoration;
import com.teltator.pokimall.ui.view.NoticeDialogWithImage;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;
import com.teltator.pokimall.ui.view.web.LollipopFixedWebView;
import com.teltator.pokimall.utils.ActivityNavigator;
import com.teltator.pokimall.utils.AnalyticsEvents;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.HtmlFormatUtils;
import com.teltator.pokimall.utils.NetworkUtils;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.ShareUtils;
import com.teltator.pokimall.utils.ToastUtils;
import com.teltator.pokimall.utils.database.DbOperations;
import com.teltator.pokimall.utils.db.CartProductBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Every request here is composed with bindUntilEvent(DESTROY), so a response that arrives after
 * the activity is destroyed does not reach its handleData callback.
 */
public class ProductActivity extends BaseSwipeBackActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and set back to null when
     * the binding is released in onDestroy.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.photo_viewPager)
    SetTouchScrollViewPager photoViewPager;
    @BindView(R.id.compose_viewPager)
    SetTouchScrollViewPager composeViewPager;
    @BindView(R.id.btn_favorite)
    ImageView btnFavorite;
    @BindView(R.id.btn_para)
    LinearLayout btnPara;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remain_more)
    TextView tvRemainMore;
    @BindView(R.id.tv_remain_few)
    TextView tvRemainFew;
    @BindView(R.id.tv_remain_no)
    TextView tvRemainNo;
    @BindView(R.id.tv_remain_num)
    TextView tvRemainNum;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_para_name)
    TextView tvParaName;
    @BindView(R.id.tv_para_value)
    TextView tvParaValue;
    @BindView(R.id.ll_compose_product)
    LinearLayout llComposeProduct;
    @BindView(R.id.ll_offer)
    LinearLayout llOffer;
    @BindView(R.id.tv_offer)
    TextView tvOffer;
    @BindView(R.id.offer_RecyclerView)
    RecyclerView offerRecyclerView;
    @BindView(R.id.web_view_bright)
    LollipopFixedWebView webViewBright;
    @BindView(R.id.web_view_more_info)
    LollipopFixedWebView webViewMoreInfo;
    @BindView(R.id.btn_addCart)
    TextView btnAddCart;
    @BindView(R.id.recycler_view_param)
    RecyclerView recyclerViewParam;
    @BindView(R.id.view_param)
    View viewParam;
    @BindView(R.id.img_param)
    ImageView imgParam;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    /**
     * A second price label whose background and text colour follow the stock state in
     * updateStockView, while tvPrice's style follows the promotion state in bindProductInfo.
     */
    @BindView(R.id.tv_price1)
    TextView tvPrice1;


    /**
     * Holds the object returned by ButterKnife.bind so onDestroy can release the view references.
     */
    private Unbinder unbinder;

    /**
     * Each list gains one fragment per photo or bundle entry on each call to its init method, and
     * is handed whole to a TabPagerAdapter.
     */
    private List<Fragment> photoFragments = new ArrayList<>();
    private List<Fragment> composeFragments = new ArrayList<>();
    /**
     * Stays -1 until bindProductInfo copies the server's trade class; it is passed to the cart
     * unchanged.
     */
    private int tradeClass = -1;
    /**
     * Parameter groups from the detail response; the picker and the parameter checks on
     * add-to-cart apply only when this holds exactly one group.
     */
    private List<ProductParaData> paraDataList;
    /**
     * -1 means no parameter has been picked; add-to-cart then opens the picker instead of adding.
     */
    private int selectedParaIndex = -1;
    private ProductParamRecyclerAdapter paramAdapter;
    /**
     * Stock threshold: stock above warnNum counts as plenty, stock from 1 up to warnNum counts as
     * few, and 0 or less counts as none.
     */
    private int warnNum;
    /**
     * Stock of the product, replaced by the picked parameter's stock after selectParam;
     * add-to-cart uses it to choose between cart and reminder.
     */
    private int tradeNum;
    /**
     * Set from the "productId" intent extra, or -1 when the extra is absent.
     */
    private int productId;
    /**
     * When true, add-to-cart shows a confirmation dialog before adding.
     */
    private boolean prompt;
    /**
     * 0 means favorited and 1 means not; it starts at 1 until the detail response arrives.
     */
    private int interestState = 1;
    /**
     * Both ids are reset to 0 on every add-to-cart click and filled from the picked parameter when
     * there is a single group.
     */
    private int selectedParamNameId = -1;
    private int selectedParamId = -1;
    /**
     * Tracks whether the parameter list is open; the arrow is rotated 0 degrees when it is open
     * and 180 degrees when it is closed.
     */
    private boolean paramExpanded = false;

    /**
     * With no cached token, the item is stored in the local cart table, found by product id, "PT"
     * and paramId. An existing row is rewritten with its count plus one (2 becomes 3); otherwise a
     * row with count 1 is added. The toast and CartAddedHolder event then fire at once, and the
     * analytics call is not made.
     */
    private void addToCart(final int productId, int paramNameId, int paramId, final int tradeClass) {
        if (TextUtils.isEmpty(CacheUtils.getString("token"))) {
            CartProductBean item = DbOperations.findByKeys(productId, "PT", paramId);
            if (item != null) {
                DbOperations.addEntry(productId, tradeClass, "PT", (item.getProductNum() + 1), paramId, paramNameId);
            } else {
                DbOperations.addEntry(productId, tradeClass, "PT", 1, paramId, paramNameId);
            }
            ToastUtils.showDialogResWithType(this, R.string.product_added_to_cart, 4);
            EventBus.getDefault().post(new CartAddedHolder(productId));
        } else {
            // The logged-in path sends the request. The toast, the CartAddedHolder event and the
            // analytics call run only after the server accepts it.
            ApiClient.getApi().addMyCart(JsonBodyFactory.toJsonBody(new AddCartReq(productId, paramNameId, paramId, tradeClass)))
                    .compose(SchedulerTransformers.applySchedulers())
                    .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                    .subscribe(new BaseObserver<BaseModel>(this) {
                        @Override
                        public void handleData(BaseModel baseModel) {
                            ToastUtils.showDialogResWithType(ProductActivity.this, R.string.product_added_to_cart, 4);
                            EventBus.getDefault().post(new CartAddedHolder(productId));
                            AnalyticsEvents.addToCart(productId);
                        }
                    });
        }

    }

    /**
     * interest true asks to add the favorite and false asks to remove it; the same loveTrade
     * request serves both.
     */
    private void toggleFavorite(final int productId, final boolean interest) {
        ApiClient.getApi().loveTrade(JsonBodyFactory.toJsonBody(new CollectProductReq(productId)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {

                    @Override
                    public void handleData(BaseModel baseModel) {
                        // interestState and the icon change only inside this success callback, so
                        // the icon follows the server's answer rather than the tap.
                        EventBus.getDefault().post(new WishlistChangedEvent());

                        if (interest) {
                            interestState = 0;
                            AnalyticsEvents.addToWishlist(productId);
                            ToastUtils.showDialogResWithType(ProductActivity.this, R.string.interested_in, 3);
                        } else {
                            interestState = 1;
                            ToastUtils.showDialogResWithType(ProductActivity.this, R.string.cancel_interested_in, 1);
                        }
                        updateFavoriteIcon();
                    }

                });
    }

    /**
     * Fetches the detail and fills the screen in order. bindProductInfo runs first because it sets
     * warnNum before the first stock update, and sets tradeClass and prompt for the cart. A null
     * data payload returns before anything is drawn, and then no viewed event or analytics call is
     * sent.
     */
    private void loadProduct(final int productId) {
        ApiClient.getApi().getProductDetail(JsonBodyFactory.toJsonBody(new GetProductReq(productId)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<ProductDetailData>>(this) {
                    @Override
                    public void handleData(BaseModel<ProductDetailData> baseModel) {
                        ProductDetailData data = baseModel.getData();
                        if (data == null) {
                            return;
                        }

                        bindProductInfo(data.getTradeInfo(), data.getTradeGives());

                        paraDataList = data.getTradeParamNameOuts();
                        // initParamView reads paraDataList, so the list must be assigned on the
                        // line before.
                        initParamView();

                        // Replaces the default state of 1 with the server's value before the icon
                        // is redrawn.
                        interestState = data.getInterest();
                        updateFavoriteIcon();
                        initPhotoViewPager(data.getTradeInfo(), data.getTradePhotos());
                        initComposeViewPager(data.getTradeComposeouts());

                        EventBus.getDefault().post(new ProductViewedEvent());
                        AnalyticsEvents.viewItem(productId);

                    }

                });
    }

    /**
     * The photo pager's height is the screen width minus 60dp. For example, if 60dp converts to
     * 180px, a 1080px-wide screen gives a 900px pager.
     */
    private void initViews() {
        // init photo viewPager
        int screenWidth = DeviceUtils.getScreenWidth();
        //set product images layout height from the screen width
        photoViewPager.getLayoutParams().height = screenWidth - DeviceUtils.dpToPx(60.0f);
        photoViewPager.setScanScroll(true);

        composeViewPager.setScanScroll(true);

        // Called last, after the pager is sized, because loadProduct uses the productId read from
        // the intent in onCreate.
        loadProduct(productId);
    }

    /**
     * Right-button callback of the prompt dialog. It ignores the clicked view and reuses the
     * parameter ids that the add-to-cart click stored before it showed the dialog.
     */
    private void addToCartAfterPrompt(View view) {
        addToCart(productId, selectedParamNameId, selectedParamId, tradeClass);
    }

    /**
     * Applies a picked parameter only when there is one group and position falls inside its list.
     * It shows the value and records the index, swaps the stock display to that parameter's stock,
     * and collapses the list. Any other position, or a different group count, leaves everything
     * unchanged.
     */
    private void selectParam(final int position) {

        if (paraDataList != null && paraDataList.size() == 1
                && paraDataList.get(0).getTradeParams() != null
                && paraDataList.get(0).getTradeParams().size() > position) {
            ProductParaModel item = paraDataList.get(0).getTradeParams().get(position);
            if (item != null) {
                tvParaValue.setText(item.getParam());
                selectedParaIndex = position;
                // updateStockView also overwrites tradeNum, so the next add-to-cart click decides
                // between cart and reminder by the picked parameter's stock.
                updateStockView(item.getTradenum());
                recyclerViewParam.setVisibility(View.GONE);
                viewParam.setVisibility(View.GONE);
                imgParam.setRotation(180.0f);
                paramExpanded = false;
            }
        }
    }

    /**
     * With no token, this opens LoginActivity and sends no request.
     */
    private void setStockReminder(final int productId, int paramNameId, int paramId) {
        if (TextUtils.isEmpty(CacheUtils.getString("token"))) {
            startActivity(new Intent(ProductActivity.this, LoginActivity.class));
            return;
        }
        ApiClient.getApi().setTradeReminder(JsonBodyFactory.toJsonBody(new ProductReminderReq(productId, paramNameId, paramId)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(ProductActivity.this) {

                    @Override
                    public void handleData(BaseModel baseModel) {
                        ToastUtils.showDialogResWithType(ProductActivity.this, R.string.product_contacted, 1);

                        // Disabling the button blocks repeat reminders until updateStockView runs
                        // again, for example when another parameter is picked, because it
                        // re-enables the button.
                        btnAddCart.setEnabled(false);
                        btnAddCart.setBackgroundResource(R.drawable.shape_remind_me);
                    }

                });
    }

    /**
     * Any interestState other than 0 or 1 leaves the current icon as it is.
     */
    private void updateFavoriteIcon() {
        switch (interestState) {
            case 0: // interested in
                btnFavorite.setImageResource(R.drawable.ic_favorite_selected);
                break;
            case 1: // not interested in
                btnFavorite.setImageResource(R.drawable.ic_favorite);
                break;
        }
    }

    /**
     * Builds bundle pages only for a non-empty list; the bundle section stays hidden otherwise.
     * The offscreen limit equals the page count, so every page fragment is kept alive.
     */
    private void initComposeViewPager(List<ProductComposeModel> composeoutsOutList) {
        if (composeoutsOutList != null && composeoutsOutList.size() > 0) {
            composeViewPager.setScanScroll(true);
            for (ProductComposeModel composeOut : composeoutsOutList) {
                composeFragments.add(ComposeProductFragment.newInstance(composeOut));
            }

            TabPagerAdapter composeAdapter = new TabPagerAdapter(getSupportFragmentManager(), composeFragments);
            composeViewPager.setOffscreenPageLimit(composeFragments.size());
            composeViewPager.setAdapter(composeAdapter);
            llComposeProduct.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A promoted product shows the promote price in plain red on white with no padding, plus the
     * regular price struck through. Otherwise tvPrice gets the padded red pill style and the
     * original price is hidden. tvPrice1 always shows the price actually charged.
     */
    private void bindProductInfo(ProductModel tradeInfo, List<ProductGift> tradeGives) {
        //bind trade class
        tradeClass = tradeInfo.getTradeclass();
        prompt = tradeInfo.getPrompt();

        if (tradeInfo.getIspromote()) {
            tvPrice.setText(PriceUtils.formatPrice(tradeInfo.getPromoteprice()));
            tvPrice.setPadding(DeviceUtils.dpToPx(0.0f), DeviceUtils.dpToPx(0.0f), DeviceUtils.dpToPx(0.0f), DeviceUtils.dpToPx(0.0f));
            tvPrice.setTextColor(getResources().getColor(R.color.red_text_color));
            tvPrice.setBackgroundColor(getResources().getColor(R.color.white));
            tvPrice1.setText(PriceUtils.formatPrice(tradeInfo.getPromoteprice()));

            tvOriginalPrice.setText(PriceUtils.formatPrice(tradeInfo.getPrice()));
            // The strike-through flag is OR-ed into the existing paint flags so other flags stay
            // set.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setText(PriceUtils.formatPrice(tradeInfo.getPrice()));
            tvPrice1.setText(PriceUtils.formatPrice(tradeInfo.getPrice()));

            tvPrice.setPadding(DeviceUtils.dpToPx(8.0f), DeviceUtils.dpToPx(3.0f), DeviceUtils.dpToPx(8.0f), DeviceUtils.dpToPx(3.0f));
            tvPrice.setTextColor(getResources().getColor(R.color.white));
            tvPrice.setBackgroundResource(R.drawable.shape_corners_rectangle_red_17);
            tvOriginalPrice.setVisibility(View.GONE);
        }

        tvName.setText(tradeInfo.getTradename());
        tvSaleNum.setText(tradeInfo.getSalesvolume() + "");
        // The points label is the number followed by "Pts", so 120 points shows as "120Pts".
        tvPoints.setText(tradeInfo.getGivetradeintegral() + "Pts");
        tradeNum = tradeInfo.getTradenum();
        warnNum = tradeInfo.getTradewarnnum();
        // warnNum is assigned on the line before because updateStockView compares the stock
        // against it.
        updateStockView(tradeNum);
        offerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        offerRecyclerView.setAdapter(new GiftRecyclerAdapter(this, tradeGives));
        // The bright-points and more-info HTML are joined into one document and loaded with no
        // base URL into webViewMoreInfo.
        webViewMoreInfo.loadDataWithBaseURL(null, HtmlFormatUtils
                .formatHtml(tradeInfo.getTradebright() + tradeInfo.getMoreinfo()), "text/html", "UTF-8", null);
    }


    /**
     * Shows the parameter button only for exactly one group with at least one parameter. Item
     * clicks in the list go to selectParam; in every other case the button is hidden.
     */
    private void initParamView() {
        if (paraDataList != null && paraDataList.size() == 1) {
            ProductParaData productParaData = paraDataList.get(0);

            if (paraDataList.get(0).getTradeParams().size() > 0) {
                //Set the specification name
                tvParaName.setText(productParaData.getTradeParamName().getParamname());
                btnPara.setVisibility(View.VISIBLE);
                //Set product specification
                recyclerViewParam.setLayoutManager(new LinearLayoutManager(this));
                recyclerViewParam.addItemDecoration(new LinearDividerDecoration(
                        this, .1f, R.color.grey_300, LinearLayout.VERTICAL));
                paramAdapter = new ProductParamRecyclerAdapter(this, paraDataList.get(0).getTradeParams());
                paramAdapter.setOnItemClickListener(position -> {
                    selectParam(position);
                });
                recyclerViewParam.setAdapter(paramAdapter);
            } else {
                btnPara.setVisibility(View.GONE);
            }

        } else {
            btnPara.setVisibility(View.GONE);
        }

    }

    /**
     * Creates one PhotoFragment per photo, each given the product model, and keeps every page
     * alive through the offscreen limit.
     */
    private void initPhotoViewPager(ProductModel model, List<ProductPhotoModel> tradePhotoModels) {
        for (ProductPhotoModel tradePhotoModel : tradePhotoModels) {
            photoFragments.add(PhotoFragment.newInstance(tradePhotoModel.getImage(), model));
        }

        TabPagerAdapter photoAdapter = new TabPagerAdapter(getSupportFragmentManager(), photoFragments);
        photoViewPager.setOffscreenPageLimit(photoFragments.size());
        photoViewPager.setAdapter(photoAdapter);
    }

    /**
     * With warnNum 5: stock 10 shows "more", stock 3 shows "few", and stock 0 or below shows
     * "none" and turns the button into a grey-priced restock reminder. The button is re-enabled in
     * every case. The exact count is written to tvRemainNum, but that view is hidden in all three
     * branches.
     */
    private void updateStockView(int tradeNum) {
        this.tradeNum = tradeNum;
        if (tradeNum > warnNum) {
            tvRemainMore.setVisibility(View.VISIBLE);
            tvRemainFew.setVisibility(View.GONE);
            tvRemainNo.setVisibility(View.GONE);
            tvRemainNum.setVisibility(View.GONE);

            btnAddCart.setText(getResources().getString(R.string.add_to_cart));
            btnAddCart.setBackgroundResource(R.drawable.shape_cart_dark_red);

            tvPrice1.setBackgroundResource(R.drawable.shape_dark_red);
            tvPrice1.setTextColor(getResources().getColor(R.color.red_dark_text_color));
        } else if (tradeNum > 0) {
            tvRemainMore.setVisibility(View.GONE);
            tvRemainFew.setVisibility(View.VISIBLE);
            tvRemainNo.setVisibility(View.GONE);
            tvRemainNum.setVisibility(View.GONE);

            btnAddCart.setText(getResources().getString(R.string.add_to_cart));
            btnAddCart.setBackgroundResource(R.drawable.shape_cart_dark_red);

            tvPrice1.setBackgroundResource(R.drawable.shape_dark_red);
            tvPrice1.setTextColor(getResources().getColor(R.color.red_dark_text_color));
        } else {
            tvRemainMore.setVisibility(View.GONE);
            tvRemainFew.setVisibility(View.GONE);
            tvRemainNo.setVisibility(View.VISIBLE);
            tvRemainNum.setVisibility(View.GONE);

            btnAddCart.setText(getResources().getString(R.string.product_remind_when_available));
            btnAddCart.setBackgroundResource(R.drawable.shape_remind_me);

            tvPrice1.setBackgroundResource(R.drawable.shape_grey);
            tvPrice1.setTextColor(getResources().getColor(R.color.grey_600));
        }
        btnAddCart.setEnabled(true);
        tvRemainNum.setText(tradeNum + "");
    }


    /**
     * Launches this screen with the product id in the "productId" extra, which readIntentProductId
     * reads back.
     */
    public static void start(Context context, int productId) {
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }


    protected void readIntentProductId() {
        Intent intent = getIntent();
        if (intent != null) {
            this.productId = intent.getIntExtra("productId", -1);
        }
    }

    /**
     * The order matters: the layout must be inflated before ButterKnife binds, views must be bound
     * before the title is set, and the id must be read before initViews starts the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        setImmersiveBar();
        unbinder = ButterKnife.bind(this);

        tvTitle.setText(R.string.product_info);
        // read from intent
        readIntentProductId();
        initViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    /**
     * The parameter toggle does nothing unless there is exactly one parameter group.
     */
    @OnClick({R.id.btn_back, R.id.btn_para, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_para:
                if (paraDataList != null && paraDataList.size() == 1) {
                    if (paramExpanded) {
                        recyclerViewParam.setVisibility(View.GONE);
                        viewParam.setVisibility(View.GONE);
                        imgParam.setRotation(180.0f);
                        paramExpanded = false;
                    } else {
                        recyclerViewParam.setVisibility(View.VISIBLE);
                        viewParam.setVisibility(View.VISIBLE);
                        imgParam.setRotation(0.0f);
                        paramExpanded = true;
                    }
                }
                break;
            case R.id.btn_share:
                // Sharing needs a network connection; it sends the product id with the app name as
                // title and the displayed product name as text.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    String shareTitle =
                            getResources().getString(R.string.app_name);
                    ShareUtils.shareWebPage(productId, shareTitle, tvName.getText().toString());
                } else {
                    ToastUtils.showDialogRes(this, R.string.product_share_no_network);
                }
                break;
        }
    }

    /**
     * Both buttons first require a cached token, and open LoginActivity when it is missing. For
     * the favorite button, state 0 sends a removal and state 1 sends an addition.
     */
    @OnClick({R.id.btn_login, R.id.btn_favorite})
    public void onViewClickedLoginStatus(View view) {
        if (TextUtils.isEmpty(CacheUtils.getString("token"))) {
            startActivity(new Intent(ProductActivity.this, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:
                ActivityNavigator.openLoginPage(this);
                break;
            case R.id.btn_favorite:
                switch (interestState) {
                    case 0: // interested in
                        toggleFavorite(productId, false);
                        break;
                    case 1: // not interested in
                        toggleFavorite(productId, true);
                        break;
                }
                break;
        }
    }

    /**
     * The add-to-cart flow. The ids default to 0 for products without a parameter group. With one
     * group and nothing picked, it opens the list, names the group in a toast, scrolls down and
     * stops. Otherwise it takes the group id and the picked parameter's id. Stock above 0 adds to
     * the cart, after the confirmation dialog when prompt is set; stock of 0 or less requests a
     * restock reminder.
     */
    @OnClick({R.id.btn_addCart})
    public void onViewClickedLogoutStatus(View view) {
        switch (view.getId()) {
            case R.id.btn_addCart:
                selectedParamNameId = 0;
                selectedParamId = 0;
                if (paraDataList != null && paraDataList.size() == 1) {
                    if (selectedParaIndex == -1) {
                        recyclerViewParam.setVisibility(View.VISIBLE);
                        viewParam.setVisibility(View.VISIBLE);
                        imgParam.setRotation(0.0f);
                        paramExpanded = true;
                        ToastUtils.showShortDialogMessage(this, String.format(getResources().getString(R.string.select_product_param), paraDataList.get(0).getTradeParamName().getParamname()));
                        int screenWidth = DeviceUtils.getScreenWidth();
                        // The scroll target is the screen width minus 45dp, derived from the
                        // screen width like the photo pager's height.
                        scrollView.smoothScrollTo(0, (screenWidth - DeviceUtils.dpToPx(45.0f)));
                        return;
                    }
                    selectedParamNameId = paraDataList.get(0).getTradeParamName().getId();
                    selectedParamId = paraDataList.get(0).getTradeParams().get(selectedParaIndex).getId();
                }
                if (tradeNum > 0) {
                    if (prompt) {
                        NoticeDialogWithImage.create(this)
                                .setTitleAndContent(R.string.import_information, R.string.import_message)
                                .setButtonTexts(R.string.cancel, R.string.confirm)
                                .setRightClickListener(this::addToCartAfterPrompt)
                                .show();
                    } else {
                        addToCart(productId, selectedParamNameId, selectedParamId, tradeClass);
                    }

                } else {
                    setStockReminder(productId, selectedParamNameId, selectedParamId);
                }
                break;
        }
    }
}
