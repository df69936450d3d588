/*
 * Shows a timed flash-sale page built from a SaleTopData passed in through setSaleData before the
 * view exists. The page has a countdown to the sale's start or end, a vertical sale list, a
 * four-column brand grid and a two-column recommended grid. onCreateView binds the views, then
 * initView attaches each adapter to its backing list, then bindData copies the data into those
 * lists and starts the countdown. An add-to-cart tap writes to the local cart table when no token
 * is cached, or calls the cart API otherwise, then posts a CartAddedHolder. The two notify
 * handlers keep the in-cart flag of matching items in both lists in step with cart add and remove
 * events.
 */
package com.teltator.pokimall.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.trello.rxlifecycle3.android.FragmentEvent;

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
import com.teltator.pokimall.ui.adapter.SaleSpikeRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.SaleTopRecommendProductTwoRecyclerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.LinearDividerDecoration;
import com.teltator.pokimall.ui.view.NoticeDialogWithImage;
import com.teltator.pokimall.utils.AnalyticsEvents;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.DateUtils;
import com.teltator.pokimall.utils.DebugLog;
import com.teltator.pokimall.utils.ToastUtils;
import com.teltator.pokimall.utils.database.DbOperations;
import com.teltator.pokimall.utils.db.CartProductBean;
import com.teltator.pokimall.utils.image.ImageLoader;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleSpikeFragment extends BaseFragment {


    @BindView(R.id.img_brand)
    ImageView imgBrand;
    @BindView(R.id.img_recommend)
    ImageView imgRecommend;
    @BindView(R.id.tv_date_desc)
    TextView tvDateDesc;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.brandRecyclerView)
    RecyclerView brandRecyclerView;
    @BindView(R.id.recommendRecyclerView)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;


    private SaleSpikeRecyclerAdapter saleSpikeAdapter;
    private SaleTopData saleTopData;
    /**
     * Elapsed-realtime milliseconds at the moment setSaleData ran. bindData adds the time passed
     * since then to the server's current time, so a view built later does not count down from
     * stale data.
     */
    private long saleDataSetAt;
    private Unbinder unbinder;
    private SaleTopRecommendProductTwoRecyclerAdapter recommendAdapter;//两列推荐adapter
    private HotBrandRecyclerAdapter hotBrandAdapter;
    /**
     * The three backing lists are created once and handed to their adapters by reference. They are
     * cleared and refilled in place, never replaced; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<ProductModel> tradeProducts = new ArrayList<>();
    private List<BrandModel> brands = new ArrayList<>();
    private List<ProductModel> hotTradeProducts = new ArrayList<>();


    public static SaleSpikeFragment newInstance() {
        SaleSpikeFragment fragment = new SaleSpikeFragment();
        return fragment;
    }

    /**
     * Ticks once per second and shows the remaining hours, minutes and seconds. With preheating
     * set, it counts down preheat_time and on completion restarts itself over time, the sale
     * length. intervalRange emits currentTime/1000 ticks starting at 0, so part seconds are
     * dropped: for 90500 ms it emits 0 to 89, showing 90500 down to 1500 ms, and onComplete then
     * writes the end state. A duration under one second gives zero ticks. The stream is tied to
     * DESTROY_VIEW, so it stops with the view.
     */
    private void startCountdown(final boolean preheating, final long preheat_time, final long time) {
        final long currentTime = preheating ? preheat_time : time;
        Flowable.intervalRange(0, currentTime / 1000
                , 0, 1, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnError(throwable -> DebugLog.logDebug(throwable.getMessage()))
                .subscribe(new DisposableSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                // Remaining milliseconds at this tick; aLong is the tick index, starting at 0.
                long f = currentTime - aLong * 1000;
                String hour = DateUtils.formatDuration(f / 1000);
                String[] split = hour.split(":");
                // unbind nulls these fields in onDestroyView, so a tick that arrives after that
                // must return without touching views.
                if (tvDateDesc == null || tvHour == null || tvMinute == null || tvSecond == null) {
                    return;
                }
                // Only a three-part colon-separated result is shown as hours, minutes and seconds.
                // Any other shape zeroes the clock and shows the on-going text.
                if (split.length == 3) {
                    tvHour.setText(split[0]);
                    tvMinute.setText(split[1]);
                    tvSecond.setText(split[2]);
                } else {
                    tvDateDesc.setText(getText(R.string.on_going));
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                }
            }

            @Override
            public void onError(Throwable t) {
                DebugLog.logDebug(t.getMessage());
            }

            @Override
            public void onComplete() {
                if (tvDateDesc == null || tvHour == null || tvMinute == null || tvSecond == null) {
                    return;
                }
                // A finished preheat switches the label and starts a second countdown over the
                // sale length. A finished sale only zeroes the clock.
                if (preheating) {
                    tvDateDesc.setText(getString(R.string.on_going));
                    startCountdown(false, 0, time);
                } else {
                    tvHour.setText("00");
                    tvMinute.setText("00");
                    tvSecond.setText("00");
                }
            }
        });
    }

    /**
     * Must run after view binding and before bindData, which calls notifyDataSetChanged on the
     * adapters created here. Nested scrolling is turned off on each list so that all three scroll
     * together inside the outer NestedScrollView.
     */
    private void initView() {


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LinearDividerDecoration(getContext(), 6f, LinearLayout.VERTICAL));
        saleSpikeAdapter = new SaleSpikeRecyclerAdapter(getContext(), tradeProducts);
        recyclerView.setAdapter(saleSpikeAdapter);
        saleSpikeAdapter.setItemClickListener(new SaleSpikeRecyclerAdapter.SaleSpikeItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ProductActivity.start(getContext(), tradeProducts.get(position).getId());
            }

            @Override
            public void onAddCartClick(int position) {
                ProductModel productModel = tradeProducts.get(position);
                // Products with parameters, or with a tradenum of zero or less, cannot be added
                // directly, so the tap opens the product page instead. Products flagged with
                // prompt first show a confirm dialog, and only its right button adds them. All
                // others are added at once.
                if(productModel.getIscontainparam() || productModel.getTradenum() <= 0){
                    ProductActivity.start(getContext(),productModel.getId());
                }else if (productModel.getPrompt()) {
                    NoticeDialogWithImage.create(getContext())
                            .setTitleAndContent(R.string.sale_spike_price_prompt_title,R.string.sale_spike_price_prompt_text)
                            .setButtonTexts(R.string.dialog_button_cancel,R.string.sale_spike_price_prompt_btn_text)
                            .setRightClickListener(view -> {
                                // false selects the sale list, so position indexes tradeProducts
                                // and saleSpikeAdapter.
                                addToCart(false,position, productModel.getId(), 0, 0, productModel.getTradeclass());
                            })
                            .show();
                } else {
                    addToCart(false,position, productModel.getId(), 0, 0, productModel.getTradeclass());
                }
            }
        });

        brandRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        brandRecyclerView.setNestedScrollingEnabled(false);
        hotBrandAdapter = new HotBrandRecyclerAdapter(getContext(), brands);
        brandRecyclerView.setAdapter(hotBrandAdapter);
        hotBrandAdapter.setOnItemClickListener((position) -> openBrandList(position));

        recommendRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendAdapter = new SaleTopRecommendProductTwoRecyclerAdapter(getContext(), hotTradeProducts);
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemChildClickListener(new SaleTopRecommendProductTwoRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemClick(int position) {
                ProductActivity.start(getContext(), hotTradeProducts.get(position).getId());
            }

            @Override
            public void onAddCartClick(int position) {
                // Same rules as the sale list, but this handler passes true so that addToCart
                // updates hotTradeProducts and recommendAdapter.
                ProductModel productModel = hotTradeProducts.get(position);
                if(productModel.getIscontainparam() || productModel.getTradenum() <= 0){
                    ProductActivity.start(getContext(),productModel.getId());
                }else if (productModel.getPrompt()) {
                    NoticeDialogWithImage.create(getContext())
                            .setTitleAndContent(R.string.sale_spike_price_prompt_title,R.string.sale_spike_price_prompt_text)
                            .setButtonTexts(R.string.dialog_button_cancel,R.string.sale_spike_price_prompt_btn_text)
                            .setRightClickListener(view -> {
                                addToCart(true,position, productModel.getId(), 0, 0, productModel.getTradeclass());
                            })
                            .show();
                } else {
                    addToCart(true,position, productModel.getId(), 0, 0, productModel.getTradeclass());
                }
            }
        });
    }

    /**
     * The first flag picks which list and adapter position refers to: true for the recommended
     * grid, false for the sale list. Without a cached token, the item goes into the local cart
     * table under type PT. A PT entry matching the trade id and paranameid has its count raised by
     * one; otherwise a new entry with count 1 is added. With a token, the cart API is called and
     * the list changes only once the call succeeds. Both paths mark the item "0" (in cart),
     * refresh its row and post CartAddedHolder. Only the API path records an analytics event.
     */
    private void addToCart(boolean recommendAdapter, int position, int tradeId, int paraid,int paranameid,int tradclass) {
        if (TextUtils.isEmpty(CacheUtils.getString("token"))) {
            CartProductBean cartDb = DbOperations.findByKeys(tradeId, "PT",paranameid);
            if (cartDb != null) {
                DbOperations.addEntry(tradeId, tradclass, "PT", cartDb.getProductNum() + 1, paranameid,paraid);
            } else {
                DbOperations.addEntry(tradeId, tradclass, "PT", 1, paranameid,paraid);
            }
            if(recommendAdapter){
                hotTradeProducts.get(position).setIscart("0");
                this.recommendAdapter.notifyItemChanged(position);
            }else{
                tradeProducts.get(position).setIscart("0");
                saleSpikeAdapter.notifyItemChanged(position);
            }
            ToastUtils.showDialogResWithType(getContext(), R.string.toast_add_cart_success, 4);
            // The CartAddedHolder event also reaches this fragment's own notify, which marks every
            // list entry with this trade id, including duplicates across both lists.
            EventBus.getDefault().post(new CartAddedHolder(tradeId));
        } else {
            ApiClient.getApi().addMyCart(JsonBodyFactory.toJsonBody(
                    new AddCartReq(tradeId, paraid,paranameid,tradclass)))
                    .compose(SchedulerTransformers.applySchedulers())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new BaseObserver<BaseModel>(getContext()) {
                @Override
                public void handleData(BaseModel data) {
                    if(recommendAdapter){
                        hotTradeProducts.get(position).setIscart("0");
                        SaleSpikeFragment.this.recommendAdapter.notifyItemChanged(position);
                    }else{
                        tradeProducts.get(position).setIscart("0");
                        saleSpikeAdapter.notifyItemChanged(position);
                    }
                    ToastUtils.showDialogResWithType(getContext(), R.string.toast_add_cart_success, 4);
                    EventBus.getDefault().post(new CartAddedHolder(tradeId));
                    AnalyticsEvents.addToCart(tradeId);
                }
            });
        }
    }

    /**
     * Runs only for guests, that is, when no token is cached. It sets each product's flag from the
     * local cart table: "0" when a PT entry exists for its id, "1" otherwise. Signed-in users keep
     * the flag sent by the server. It changes saleTopData's own lists, so it must run before
     * bindData copies them into the adapter lists.
     */
    private void syncCartStatus() {
        if (CacheUtils.getString("token").isEmpty()) {
            for (ProductModel productModel : saleTopData.getTradeInfoList()) {
                if (isInCart(productModel.getId())) {
                    productModel.setIscart("0"); //"已加入购物车"
                } else {
                    productModel.setIscart("1"); //"加入购物车"
                }
            }
            for (ProductModel productModel : saleTopData.getHotTradeInfoList()) {
                if (isInCart(productModel.getId())) {
                    productModel.setIscart("0"); //"已加入购物车"
                } else {
                    productModel.setIscart("1"); //"加入购物车"
                }
            }
        }
    }

    /**
     * Looks up by trade id and type alone. Unlike the lookup in addToCart, it passes no
     * paranameid.
     */
    private boolean isInCart(int tradeId) {
        CartProductBean productBean = DbOperations.findByCodeAndName(tradeId, "PT");
        return productBean != null;
    }

    /**
     * Returns early until setSaleData has supplied data. Views are left in their layout state in
     * that case.
     */
    private void bindData() {
        if (saleTopData == null) {
            return;
        }
        syncCartStatus();
        SaleTopModel saleTop = saleTopData.getSeckill();
        if (saleTop != null) {
            // Estimates the server's present time from the server's time plus the device time
            // elapsed since the data arrived. Example: currenttime 10,000,000, data set 5,000 ms
            // before binding, starttime 10,060,000. nowTime is then 10,005,000, which is before
            // the start, so a 55,000 ms preheat countdown runs first, followed by one over endtime
            // minus starttime.
            long nowTime = saleTop.getCurrenttime() + (SystemClock.elapsedRealtime() - saleDataSetAt);
            long endTime = saleTop.getEndtime();
            long startTime = saleTop.getStarttime();
            if (nowTime < startTime) {
                tvDateDesc.setText(getString(R.string.up_coming));
                long preheat_time = startTime - nowTime;
                long time = endTime - startTime;
                startCountdown(true, preheat_time, time);
            } else if (nowTime < endTime) {
                tvDateDesc.setText(getString(R.string.on_going));
                startCountdown(false, 0, endTime - nowTime);
            } else {
                // Past the end time, no countdown starts and the clock is set straight to zeros.
                tvDateDesc.setText(getText(R.string.on_going));
                tvHour.setText("00");
                tvMinute.setText("00");
                tvSecond.setText("00");
            }
            ImageLoader.loadUrl(imgBrand, saleTop.getHotBrandName());
            ImageLoader.loadUrl(imgRecommend, saleTop.getHotTradeName());
            //背景颜色
            if (saleTop.getBackgroundcolor() != null && !saleTop.getBackgroundcolor().isEmpty()) {
                try {
                    if (saleTop.getBackgroundcolor().startsWith("#")) {
                        llBg.setBackgroundColor(Color.parseColor(saleTop.getBackgroundcolor()));
                    } else {
                        llBg.setBackgroundColor(Color.parseColor("#" + saleTop.getBackgroundcolor()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //图标url
            saleSpikeAdapter.setOnSaleIconUrl(saleTop.getTradeicon());
            saleSpikeAdapter.setSaleIconUrl(saleTop.getTexticon());
        }
        // 列表
        tradeProducts.clear();
        tradeProducts.addAll(saleTopData.getTradeInfoList());
        saleSpikeAdapter.notifyDataSetChanged();
        // 品牌
        brands.clear();
        brands.addAll(saleTopData.getBrandList());
        hotBrandAdapter.notifyDataSetChanged();
        // 推荐
        hotTradeProducts.clear();
        hotTradeProducts.addAll(saleTopData.getHotTradeInfoList());
        recommendAdapter.notifyDataSetChanged();
    }

    /**
     * Ignores a position past the end of the brand list and a null entry, then opens the product
     * list for that brand.
     */
    private void openBrandList(int position) {
        if (brands.size() > position) {
            BrandModel brandModel = brands.get(position);
            if (brandModel != null) {
                ProductListActivity.start(getContext(), brandModel.getId(), brandModel.getBrandname(), 2);
            }
        }
    }


    /**
     * Only stores the data and when it arrived. It is read when onCreateView calls bindData.
     */
    public void setSaleData(SaleTopData saleTopData) {
        this.saleTopData = saleTopData;
        this.saleDataSetAt = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        // Adds nothing to the base class behaviour.
        super.onVisibilityChanged(isVisibleToUser);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartAddedHolder holder) {
        int tradeId = holder.getProductId();
        for(int position = 0; position < tradeProducts.size(); position++){
            if(tradeProducts.get(position).getId() == tradeId){
                tradeProducts.get(position).setIscart("0");
                saleSpikeAdapter.notifyItemChanged(position);
            }
        }
        for(int position = 0; position < hotTradeProducts.size(); position++){
            if(hotTradeProducts.get(position).getId() == tradeId){
                hotTradeProducts.get(position).setIscart("0");
                recommendAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Order matters: binding fills the view fields, initView needs them to attach adapters, and
     * bindData needs those adapters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale_spike, container, false);
        unbinder = ButterKnife.bind(this, view);


        initView();
        bindData();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields. The countdown callbacks check for that null before they
        // write to the clock.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @OnClick(R.id.fab)
    public void onViewClicked() {
        // Smoothly scrolls the whole page back to the top.
        scrollView.smoothScrollTo(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartRemovedHolder holder) {
        int tradeId = holder.getProductId();
        for(int position = 0; position < tradeProducts.size(); position++){
            if(tradeProducts.get(position).getId() == tradeId){
                tradeProducts.get(position).setIscart("1");
                saleSpikeAdapter.notifyItemChanged(position);
            }
        }
        for(int position = 0; position < hotTradeProducts.size(); position++){
            if(hotTradeProducts.get(position).getId() == tradeId){
                hotTradeProducts.get(position).setIscart("1");
                recommendAdapter.notifyItemChanged(position);
            }
        }
    }
}
