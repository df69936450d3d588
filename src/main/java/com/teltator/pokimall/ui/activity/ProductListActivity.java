/*
 * Shows a two-column grid of products for one of five list types (1 to 5) given by the launching
 * intent, each backed by its own paged request of 10 items. onCreate reads the extras and picks
 * the header layout, then setupViews wires the refresh layout, adapter and sort options and starts
 * the first load. loadProducts requests currentPage, and each success goes to showProducts, which
 * tracks paging and appends rows. The sort popup, pull-to-refresh and load-more all lead back into
 * loadProducts, while EventBus handlers keep the cart badge, the in-cart flags and the sort
 * options in step with login and cart changes.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.option.OptionItem;
import com.teltator.pokimall.bean.request.AddCartReq;
import com.teltator.pokimall.bean.request.BrandReq;
import com.teltator.pokimall.bean.request.ClassifyReq;
import com.teltator.pokimall.bean.request.IconReq;
import com.teltator.pokimall.bean.request.MustHaveReq;
import com.teltator.pokimall.bean.request.SearchReq;
import com.teltator.pokimall.bean.response.product.BrandProductListData;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.bean.response.product.ProductPageModel;
import com.teltator.pokimall.bean.response.product.SortProductListData;
import com.teltator.pokimall.bean.response.sort.BrandModel;
import com.teltator.pokimall.bean.response.sort.SortModel;
import com.teltator.pokimall.event.CartCountHolder;
import com.teltator.pokimall.event.WishlistChangedEvent;
import com.teltator.pokimall.event.CartAddedHolder;
import com.teltator.pokimall.event.LoginHolder;
import com.teltator.pokimall.event.LoginResHolder;
import com.teltator.pokimall.event.CartRemovedHolder;
import com.teltator.pokimall.config.RuntimeFlags;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.ProductRecyclerAdapter;
import com.teltator.pokimall.ui.view.FilterPopupWindow;
import com.teltator.pokimall.ui.view.NoticeDialogWithImage;
import com.teltator.pokimall.utils.AnalyticsEvents;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.ToastUtils;
import com.teltator.pokimall.utils.database.DbOperations;
import com.teltator.pokimall.utils.db.CartProductBean;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductListActivity extends BaseSwipeBackActivity implements FilterPopupWindow.SelectionListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.btn_cart_num)
    TextView btnCartNum;

    @BindView(R.id.tv_item)
    TextView tvItem;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_title_1)
    TextView tvTitle1;

    @BindView(R.id.btn_sort)
    ImageView btnSort;

    @BindView(R.id.ll_two)
    LinearLayout llTwo;

    @BindView(R.id.ll_one)
    LinearLayout llOne;

    @BindView(R.id.img_ad)
    ImageView imgAd;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.view_empty)
    View viewEmpty;

    /**
     * Created in setupViews over the same products list instance, so every change to products must
     * be followed by one of the adapter's notify calls.
     */
    private ProductRecyclerAdapter adapter;
    /**
     * Holds every loaded page in order. showProducts appends to it and refreshList empties it;
     * each row's iscart is "0" when in the cart and "1" when not.
     */
    private List<ProductModel> products = new ArrayList<>();

    /**
     * Chooses the request in loadProducts and the header layout in onCreate. It is -1 when the
     * extra is missing, and then no case matches and nothing is loaded.
     */
    private int listType;
    /**
     * Sent as the id for list types 1, 2 and 4; for type 5 it only chooses the code returned by
     * getSortType.
     */
    private int targetId;
    /**
     * Used as the search text for type 3 and as the analytics label for item selection. Types 1
     * and 2 overwrite it from the response, but only when that response carries an advert.
     */
    private String title;

    /**
     * Built lazily on the first sort or menu tap and reused after that.
     */
    private FilterPopupWindow filterPopup;
    private List<OptionItem> filterItems = new ArrayList<>();   // 筛选列表

    /**
     * Product opened when the ad image is tapped; it stays 0 until a response with an advert sets
     * it, and at 0 the tap does nothing.
     */
    private int advertId;               // 广告id
    /**
     * Id of the chosen OptionItem, sent with every request. It is set to 1 in setupViews to match
     * the option that initFilterItems marks as selected.
     */
    private int sortKey;                // 筛选 Key
    /**
     * Page number the next request will ask for. showProducts advances it after a page that is not
     * the last, and refreshList resets it to 1.
     */
    private int currentPage = 1;        // 当前页
    /**
     * Both totals are read only from the page 1 response and are kept for the later pages.
     */
    private int totalPages;             // 总页数
    private int totalCount = 0;         // 商品总数
    private Unbinder unbinder;

    /**
     * 根据产品类型设置筛选类型参数
     *
     * @return 筛选类型参数
     */
    private String getSortType() {
        // targetId 1 and 2 each map to their own code, and every other value, including the -1
        // default, maps to the last one.
        switch (targetId) {
            case 1:
                return "RBYD";
            case 2:
                return "RBXH";
            default:
                return "BM";
        }
    }

    private void loadProducts(boolean isRefresh) {
        // Every branch asks for page currentPage with a page size of 10 and sortKey, and unbinds
        // at DESTROY so no callback touches views after the activity is gone. The observer
        // receives the activity only when isRefresh is true.
        switch (listType) {
            case 1:
                ApiClient.getApi().getTradeByClassId(JsonBodyFactory.toJsonBody(new ClassifyReq(targetId, sortKey, currentPage, 10)))
                        .compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                        .subscribe(new BaseObserver<BaseModel<SortProductListData>>(isRefresh ? this : null) {
                            @Override
                            public void handleData(BaseModel<SortProductListData> model) {
                                // The header is updated only when the category data has a
                                // non-empty advert, so a response without one leaves the intent's
                                // title and a zero advertId in place.
                                SortModel sortModel = model.getData() != null ? model.getData().getTradeCategory() : null;
                                if (sortModel != null && sortModel.getAdvert() != null && !sortModel.getAdvert().isEmpty()) {
                                    ImageLoader.loadCenterCropRoundedUrl(imgAd, sortModel.getAdvert(), 40);
                                    advertId = sortModel.getAdvertid();
                                    title = sortModel.getClassify();
                                    tvTitle.setText(sortModel.getClassify());
                                }
                                // The title was hidden in onCreate for this layout and is shown
                                // after the first response whether or not it was updated.
                                tvTitle.setVisibility(View.VISIBLE);
                                // A missing data object is passed on as null, which showProducts
                                // treats as an empty list.
                                if (model.getData() != null)
                                    showProducts(model.getData().getTradeInfos());
                                else
                                    showProducts(null);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the refresh indicator is stopped here, because
                                // showProducts, which normally stops it, is never reached.
                                super.onError(e);
                                if (mRefreshLayout != null)
                                    mRefreshLayout.finishRefresh();
                            }
                        });
                break;
            case 2:
                ApiClient.getApi().getTradeByBrand(JsonBodyFactory.toJsonBody(new BrandReq(targetId, sortKey, currentPage, 10)))
                        .compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                        .subscribe(new BaseObserver<BaseModel<BrandProductListData>>(isRefresh ? this : null) {
                            @Override
                            public void handleData(BaseModel<BrandProductListData> model) {
                                // Same flow as the category branch, but the header title comes
                                // from the brand name.
                                BrandModel brandModel = model.getData() != null ? model.getData().getBrand() : null;
                                if (brandModel != null && brandModel.getAdvert() != null && !brandModel.getAdvert().isEmpty()) {
                                    ImageLoader.loadCenterCropRoundedUrl(imgAd, brandModel.getAdvert(), 40);
                                    advertId = brandModel.getAdvertid();
                                    title = brandModel.getBrandname();
                                    tvTitle.setText(brandModel.getBrandname());
                                }
                                tvTitle.setVisibility(View.VISIBLE);
                                if (model.getData() != null)
                                    showProducts(model.getData().getTradeInfos());
                                else
                                    showProducts(null);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (mRefreshLayout != null)
                                    mRefreshLayout.finishRefresh();
                            }
                        });
                break;
            case 3:
                // The search text is the title from the intent, so this branch depends on that
                // extra being present.
                ApiClient.getApi().queryProductByName(JsonBodyFactory.toJsonBody(new SearchReq(title, sortKey, currentPage, 10)))
                        .compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                        .subscribe(new BaseObserver<BaseModel<ProductPageModel>>(isRefresh ? this : null) {
                            @Override
                            public void handleData(BaseModel<ProductPageModel> model) {
                                if (model.getData() != null)
                                    showProducts(model.getData());
                                else
                                    showProducts(null);
                                // Logged after each successful page, including load-more pages.
                                AnalyticsEvents.search(title);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (mRefreshLayout != null)
                                    mRefreshLayout.finishRefresh();
                            }
                        });
                break;
            case 4:
                // This branch has no header data; the response page goes straight to showProducts.
                ApiClient.getApi().getIconInfo(JsonBodyFactory.toJsonBody(new IconReq(targetId, sortKey, currentPage, 10)))
                        .compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                        .subscribe(new BaseObserver<BaseModel<ProductPageModel>>(isRefresh ? this : null) {
                            @Override
                            public void handleData(BaseModel<ProductPageModel> model) {
                                if (model.getData() != null)
                                    showProducts(model.getData());
                                else
                                    showProducts(null);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (mRefreshLayout != null)
                                    mRefreshLayout.finishRefresh();
                            }
                        });
                break;
            case 5:
                // Unlike types 1 and 2, this branch sets the header text from the response without
                // changing title, so analytics keeps the intent's title.
                ApiClient.getApi().getBuyRegion(JsonBodyFactory.toJsonBody(new MustHaveReq(getSortType(), sortKey, currentPage, 10)))
                        .compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                        .subscribe(new BaseObserver<BaseModel<SortProductListData>>(isRefresh ? this : null) {
                            @Override
                            public void handleData(BaseModel<SortProductListData> model) {
                                SortModel sortModel = model.getData() != null ? model.getData().getTradeCategory() : null;
                                if (sortModel != null && sortModel.getAdvert() != null && !sortModel.getAdvert().isEmpty()) {
                                    ImageLoader.loadCenterCropRoundedUrl(imgAd, sortModel.getAdvert(), 40);
                                    advertId = sortModel.getAdvertid();
                                    tvTitle.setText(sortModel.getClassify());
                                }
                                tvTitle.setVisibility(View.VISIBLE);
                                if (model.getData() != null)
                                    showProducts(model.getData().getTradeInfos());
                                else
                                    showProducts(null);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (mRefreshLayout != null)
                                    mRefreshLayout.finishRefresh();
                            }
                        });
                break;
        }
    }

    /**
     * 未登录时根据本地购物车设置商品状态
     */
    private void updateCartFlags() {
        // Only a user without a stored token has flags rebuilt from the local database; logged-in
        // users keep the iscart values sent by the server.
        String userToken = CacheUtils.getString("token");
        if (userToken.isEmpty())
            for (ProductModel productModel : products) {
                // Each loaded row is checked, not just the new page, so rows from earlier pages
                // also pick up local cart changes.
                if (isInCart(productModel.getId())) {
                    productModel.setIscart("0");
                } else {
                    productModel.setIscart("1");
                }
            }
    }

    /**
     * 判断商品是否在购物车
     *
     * @param productId 商品ID
     * @return true 在购物车
     */
    private boolean isInCart(int productId) {
        // A product counts as in the local cart when any entry exists for its id under the "PT"
        // key, whatever its spec.
        return DbOperations.findByCodeAndName(productId, "PT") != null;
    }

    /**
     * 添加到购物车
     *
     * @param pos          商品索引
     * @param productId    商品ID
     * @param paramId      规格ID
     * @param paramsNum    规格库存
     * @param tradeClassId 商品分类
     */
    private void addToCart(final int pos, final int productId, int paramId, final int paramsNum, int tradeClassId) {
        // TextUtils.isEmpty treats both a null and an empty token as logged out.
        String userToken = CacheUtils.getString("token");
        // 用户不存在走本地存储
        if (TextUtils.isEmpty(userToken)) {
            // The lookup key includes paramsNum. List callers always pass 0 for it, so repeated
            // adds from this page hit the same entry and raise its count by one each time.
            CartProductBean tb = DbOperations.findByKeys(productId, "PT", paramsNum);
            if (tb != null) {
                // 添加某一个规格的商品到购物车中，如果有相同的就在原来的基础上加 1
                DbOperations.addEntry(productId, tradeClassId, "PT", tb.getProductNum() + 1, paramsNum, paramId);
            } else {
                DbOperations.addEntry(productId, tradeClassId, "PT", 1, paramsNum, paramId);
            }
            // 更新商品状态
            products.get(pos).setIscart("0");
            adapter.notifyItemChanged(pos);
            ToastUtils.showDialogResWithType(this, R.string.add_success, 4);
            // Other screens learn of the addition through this event; the local path records no
            // analytics, unlike the server path below.
            EventBus.getDefault().post(new CartAddedHolder(productId));
        } else {
            ApiClient.getApi().addMyCart(JsonBodyFactory.toJsonBody(new AddCartReq(productId, paramId, paramsNum, tradeClassId)))
                    .compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                    .subscribe(new BaseObserver<BaseModel>(this) {
                        @Override
                        public void handleData(BaseModel model) {
                            // The row is marked only after the server confirms, so a failed
                            // request leaves the button state unchanged.
                            products.get(pos).setIscart("0");
                            adapter.notifyItemChanged(pos);
                            ToastUtils.showDialogResWithType(ProductListActivity.this, R.string.add_success, 4);
                            EventBus.getDefault().post(new CartAddedHolder(productId));
                            AnalyticsEvents.addToCart(productId);
                        }
                    });
        }
    }

    private final ProductRecyclerAdapter.OnItemActionListener actionListener = new ProductRecyclerAdapter.OnItemActionListener() {
        @Override
        public void onItemClick(int pos) {
            // The size check drops clicks for rows that have gone away, for example after
            // refreshList cleared the list.
            if (products != null && products.size() > pos) {
                ProductActivity.start(ProductListActivity.this, products.get(pos).getId());
                AnalyticsEvents.selectItem(products.get(pos).getId(), title);
            }
        }

        @Override
        public void onAddCartClick(final int pos) {
            if (products != null && products.size() > pos) {
                final ProductModel product = products.get(pos);
                // Products with specs or with zero or negative stock cannot be added from the
                // grid, so the user is sent to the detail page instead.
                if (product.getIscontainparam() || product.getTradenum() <= 0) {
                    ProductActivity.start(ProductListActivity.this, product.getId());
                    AnalyticsEvents.selectItem(products.get(pos).getId(), title);
                } else {
                    // A product with prompt set needs a confirmation dialog first; the add happens
                    // only through the dialog's right-hand button.
                    if (product.getPrompt()) {
                        NoticeDialogWithImage.create(ProductListActivity.this)
                                .setTitleAndContent(R.string.alert, R.string.tip_add_quick_buy)
                                .setButtonTexts(R.string.confirm_btn, R.string.cancel)
                                .setRightClickListener(view -> onPromptConfirm(pos, product, view))
                                .show();
                    } else {
                        // Quick add always uses paramId 0 and paramsNum 0, since only products
                        // without specs reach this line.
                        addToCart(pos, product.getId(), 0, 0, product.getTradeclass());
                    }
                }
            }
        }

        // The view argument is required by the click listener's signature and is not used.
        private void onPromptConfirm(final int pos, final ProductModel product, View view) {
            // 添加到购物
            addToCart(pos, product.getId(), 0, 0, product.getTradeclass());
        }
    };

    /**
     * 筛选项目添加用户参加绿卡
     */
    private void addExtraFilterItem() {
        // 用户不存在时，不显示按参加绿卡排序
        if (!CacheUtils.getString("token").isEmpty())
            filterItems.add(new OptionItem(5, activityContext.getResources().getString(R.string.filter_greenCard), false));
    }

    /**
     * 初始化筛选列表
     */
    private void initFilterItems() {
        // Cleared first so a second call cannot leave duplicate options. The first option is the
        // only one created as selected, which matches sortKey 1.
        filterItems.clear();
        filterItems.add(new OptionItem(1, activityContext.getResources().getString(R.string.filter_newest), true));
        filterItems.add(new OptionItem(2, activityContext.getResources().getString(R.string.filter_popularity), false));
        filterItems.add(new OptionItem(3, activityContext.getResources().getString(R.string.filter_lowest_price), false));
        filterItems.add(new OptionItem(4, activityContext.getResources().getString(R.string.filter_highest_price), false));
        addExtraFilterItem();
    }

    /**
     * 初始化页面内容
     */
    private void setupViews() {
        // Pull-to-refresh restarts from page 1, while load-more requests whatever currentPage
        // showProducts last left.
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        updateCartBadge();
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ProductRecyclerAdapter(this, products);
        adapter.setOnItemActionListener(actionListener);
        recyclerView.setAdapter(adapter);
        // 初始化筛选项
        initFilterItems();
        // Set before loadProducts because the first request already sends sortKey.
        sortKey = 1;
        // 加载商品列表
        loadProducts(true);
    }

    /**
     * 页面刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // false means the refresh request is sent without the activity given to the observer.
        refreshList(false);
    }

    /**
     * 页面加载
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // No page arithmetic is needed here, since showProducts has already advanced currentPage
        // after the previous page.
        loadProducts(false);
    }

    /**
     * 刷新商品列表
     */
    private void refreshList(boolean isLoading) {
        if (mRefreshLayout != null) {
            // Clears the no-more-data state left by finishLoadMoreWithNoMoreData, so load-more
            // works again after the reload.
            mRefreshLayout.setNoMoreData(false);
        }
        // The list is emptied and the adapter told before the page counters reset, so the grid
        // never shows rows from the previous sort.
        products.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        // The totals are reset so the page 1 response can set them again.
        totalPages = 0;
        totalCount = 0;
        loadProducts(isLoading);
    }

    /**
     * 更新购物车商品数量
     */
    private void updateCartBadge() {
        // RuntimeFlags.cartCount is the shared count read here; a zero or negative value hides the
        // badge.
        if (RuntimeFlags.cartCount > 0) {
            btnCartNum.setText("" + RuntimeFlags.cartCount);
            btnCartNum.setVisibility(View.VISIBLE);
        } else {
            btnCartNum.setVisibility(View.GONE);
        }
    }

    /**
     * 填充商品列表
     *
     * @param productData 商品信息
     */
    private void showProducts(ProductPageModel productData) {
        // A null page is shown as an empty list and also ends load-more, so the footer stops
        // asking for more.
        if (productData == null) {
            if (mRefreshLayout != null)
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            recyclerView.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // Only the page 1 response sets the totals and ends the pull-to-refresh animation.
        if (currentPage == 1) {
            totalPages = productData.getPages();
            totalCount = productData.getTotal();
            if (mRefreshLayout != null)
                mRefreshLayout.finishRefresh();
        }
        // 没有商品
        if (totalCount == 0) {
            if (mRefreshLayout != null)
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            recyclerView.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            return;
        }

        // 已显示完所有记录
        if (totalPages == currentPage) {
            if (mRefreshLayout != null)
                mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            if (mRefreshLayout != null)
                mRefreshLayout.finishLoadMore();
            currentPage++;
        }

        // New rows are appended after the old ones and only that range is reported to the adapter,
        // so the rows already shown are not redrawn.
        int startIdx = products.size();
        products.addAll(productData.getList());
        int itemCount = products.size() - startIdx;
        // Called after the append so the new rows also get their flags before the adapter binds
        // them.
        updateCartFlags();
        adapter.notifyItemRangeInserted(startIdx, itemCount);

        // The list can still be empty when the total was non-zero but the page came back with no
        // items.
        if (products.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
            tvItem.setVisibility(View.VISIBLE);
            // Shows the server total from page 1, not the number of rows loaded so far.
            tvItem.setText(String.format(getResources().getString(R.string.item_count), totalCount));
        } else {
            tvItem.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each extra is read back in readIntentExtras under the same key; type selects the list
     * branch, item becomes targetId and title becomes the header or search text.
     */
    public static void start(Context context, int item, String title, int type) {
        Intent starter = new Intent(context, ProductListActivity.class);
        starter.putExtra("id", item);
        starter.putExtra("mTitle", title);
        starter.putExtra("mType", type);
        context.startActivity(starter);
    }

    protected void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // -1 is the fallback for both numbers when the extra is missing.
            targetId = intent.getIntExtra("id", -1);
            title = intent.getStringExtra("mTitle");
            listType = intent.getIntExtra("mType", -1);
        }
    }

    @Override
    public void onSelected(int selectedIndex) {
        // selectedIndex indexes filterItems, the list the popup was built with, and the option's
        // id becomes the sort key sent to the server.
        sortKey = filterItems.get(selectedIndex).getId();
        // Passing true hands the activity to the observer, unlike pull-to-refresh.
        refreshList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginResHolder loginRes) {
        // A size of exactly 4 means only the base options exist, so the extra option is added once
        // and never repeated by later login events.
        if (filterItems.size() == 4) {
            addExtraFilterItem();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        setImmersiveBar();
        unbinder = ButterKnife.bind(this);
        readIntentExtras();
        // Types 1 and 2 use the second header, whose title stays hidden until the first response
        // arrives; the others use the first header and show the intent's title at once.
        if (listType == 1 || listType == 2) {
            llTwo.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            if (null != title)
                tvTitle.setText(title);
        } else {
            llTwo.setVisibility(View.GONE);
            llOne.setVisibility(View.VISIBLE);
            if (null != title)
                tvTitle1.setText(title);
        }
        // Runs last because it starts the first load, which needs the bound views and the values
        // read from the intent.
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null when onCreate did not reach ButterKnife.bind.
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick({R.id.btn_back, R.id.btn_home, R.id.btn_search, R.id.btn_sort, R.id.img_ad, R.id.btn_menu, R.id.btn_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cart:
                CartFavoriteActivity.start(this, 0);
                break;
            case R.id.btn_back:
            case R.id.btn_home:
                finish();
                break;
            case R.id.btn_search:
                Intent it = new Intent(this, SearchActivity.class);
                startActivity(it);
                break;
            case R.id.btn_sort:
            case R.id.btn_menu:
                // filterItems is passed as is, so the popup holds the same list that onSelected
                // indexes.
                if (filterPopup == null)
                    filterPopup = new FilterPopupWindow(this,
                            8, true, filterItems, this);
                if (!filterPopup.isShowing())
                    filterPopup.show(viewLine);
                break;
            case R.id.img_ad:
                // advertId is 0 until a response with an advert sets it.
                if (advertId != 0)
                    ProductActivity.start(this, advertId);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginHolder login) {
        if (filterItems.size() == 4) {
            addExtraFilterItem();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(WishlistChangedEvent event) {
        // This loads page currentPage with the current sort and appends the result to the rows
        // already shown.
        loadProducts(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartCountHolder value) {
        // 刷新购物车商品数量
        updateCartBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartAddedHolder holder) {
        // 商品已加入购物车，更新状态
        int productId = holder.getProductId();
        // Every row with that id is marked, not only the first, so each copy of the product shows
        // as in the cart.
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getId() == productId) {
                products.get(i).setIscart("0");
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartRemovedHolder holder) {
        int productId = holder.getProductId();
        // Rows of that product are set back to "1", not in the cart, which reverses
        // the CartAddedHolder handler.
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getId() == productId) {
                products.get(i).setIscart("1");
                adapter.notifyItemChanged(i);
            }
        }
    }
}
