/*
 * Shows a sale page from a SaleTopData stored by setSaleTopData: a banner, a vertical product
 * list, a four-column brand grid and a two-column recommended product grid. onCreateView binds the
 * views, initView sets up the three RecyclerViews over the fragment's own lists, and
 * bindSaleTopData fills those lists after syncCartState has marked guest cart membership.
 * Add-to-cart taps go through addToCart, which writes to the local database when no token is
 * cached or calls the cart API otherwise, then flags the row and posts CartAddedHolder. The two
 * notify handlers keep the Iscart flag of rows with a matching product id in step with cart
 * events, where "0" marks in cart and "1" not in cart.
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
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.teltator.pokimall.ui.adapter.SaleSpecialRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.SaleTopRecommendProductTwoRecyclerAdapter;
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

public class SaleSpecialFragment extends BaseFragment {

    private Unbinder unbinder;
    /**
     * Read only when the view is created, so it must be set before onCreateView for anything to
     * appear.
     */
    private SaleTopData saleTopData;
    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.img_brand)
    ImageView imgBrand;
    @BindView(R.id.img_recommend)
    ImageView imgRecommend;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.brand_recycler_view)
    RecyclerView brandRecyclerView;
    @BindView(R.id.recommend_recycler_view)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    private SaleSpecialRecyclerAdapter saleSpecialAdapter;
    /**
     * Backing list shared with saleSpecialAdapter; it is cleared and refilled in place, so the
     * adapter keeps the same reference and row positions here match adapter positions.
     */
    private List<ProductModel> productList;

    private HotBrandRecyclerAdapter brandAdapter;
    private List<BrandModel> brandList;

    private SaleTopRecommendProductTwoRecyclerAdapter recommendAdapter;
    /**
     * Backing list shared with recommendAdapter, handled the same way as productList.
     */
    private List<ProductModel> recommendProductList;

    /**
     * The lists are created here so the adapters built in initView always get non-null lists, even
     * before any data arrives.
     */
    public SaleSpecialFragment() {
        productList = new ArrayList<>();
        brandList = new ArrayList<>();
        recommendProductList = new ArrayList<>();
    }

    public static SaleSpecialFragment newInstance() {
        SaleSpecialFragment fragment = new SaleSpecialFragment();
        return fragment;
    }

    @Override
    protected void onVisibilityChanged(boolean isFirstLoad) {
        super.onVisibilityChanged(isFirstLoad);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale_special, container, false);
        // Binding must come before initView, which uses the bound views; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Runs on every view creation, so a recreated view is refilled from the stored
        // saleTopData.
        bindSaleTopData();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartAddedHolder holder) {
        int id = holder.getProductId();
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).getId() == id) {
                productList.get(i).setIscart("0");
                saleSpecialAdapter.notifyItemChanged(i);
            }
        }
        for (int i = 0; i < recommendProductList.size(); i++) {
            if (recommendProductList.get(i).getId() == id) {
                recommendProductList.get(i).setIscart("0");
                recommendAdapter.notifyItemChanged(i);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartRemovedHolder holder) {
        int id = holder.getProductId();
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).getId() == id) {
                productList.get(i).setIscart("1");
                saleSpecialAdapter.notifyItemChanged(i);
            }
        }
        for (int i = 0; i < recommendProductList.size(); i++) {
            if (recommendProductList.get(i).getId() == id) {
                recommendProductList.get(i).setIscart("1");
                recommendAdapter.notifyItemChanged(i);
            }
        }
    }

    private void initView() {
        int screenWidth = DeviceUtils.getScreenWidth();
        // Keeps the banner at a 387:140 width-to-height ratio; a 1080 px screen gives 151200 / 387
        // = 390 px after integer division. Multiplying before dividing keeps precision.
        imgAd.getLayoutParams().height = (screenWidth * 140) / 387;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off on all three lists so the outer NestedScrollView scrolls
        // them as one page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LinearDividerDecoration(getContext(), 6.0F, DividerItemDecoration.VERTICAL));
        saleSpecialAdapter = new SaleSpecialRecyclerAdapter(getContext(), productList);
        recyclerView.setAdapter(saleSpecialAdapter);
        saleSpecialAdapter.setItemClickListener(new SaleSpecialRecyclerAdapter.SaleSpecialItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ProductActivity.start(getContext(), productList.get(position).getId());
            }

            @Override
            public void onAddCartClick(int position) {
                ProductModel item = productList.get(position);

                // Products with parameters to choose, or with a trade count of zero or less, are
                // not added directly; the user is sent to the product page instead.
                if (item.getIscontainparam() || item.getTradenum() <= 0) {
                    ProductActivity.start(getContext(), item.getId());
                    return;
                }

                // Items needing a prompt are added only after the dialog's right button is
                // pressed; cancelling adds nothing.
                if (item.getPrompt()) {
                    NoticeDialogWithImage.create(getContext())
                            .setTitleAndContent(R.string.prompt, R.string.prompt_adult_tip)
                            .setButtonTexts(R.string.cancel, R.string.ok)
                            .setRightClickListener(v -> confirmAddToCart(position, item, v))
                            .show();
                } else {
                    // false routes the flag update to productList; both parameter ids are 0
                    // because products with parameters never reach this call.
                    addToCart(false, position, item.getId(), 0, 0, item.getTradeclass());
                }
            }


            private void confirmAddToCart(int position, ProductModel item, View v) {
                addToCart(false, position, item.getId(), 0, 0, item.getTradeclass());
            }
        });

        brandRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        brandRecyclerView.setNestedScrollingEnabled(false);
        brandAdapter = new HotBrandRecyclerAdapter(getContext(), brandList);
        brandRecyclerView.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener(position -> onBrandClicked(position));

        recommendRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendAdapter = new SaleTopRecommendProductTwoRecyclerAdapter(getContext(), recommendProductList);
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemChildClickListener(new SaleTopRecommendProductTwoRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemClick(int position) {
                ProductActivity.start(getContext(), recommendProductList.get(position).getId());
            }

            @Override
            public void onAddCartClick(int position) {
                ProductModel item = recommendProductList.get(position);

                if (item.getIscontainparam() || item.getTradenum() <= 0) {
                    ProductActivity.start(getContext(), item.getId());
                    return;
                }

                if (item.getPrompt()) {
                    NoticeDialogWithImage.create(getContext())
                            .setTitleAndContent(R.string.prompt, R.string.prompt_adult_tip)
                            .setButtonTexts(R.string.cancel, R.string.ok)
                            .setRightClickListener(v -> confirmAddToCart(position, item, v))
                            .show();
                } else {
                    // true routes the flag update to recommendProductList and recommendAdapter.
                    addToCart(true, position, item.getId(), 0, 0, item.getTradeclass());
                }
            }


            private void confirmAddToCart(int position, ProductModel item, View v) {
                addToCart(true, position, item.getId(), 0, 0, item.getTradeclass());
            }
        });
    }

    /**
     * fromRecommend and position choose which list and row get the in-cart flag. With no cached
     * token the cart is the local database; otherwise nothing changes locally unless the server
     * call succeeds.
     */
    private void addToCart(boolean fromRecommend, int position, int productId, int productParaId, int productParaNameId, int productClass) {
        String token = CacheUtils.getString("token");
        if (TextUtils.isEmpty(token)) {
            // A local entry for the same product and parameter-name id has its count raised by
            // one; otherwise a new entry with count 1 is written, so repeated taps add quantity
            // rather than duplicate entries.
            CartProductBean result = DbOperations.findByKeys(productId, "PT", productParaNameId);
            if (result != null) {
                DbOperations.addEntry(productId, productClass, "PT", result.getProductNum() + 1, productParaNameId, productParaId);
            } else {
                DbOperations.addEntry(productId, productClass, "PT", 1, productParaNameId, productParaId);
            }

            if (fromRecommend) {
                recommendProductList.get(position).setIscart("0");
                recommendAdapter.notifyItemChanged(position);
            } else {
                productList.get(position).setIscart("0");
                saleSpecialAdapter.notifyItemChanged(position);
            }

            ToastUtils.showDialogResWithType(getContext(), R.string.add_cart_success, 4);
            // notify(CartAddedHolder) applies the same "0" flag to every row carrying this product id.
            EventBus.getDefault().post(new CartAddedHolder(productId));
        } else {
            AddCartReq addCartReq = new AddCartReq(productId, productParaId, productParaNameId, productClass);
            // The request is sent as a JSON body, and the subscription ends at the fragment's
            // DESTROY event, so the callback does not run after the fragment is destroyed.
            ApiClient.getApi().addMyCart(JsonBodyFactory.toJsonBody(addCartReq))
                    .compose(SchedulerTransformers.applySchedulers())
                    .compose(bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY))
                    .subscribe(new BaseObserver<BaseModel>(getContext()) {
                        @Override
                        public void handleData(BaseModel baseModel) {
                            // Only a successful response flips the row and posts the event; this
                            // path alone also records the add-to-cart analytics event.
                            if (fromRecommend) {
                                recommendProductList.get(position).setIscart("0");
                                recommendAdapter.notifyItemChanged(position);
                            } else {
                                productList.get(position).setIscart("0");
                                saleSpecialAdapter.notifyItemChanged(position);
                            }

                            ToastUtils.showDialogResWithType(SaleSpecialFragment.this.getContext(), R.string.add_cart_success, 4);
                            EventBus.getDefault().post(new CartAddedHolder(productId));
                            AnalyticsEvents.addToCart(productId);
                        }
                    });
        }
    }

    /**
     * For guest users, sets the ProductModel.isCart flag from the local
     * device cart. Runs before the lists are filled.
     */
    private void syncCartState() {
        String token = CacheUtils.getString("token");
        // Logged-in users keep the flags as received; only an empty token triggers the local
        // check.
        if (token.isEmpty()) {
            // This changes the model objects inside saleTopData, which bindSaleTopData then copies
            // by reference into the display lists, so it must run before they are filled.
            for (ProductModel p : saleTopData.getTradeInfoList()) {
                if (isInCart(p.getId())) {
                    p.setIscart("0");
                } else {
                    p.setIscart("1");
                }
            }
            for (ProductModel p : saleTopData.getHotTradeInfoList()) {
                if (isInCart(p.getId())) {
                    p.setIscart("0");
                } else {
                    p.setIscart("1");
                }
            }
        }
    }

    private boolean isInCart(int id) {
        // Matches on product id and "PT" only, without parameter ids, so any local entry for the
        // product counts.
        return DbOperations.findByCodeAndName(id, "PT") != null;
    }

    private void bindSaleTopData() {
        // With no data set, the lists stay empty and no images load.
        if (saleTopData == null) return;

        syncCartState();

        SaleTopModel cheap = saleTopData.getCheap();
        // Without cheap, the images, background and adapter icons stay unchanged, but the lists
        // are still filled.
        if (cheap != null) {
            ImageLoader.loadCenterCropRoundedUrl(imgAd, cheap.getSaleimage(), 4);
            ImageLoader.loadUrl(imgBrand, cheap.getHotBrandName());
            ImageLoader.loadUrl(imgRecommend, cheap.getHotTradeName());

            //背景色
            if (cheap.getBackgroundcolor() != null && !cheap.getBackgroundcolor().isEmpty()) {
                try {
                    // Color.parseColor needs a leading '#', so a value such as "FF5500" becomes
                    // "#FF5500"; an unparsable value throws, which is caught and leaves the
                    // current background in place.
                    if (cheap.getBackgroundcolor().startsWith("#")) {
                        llBg.setBackgroundColor(Color.parseColor(cheap.getBackgroundcolor()));
                    } else {
                        llBg.setBackgroundColor(Color.parseColor("#" + cheap.getBackgroundcolor()));
                    }
                } catch (Exception e) {
                }
            }

            //图标
            saleSpecialAdapter.setOnSaleIconUrl(cheap.getTradeicon());
            saleSpecialAdapter.setSaleIconUrl(cheap.getTexticon());
        }

        // Clearing and refilling in place keeps each adapter pointing at its list;
        // notifyDataSetChanged then redraws every row.
        productList.clear();
        productList.addAll(saleTopData.getTradeInfoList());
        saleSpecialAdapter.notifyDataSetChanged();

        brandList.clear();
        brandList.addAll(saleTopData.getBrandList());
        brandAdapter.notifyDataSetChanged();

        recommendProductList.clear();
        recommendProductList.addAll(saleTopData.getHotTradeInfoList());
        recommendAdapter.notifyDataSetChanged();
    }

    private void onBrandClicked(int position) {
        // Positions past the end of the list and null entries are ignored instead of throwing.
        if (brandList.size() > position) {
            BrandModel brand = brandList.get(position);
            if (brand != null) {
                ProductListActivity.start(getContext(), brand.getId(), brand.getBrandname(), 2);
            }
        }
    }

    /**
     * Only stores the data; it is shown the next time the view is created, not right away.
     */
    public void setSaleTopData(SaleTopData saleTopData) {
        this.saleTopData = saleTopData;
    }

    @OnClick(R.id.iv_back_top)
    public void onViewClicked() {
        scrollView.smoothScrollTo(0, 0);
    }
}
