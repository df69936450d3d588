/*
 * Shows a promotion page with three lists inside one scroll view: sale products, a four-column
 * brand grid and a two-column grid of recommended products. The data comes from a SaleTopData
 * passed to setSaleData. onCreateView binds the views, initView wires each list to its adapter and
 * click listeners, and bindSaleViews copies the data into the three backing lists the adapters
 * share. Adding to cart writes to the local database when no token is cached and calls the server
 * otherwise. Either path marks the row and posts a CartAddedHolder, and the two notify handlers
 * keep rows in step with cart add and remove events.
 */
package com.teltator.pokimall.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.ui.adapter.HotBrandRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.SaleTopRecommendProductTwoRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.SaleTopRecyclerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.LinearDividerDecoration;
import com.teltator.pokimall.ui.view.NoticeDialogWithImage;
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

/**
 * 促销专区+品牌专区+推荐产品
 */
public class SaleTopFragment extends BaseFragment {

    // 回到顶部
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    // 促销
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_sale_top_recommend_brand)
    ImageView imgBrand;
    // 品牌
    @BindView(R.id.brand_sale_top_recyclerView)
    RecyclerView brandRecyclerView;
    @BindView(R.id.img_sale_top_recommend_product)
    ImageView imgRecommend;
    @BindView(R.id.recommend_sale_top_recyclerView)
    RecyclerView recommendRecyclerView;
    // 广告位图片
    @BindView(R.id.iv_sale_top_ad)
    ImageView imgAd;
    @BindView(R.id.ll_sale_top)
    LinearLayout llBg;

    // 促销专区、品牌、热销产品
    private List<ProductModel> products = new ArrayList<>();
    /**
     * Each backing list is handed to its adapter by reference in initView. bindSaleViews therefore
     * refills them in place with clear and addAll; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<BrandModel> brands = new ArrayList<>();
    private List<ProductModel> recommendProducts = new ArrayList<>();
    private SaleTopRecyclerAdapter saleTopAdapter;
    private HotBrandRecyclerAdapter brandAdapter;
    private SaleTopRecommendProductTwoRecyclerAdapter recommendAdapter;


    private Unbinder unbinder;
    /**
     * Set by setSaleData and read only by bindSaleViews and refreshCartStatus. While it is null,
     * bindSaleViews returns early and the lists stay empty.
     */
    private SaleTopData saleData;


    /**
     * Must run after ButterKnife.bind in onCreateView, because every view field is null before
     * that. Ad height example: on a 1080 px wide screen where 28 dp converts to 84 px, (1080 - 84)
     * * 140 / 359 = 139440 / 359 = 388 px after integer division.
     */
    private void initView() {
        int screenWidth = DeviceUtils.getScreenWidth();
        // 计算广告位的高度，显示比例为【359*140】
        imgAd.getLayoutParams().height = (screenWidth - DeviceUtils.dpToPx(28.0F)) * 140 / 359;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off in each list so the outer NestedScrollView scrolls the
        // whole page as one; the back-to-top button also scrolls that outer view.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LinearDividerDecoration(getContext(), 6.0F, 1));
        saleTopAdapter = new SaleTopRecyclerAdapter(getContext(), products);
        recyclerView.setAdapter(saleTopAdapter);
        saleTopAdapter.setOnItemChildClickListener(new SaleTopRecyclerAdapter.OnItemChildClickListener() {

            @Override
            public void onItemClick(int pos) {
                ProductActivity.start(getContext(), products.get(pos).getId());
            }

            @Override
            public void onAddCartClick(int pos) {
                final ProductModel model = products.get(pos);
                if (!model.getIscontainparam() && model.getTradenum() > 0) {
                    if (model.getPrompt()) {
                        NoticeDialogWithImage.create(getContext())
                                .setTitleAndContent(R.string.not_free_shipping,
                                        R.string.not_free_shipping_message)
                                .setButtonTexts(R.string.cancel, R.string.confirm)
                                .setRightClickListener((v) -> addToCartAfterNotice(pos, model, v))
                                .show();
                    }
                    else {
                        // Parameter point and name ids are 0 because only parameter-free products
                        // reach this call. false makes addToCart update the sale list row.
                        addToCart(false, pos, model.getId(), 0, 0,
                                model.getTradeclass());
                    }
                } else {
                    // 有参数或库存不足，跳转产品详情
                    ProductActivity.start(getContext(), model.getId());
                }
            }

            // Makes the same call as the no-prompt branch; the clicked dialog view is not used.
            private void addToCartAfterNotice(int pos, ProductModel model, View v) {
                addToCart(false, pos, model.getId(), 0, 0, model.getTradeclass());
            }

        });

        brandRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        brandRecyclerView.setNestedScrollingEnabled(false);
        brandAdapter = new HotBrandRecyclerAdapter(getContext(), brands);
        brandRecyclerView.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener((pos) -> onBrandClicked(pos));

        recommendRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendAdapter = new SaleTopRecommendProductTwoRecyclerAdapter(getContext(), recommendProducts);
        recommendRecyclerView.setAdapter(recommendAdapter);

        recommendAdapter.setOnItemChildClickListener(new SaleTopRecommendProductTwoRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemClick(int pos) {
                ProductActivity.start(getContext(), recommendProducts.get(pos).getId());
            }

            @Override
            public void onAddCartClick(int pos) {
                final ProductModel model = recommendProducts.get(pos);
                if (!model.getIscontainparam() && model.getTradenum() > 0) {
                    if (model.getPrompt()) {
                        NoticeDialogWithImage.create(getContext())
                                .setTitleAndContent(R.string.not_free_shipping,
                                        R.string.not_free_shipping_message)
                                .setButtonTexts(R.string.cancel, R.string.confirm)
                                .setRightClickListener((v) -> addToCartAfterNotice(pos, model, v))
                                .show();
                    }
                    else {
                        addToCart(true, pos, model.getId(), 0, 0,
                                model.getTradeclass());
                    }
                }
                else {
                    // 有参数或库存不足，跳转产品详情
                    ProductActivity.start(getContext(), model.getId());
                }
            }

            private void addToCartAfterNotice(int pos, ProductModel model, View v) {
                addToCart(true, pos, model.getId(), 0, 0, model.getTradeclass());
            }

        });
    }

    /**
     * Adds one unit of product id, then sets Iscart to "0" on the row at pos in the list chosen by
     * isRecommend. On the logged-in path pos is read only when the server replies, so it indexes
     * the list as it is at that moment.
     */
    private void addToCart(boolean isRecommend, int pos, int id, int parampointid, int paramnameid,
                           int tradeclass) {
        // An empty cached token is treated as logged out, so the cart is kept in the local
        // database under type "PT".
        if (TextUtils.isEmpty(CacheUtils.getString("token"))) {
            // 未登录，本地存储
            // 判断本地是否已存储过
            CartProductBean entry = DbOperations.findByKeys(id, "PT",
                    paramnameid);
            // Lookup uses id, "PT" and paramnameid. Example: an entry found with quantity 2 is
            // written again with 3, while a product not yet stored starts at 1.
            if (entry != null) {
                // 已存储过，存储数量加 1
                DbOperations
                        .addEntry(id, tradeclass, "PT", entry.getProductNum() + 1,
                                paramnameid, parampointid);
            }
            else {
                DbOperations
                        .addEntry(id, tradeclass, "PT", 1, paramnameid,
                                parampointid);
            }
            // 成功添加到购物车
            if (isRecommend) {
                recommendProducts.get(pos).setIscart("0");
                recommendAdapter.notifyItemChanged(pos);
            }
            else {
                products.get(pos).setIscart("0");
                saleTopAdapter.notifyItemChanged(pos);
            }
            // After the toast, an CartAddedHolder carrying the product id is posted;
            // notify(CartAddedHolder) handles that event by marking matching rows as in cart.
            ToastUtils.showDialogResWithType(getContext(), R.string.add_to_cart_success,
                    4);
            // 通知同步添加
            EventBus.getDefault().post(new CartAddedHolder(id));
        }
        else {
            // Logged in: the add request is sent on the schedulers from applySchedulers.
            // bindUntilEvent stops the stream at DESTROY, so handleData does not run once the
            // fragment is destroyed.
            ApiClient.getApi()
                    .addMyCart(JsonBodyFactory
                            .toJsonBody(new AddCartReq(id, parampointid, paramnameid, tradeclass)))
                    .compose(SchedulerTransformers.applySchedulers())
                    .compose(bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY))
                    .subscribe(new BaseObserver<BaseModel>(getContext()) {
                        @Override
                        public void handleData(BaseModel data) {
                            // Runs only after the server accepts the add. The row update, toast
                            // and CartAddedHolder event match the logged-out path, with an analytics
                            // event added.
                            if (isRecommend) {
                                recommendProducts.get(pos).setIscart("0");
                                recommendAdapter.notifyItemChanged(pos);
                            }
                            else {
                                products.get(pos).setIscart("0");
                                saleTopAdapter.notifyItemChanged(pos);
                            }
                            ToastUtils.showDialogResWithType(getContext(),
                                    R.string.add_to_cart_success, 4);
                            // 通知同步添加
                            EventBus.getDefault().post(new CartAddedHolder(id));
                            AnalyticsEvents.addToCart(id);
                        }
                    });
        }
    }


    /**
     * Only when logged out, recomputes Iscart for every sale and recommended product from the
     * local database: "0" when an entry with that id and "PT" exists, "1" otherwise. When logged
     * in, the flags from the server data are kept. It edits saleData's own lists, which
     * bindSaleViews copies afterwards, so it runs before that copy.
     */
    private void refreshCartStatus() {
        // 未登录，本地存储
        if (CacheUtils.getString("token").isEmpty())  {
            for (ProductModel model : saleData.getTradeInfoList()) {
                if (isInCart(model.getId())) model.setIscart("0");
                else model.setIscart("1");
            }
            for (ProductModel model : saleData.getHotTradeInfoList()) {
                if (isInCart(model.getId())) model.setIscart("0");
                else model.setIscart("1");
            }
        }
    }

    /**
     * Unlike the lookup in addToCart, this passes no parameter name id.
     */
    private boolean isInCart(int id) {
        return DbOperations.findByCodeAndName(id, "PT") != null;
    }


    /**
     * Returns early until setSaleData has supplied data. Otherwise it refreshes cart flags and
     * applies the header images, background color and icons when a SaleTopModel is present. It
     * then replaces the contents of all three lists and redraws each adapter.
     */
    private void bindSaleViews() {
        if (saleData == null) return;

        refreshCartStatus();
        SaleTopModel saleTop = saleData.getSale();
        if (saleTop != null) {
            ImageLoader.loadCenterCropRoundedUrl(imgAd, saleTop.getSaleimage(),
                    4);
            ImageLoader.loadUrl(imgBrand, saleTop.getHotBrandName());
            ImageLoader.loadUrl(imgRecommend, saleTop.getHotTradeName());

            // The color may arrive with or without a leading '#', and one is added when missing,
            // so "FF6600" and "#FF6600" give the same color. Color.parseColor throws on text it
            // cannot read; the catch then keeps the current background.
            if (saleTop.getBackgroundcolor() != null && !saleTop.getBackgroundcolor().isEmpty()) {
                try {
                    if (saleTop.getBackgroundcolor().startsWith("#")) {
                        llBg.setBackgroundColor(Color.parseColor(saleTop.getBackgroundcolor()));
                    }
                    else {
                        llBg.setBackgroundColor(Color.parseColor("#" + saleTop.getBackgroundcolor()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The icon URLs reach the adapter before the product list is refilled below, so the
            // notifyDataSetChanged that follows draws rows with them.
            saleTopAdapter.setOnSaleImageUrl(saleTop.getTradeicon());
            saleTopAdapter.setSaleImageUrl(saleTop.getTexticon());
        }

        products.clear();
        products.addAll(saleData.getTradeInfoList());
        saleTopAdapter.notifyDataSetChanged();

        brands.clear();
        brands.addAll(saleData.getBrandList());
        brandAdapter.notifyDataSetChanged();

        recommendProducts.clear();
        recommendProducts.addAll(saleData.getHotTradeInfoList());
        recommendAdapter.notifyDataSetChanged();
    }

    /**
     * Ignores an index past the end of brands and a null entry. Otherwise it opens the product
     * list for that brand, passing its id, its name and the value 2.
     */
    private void onBrandClicked(int index) {
        if (brands.size() > index) {
            BrandModel brand = brands.get(index);
            if (brand != null) {
                ProductListActivity.start(getContext(), brand.getId(), brand.getBrandname(),
                        2);
            }
        }
    }

    public static SaleTopFragment newInstance() {
        return new SaleTopFragment();
    }

    /**
     * Only stores the data; it is drawn when onCreateView calls bindSaleViews. A call made after
     * the view exists does not redraw it.
     */
    public void setSaleData(SaleTopData saleData) {
        this.saleData = saleData;
    }


    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
    }



    /**
     * Runs on the main thread for each CartAddedHolder, including those addToCart posts itself.
     * Every row in both lists whose id matches gets Iscart "0", so a product shown in both lists
     * is updated in both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartAddedHolder holder) {
        int code = holder.getProductId();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getId() == code) {
                products.get(i).setIscart("0");
                saleTopAdapter.notifyItemChanged(i);
            }
        }
        for (int i = 0; i < recommendProducts.size(); i++) {
            if (recommendProducts.get(i).getId() == code) {
                recommendProducts.get(i).setIscart("0");
                recommendAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Order matters: bind fills the view fields, initView attaches the adapters to the backing
     * lists, and only then can bindSaleViews notify those adapters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale_top, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        bindSaleViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the view fields and the back-to-top click listener; the null check skips
        // this when binding never happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.tv_back_to_top)
    public void onViewClicked() {
        // Scrolls the outer NestedScrollView, which holds all three lists, back to its top.
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Mirror of the add handler: each row in either list whose id matches the removed product gets
     * Iscart "1" and is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartRemovedHolder holder) {
        int code = holder.getProductId();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getId() == code) {
                products.get(i).setIscart("1");
                saleTopAdapter.notifyItemChanged(i);
            }
        }
        for (int i = 0; i < recommendProducts.size(); i++) {
            if (recommendProducts.get(i).getId() == code) {
                recommendProducts.get(i).setIscart("1");
                recommendAdapter.notifyItemChanged(i);
            }
        }
    }
}
