/*
 * Shows a sale landing page for the area passed to start. One request fetches the sale data, and
 * its first entry fills a header (title, images, background colour) and four lists. Products in
 * three of those lists can be opened or added to the cart. The four list fields feed their
 * adapters and are refilled in place by bindData. Adding to the cart goes either to the local
 * database (no token) or to the server, and both paths post a CartAddedHolder; the two notify
 * handlers then update the in-cart mark in the product lists. onCreate must read the area and
 * build the adapters before the request is issued.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.AddCartReq;
import com.teltator.pokimall.bean.request.GetSaleRecommendListReq;
import com.teltator.pokimall.bean.response.home.SaleTopData;
import com.teltator.pokimall.bean.response.home.SaleTopModel;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.bean.response.sort.BrandModel;
import com.teltator.pokimall.event.CartAddedHolder;
import com.teltator.pokimall.event.CartRemovedHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.HotBrandRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.SaleTodayRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.SaleTopRecommendProductThreeRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.SaleTopRecommendProductTwoRecyclerAdapter;
import com.teltator.pokimall.ui.view.NoticeDialogWithImage;
import com.teltator.pokimall.utils.ActivityNavigator;
import com.teltator.pokimall.utils.AnalyticsEvents;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.ToastUtils;
import com.teltator.pokimall.utils.database.DbOperations;
import com.teltator.pokimall.utils.db.CartProductBean;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleRecommendActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.today_recycler_view)
    RecyclerView todayRecyclerView;
    @BindView(R.id.week_recycler_view)
    RecyclerView weekRecyclerView;
    @BindView(R.id.brand_recycler_view)
    RecyclerView brandRecyclerView;
    @BindView(R.id.img_brand)
    ImageView imgBrand;
    @BindView(R.id.img_recommend)
    ImageView imgRecommend;
    @BindView(R.id.recommend_recycler_view)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    private Unbinder unbinder;
    /**
     * bindData refills the list objects below and then calls notifyDataSetChanged, and the click
     * handlers read positions from those same lists, so the list fields are never reassigned.
     */
    private SaleTodayRecyclerAdapter dayAdapter;
    private SaleTopRecommendProductThreeRecyclerAdapter weekAdapter;
    private HotBrandRecyclerAdapter brandAdapter;
    private SaleTopRecommendProductTwoRecyclerAdapter recommendAdapter;

    private List<ProductModel> dayProducts = new ArrayList<>();
    private List<ProductModel> weekProducts = new ArrayList<>();
    private List<BrandModel> brands = new ArrayList<>();
    private List<ProductModel> recommendProducts = new ArrayList<>();

    /**
     * Sent with the sale request; null when the intent has no "area" extra.
     */
    private String area;
    /**
     * First entry of the last successful response; null until then, which bindData checks.
     */
    private SaleTopData saleData;

    /**
     * The subscription is tied to the activity's DESTROY event, so a reply arriving after that is
     * not handled. Only the first SaleTopData is used, and an empty list leaves the screen as it
     * was.
     */
    private void loadSaleData() {
        GetSaleRecommendListReq req = new GetSaleRecommendListReq(area);
        ApiClient.getApi().queryNewWeekList(JsonBodyFactory.toJsonBody(req))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<SaleTopData>>>(this) {
                    @Override
                    public void handleData(BaseModel<List<SaleTopData>> listBaseModel) {
                        List<SaleTopData> saleTopDatas = listBaseModel.getData();
                        if (saleTopDatas.size() > 0) {
                            saleData = saleTopDatas.get(0);
                            bindData();
                        }
                    }
                });
    }

    /**
     * With a token, the iscart values from the response are left unchanged. The brand list has no
     * cart mark and is skipped. bindData calls this before copying the lists, so the adapters show
     * the marks from the first draw.
     */
    private void markCartState() {
        if (!CacheUtils.getString("token").isEmpty()) {
            return;
        }
        // 未登录时按本地购物车标记商品，"0" 表示已在购物车中
        for (ProductModel product : saleData.getDaytradeInfoList()) {
            // Example: a product whose code has a local "PT" row gets "0", and one without gets
            // "1", overwriting whatever the response held.
            if (isInCart(product.getId())) {
                product.setIscart("0");
            } else {
                product.setIscart("1");
            }
        }
        for (ProductModel product : saleData.getWeektradeInfoList()) {
            if (isInCart(product.getId())) {
                product.setIscart("0");
            } else {
                product.setIscart("1");
            }
        }
        for (ProductModel product : saleData.getHotTradeInfoList()) {
            if (isInCart(product.getId())) {
                product.setIscart("0");
            } else {
                product.setIscart("1");
            }
        }
    }

    /**
     * Matches any local "PT" row for the code whatever its rule id, unlike addToCart, which looks
     * rows up by code, type and rule id together.
     */
    private boolean isInCart(int productCode) {
        CartProductBean productBean = DbOperations.findByCodeAndName(productCode, "PT");
        if (productBean != null) {
            return true;
        } else {
            return false;
        }
    }

    private void refreshData() {
        loadSaleData();
    }

    private void readArea() {
        if (getIntent() != null) {
            area = getIntent().getStringExtra("area");
        }
    }

    private void initRecyclerViews() {

        // Example: a 1080 px screen gives 1080 * 140 / 387 = 390 px in integer division, keeping
        // the ad at a 387:140 width-to-height ratio.
        int width = DeviceUtils.getScreenWidth();
        imgAd.getLayoutParams().height = width * 140 / 387;

        todayRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is switched off on all four lists so the surrounding NestedScrollView
        // scrolls the whole page as one.
        todayRecyclerView.setNestedScrollingEnabled(false);
        dayAdapter = new SaleTodayRecyclerAdapter(this, dayProducts);
        todayRecyclerView.setAdapter(dayAdapter);
        dayAdapter.setItemClickListener(new SaleTodayRecyclerAdapter.SaleTodayItemClickListener() {
            // Called from the dialog's confirm button; it adds with end time and rule id 0 and the
            // trade class as the last argument.
            private void addToCartOnConfirm(ProductModel model, View view) {
                addToCart(model.getId(), 0, 0, model.getTradeclass());
            }

            @Override
            public void onItemClick(int position) {
                ProductActivity.start(SaleRecommendActivity.this, dayProducts.get(position).getId());
            }

            @Override
            public void onAddCartClick(int position) {
                // There are three outcomes. Products with parameters or a stock count of 0 or less
                // open the detail page, products flagged by getPrompt need confirmation in a
                // dialog first, and the rest are added at once.
                final ProductModel product = dayProducts.get(position);
                // 添加商品到购物车
                if (product.getIscontainparam() || product.getTradenum() <= 0) {
                    // 商品带规格参数或已售罄时，进入商品详情页
                    ProductActivity.start(SaleRecommendActivity.this, product.getId());
                } else {
                    if (product.getPrompt()) {
                        // No listener is set for the cancel button here; only the right button
                        // runs addToCartOnConfirm.
                        NoticeDialogWithImage.create(SaleRecommendActivity.this)
                                .setTitleAndContent(R.string.prompt,
                                        R.string.prompt_adult_tip)
                                .setButtonTexts(R.string.cancel, R.string.ok)
                                .setRightClickListener(view -> addToCartOnConfirm(product, view))
                                .show();
                    } else {
                        addToCart(product.getId(), 0, 0, product.getTradeclass());
                    }
                }
            }
        });

        weekRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        weekRecyclerView.setNestedScrollingEnabled(false);
        weekAdapter = new SaleTopRecommendProductThreeRecyclerAdapter(this, weekProducts);
        weekRecyclerView.setAdapter(weekAdapter);
        // Same add-to-cart rules as the horizontal list, with positions read from weekProducts.
        weekAdapter.setOnItemChildClickListener(new SaleTopRecommendProductThreeRecyclerAdapter.OnItemChildClickListener() {
            private void addToCartOnConfirm(ProductModel model, View view) {
                addToCart(model.getId(), 0, 0, model.getTradeclass());
            }

            @Override
            public void onItemClick(int position) {
                ProductActivity.start(SaleRecommendActivity.this, weekProducts.get(position).getId());
            }

            @Override
            public void onAddCartClick(int position) {
                final ProductModel product = weekProducts.get(position);
                // 添加商品到购物车
                if (product.getIscontainparam() || product.getTradenum() <= 0) {
                    // 商品带规格参数或已售罄时，进入商品详情页
                    ProductActivity.start(SaleRecommendActivity.this, product.getId());
                } else {
                    if (product.getPrompt()) {
                        NoticeDialogWithImage.create(SaleRecommendActivity.this)
                                .setTitleAndContent(R.string.prompt,
                                        R.string.prompt_adult_tip)
                                .setButtonTexts(R.string.cancel, R.string.ok)
                                .setRightClickListener(view -> addToCartOnConfirm(product, view))
                                .show();
                    } else {
                        addToCart(product.getId(), 0, 0, product.getTradeclass());
                    }
                }
            }
        });

        // Brand tiles only open a product list; they have no cart action.
        brandRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        brandRecyclerView.setNestedScrollingEnabled(false);
        brandAdapter = new HotBrandRecyclerAdapter(this, brands);
        brandRecyclerView.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener(position -> onBrandClicked(position));

        recommendRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendAdapter = new SaleTopRecommendProductTwoRecyclerAdapter(this, recommendProducts);
        recommendRecyclerView.setAdapter(recommendAdapter);
        // Same rules again for the two-column list, with positions read from recommendProducts.
        recommendAdapter.setOnItemChildClickListener(new SaleTopRecommendProductTwoRecyclerAdapter.OnItemChildClickListener() {
            private void addToCartOnConfirm(ProductModel model, View view) {
                addToCart(model.getId(), 0, 0, model.getTradeclass());
            }

            @Override
            public void onItemClick(int position) {
                ProductActivity.start(SaleRecommendActivity.this, recommendProducts.get(position).getId());
            }

            @Override
            public void onAddCartClick(int position) {
                final ProductModel product = recommendProducts.get(position);
                // 添加商品到购物车
                if (product.getIscontainparam() || product.getTradenum() <= 0) {
                    // 商品带规格参数或已售罄时，进入商品详情页
                    ProductActivity.start(SaleRecommendActivity.this, product.getId());
                } else {
                    if (product.getPrompt()) {
                        NoticeDialogWithImage.create(SaleRecommendActivity.this)
                                .setTitleAndContent(R.string.prompt,
                                        R.string.prompt_adult_tip)
                                .setButtonTexts(R.string.cancel, R.string.ok)
                                .setRightClickListener(view -> addToCartOnConfirm(product, view))
                                .show();
                    } else {
                        addToCart(product.getId(), 0, 0, product.getTradeclass());
                    }
                }
            }
        });
    }

    /**
     * Every caller on this screen passes 0 for endTime and ruleId, and productDesc receives the
     * product's trade class.
     */
    private void addToCart(int productCode, int endTime, int ruleId, int productDesc) {
        // An empty token sends the add to local storage; any token sends it to the server instead.
        if (TextUtils.isEmpty(CacheUtils.getString("token"))) {
            // 未登录时存入本地购物车，已存在则数量加一
            CartProductBean cartProductBean = DbOperations.findByKeys(productCode, "PT",
                    ruleId);
            // Example: an existing row with count 2 is written with count 3, and a new row starts
            // at 1.
            if (cartProductBean != null) {
                DbOperations.addEntry(productCode, productDesc, "PT", cartProductBean.getProductNum()
                        + 1, ruleId, endTime);
            } else {
                DbOperations.addEntry(productCode, productDesc, "PT", 1, ruleId, endTime);
            }
            ToastUtils.showDialogResWithType(SaleRecommendActivity.this, R.string.add_cart_success, 4);
            // notify(CartAddedHolder) below handles this event and marks the product as in cart in all
            // three lists.
            EventBus.getDefault().post(new CartAddedHolder(productCode));


        } else {
            // Unlike the local path, the toast, the CartAddedHolder and the analytics call all
            // wait for handleData, and the analytics call is made only on this path.
            AddCartReq addCartReq = new AddCartReq(productCode, endTime, ruleId, productDesc);
            ApiClient.getApi().addMyCart(JsonBodyFactory.toJsonBody(addCartReq))
                    .compose(SchedulerTransformers.applySchedulers())
                    .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                    .subscribe(new BaseObserver<BaseModel>(this) {
                        @Override
                        public void handleData(BaseModel prodrtListBaseModel) {
                            ToastUtils.showDialogResWithType(SaleRecommendActivity.this, R.string.add_cart_success, 4);
                            EventBus.getDefault().post(new CartAddedHolder(productCode));
                            AnalyticsEvents.addToCart(productCode);
                        }
                    });
        }
    }

    /**
     * Positions past the end of the current brand list and null entries are ignored. Otherwise the
     * brand id and name open ProductListActivity with 2 as the last argument.
     */
    private void onBrandClicked(int pos) {
        if (brands.size() > pos) {
            BrandModel model = brands.get(pos);
            if (model != null) {
                ProductListActivity.start(this, model.getId(), model.getBrandname(), 2);
            }
        }
    }

    /**
     * Order matters: cart marks are set on saleData's lists before those lists are copied into the
     * adapter lists, and the header is filled only when getNewWeek is present.
     */
    private void bindData() {
        if (saleData == null) {
            return;
        }
        markCartState();

        SaleTopModel saleTopModel = saleData.getNewWeek();
        if (saleTopModel != null) {
            tvTitle.setText(saleTopModel.getSaleName());
            ImageLoader.loadUrl(imgAd, saleTopModel.getSaleimage());
            ImageLoader.loadUrl(imgBrand, saleTopModel.getHotBrandName());
            ImageLoader.loadUrl(imgRecommend, saleTopModel.getHotTradeName());

            // A null or empty colour string keeps the layout's own background.
            if (saleTopModel.getBackgroundcolor() != null && !saleTopModel.getBackgroundcolor().isEmpty()) {
                llBg.setBackgroundColor(Color.parseColor(saleTopModel.getBackgroundcolor()));
            }
        }

        // Each list is cleared and refilled in place rather than reassigned, then its adapter is
        // told that the whole set changed.
        dayProducts.clear();
        dayProducts.addAll(saleData.getDaytradeInfoList());
        dayAdapter.notifyDataSetChanged();
        weekProducts.clear();
        weekProducts.addAll(saleData.getWeektradeInfoList());
        weekAdapter.notifyDataSetChanged();
        brands.clear();
        brands.addAll(saleData.getBrandList());
        brandAdapter.notifyDataSetChanged();
        recommendProducts.clear();
        recommendProducts.addAll(saleData.getHotTradeInfoList());
        recommendAdapter.notifyDataSetChanged();
    }

    /**
     * Entry point; the area string travels as the "area" extra that readArea reads.
     */
    public static void start(Context context, String area) {
        Intent intent = new Intent(context, SaleRecommendActivity.class);
        intent.putExtra("area", area);
        context.startActivity(intent);
    }

    /**
     * The back, home and more buttons share this handler and are told apart by id.
     */
    @OnClick({R.id.ll_back, R.id.ll_home, R.id.ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.ll_home:
                ActivityNavigator.goHome(this);
                break;
            // ll_more scrolls the page back to the top.
            case R.id.ll_more:
                scrollView.smoothScrollTo(0, 0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_recommend);
        setImmersiveBar();

        // Views must be bound before initRecyclerViews sizes the ad and attaches the adapters.
        unbinder = ButterKnife.bind(this);

        // readArea runs before refreshData because the request is built from area, and the
        // adapters exist before any reply can reach bindData.
        readArea();
        initRecyclerViews();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // unbind clears the bound view fields and click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * A CartRemovedHolder sets the product back to not-in-cart ("1"). Every match is updated with no
     * early exit, since one product can appear in several lists or twice in one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartRemovedHolder holder) {
        // The brand list is not touched, because brands carry no cart mark.
        int productCode = holder.getProductId();
        for (int i = 0; i < dayProducts.size(); i++) {
            ProductModel product = dayProducts.get(i);
            if (product.getId() == productCode) {
                product.setIscart("1");
                dayAdapter.notifyItemChanged(i);
            }
        }
        for (int i = 0; i < weekProducts.size(); i++) {
            ProductModel product = weekProducts.get(i);
            if (product.getId() == productCode) {
                product.setIscart("1");
                weekAdapter.notifyItemChanged(i);
            }
        }
        for (int i = 0; i < recommendProducts.size(); i++) {
            ProductModel product = recommendProducts.get(i);
            if (product.getId() == productCode) {
                product.setIscart("1");
                recommendAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * A CartAddedHolder sets the in-cart mark ("0") wherever the product code appears. addToCart on
     * this screen posts this event after each add.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartAddedHolder holder) {
        // Only rows whose id equals the code change, and each is redrawn with notifyItemChanged at
        // its own index, leaving the rest of the list as drawn.
        int productCode = holder.getProductId();
        for (int i = 0; i < dayProducts.size(); i++) {
            ProductModel product = dayProducts.get(i);
            if (product.getId() == productCode) {
                product.setIscart("0");
                dayAdapter.notifyItemChanged(i);
            }
        }
        for (int i = 0; i < weekProducts.size(); i++) {
            ProductModel product = weekProducts.get(i);
            if (product.getId() == productCode) {
                product.setIscart("0");
                weekAdapter.notifyItemChanged(i);
            }
        }
        for (int i = 0; i < recommendProducts.size(); i++) {
            ProductModel product = recommendProducts.get(i);
            if (product.getId() == productCode) {
                product.setIscart("0");
                recommendAdapter.notifyItemChanged(i);
            }
        }
    }
}
