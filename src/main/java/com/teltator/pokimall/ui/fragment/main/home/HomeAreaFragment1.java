/*
 * Shows one area's home page tab. It reads an area code from its arguments, loads home data
 * through the API and hands each part of it to five child fragments looked up in initView. It also
 * posts EventBus events that set the title bar and search icon colours from the scroll position
 * and the loaded backgrounds. For area "BM" it fetches coupons and shows the first one in a notice
 * dialog, which is allowed only while couponStatus and couponIndex are both 0. View fields are
 * bound in onCreateView and nulled in onDestroyView, and handleData uses the child fragments, so
 * initView must run before any home-data response arrives.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.android.FragmentEvent;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.HomeInfoReq;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.coupon.CouponModel;
import com.teltator.pokimall.bean.response.home.HomeData;
import com.teltator.pokimall.event.AmountHolder;
import com.teltator.pokimall.event.ColorChangeEvent;
import com.teltator.pokimall.event.message.CouponNoticeEvent;
import com.teltator.pokimall.event.CountryChangedEvent;
import com.teltator.pokimall.event.LoginHolder;
import com.teltator.pokimall.event.SearchIconHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.CouponActivity;
import com.teltator.pokimall.ui.activity.LoginActivity;
import com.teltator.pokimall.ui.adapter.PlaceholderRecyclerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.CouponNoticeDialog;
import com.teltator.pokimall.ui.view.ObservableScrollView;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeAreaFragment1 extends BaseFragment {
    @BindView(R.id.homeRefreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.blankRecyclerView)
    RecyclerView blankRecyclerView;

    /**
     * Looked up by id in initView and null until then; handleData calls them without a null check.
     */
    private ChildBannerFragment childBannerFragment;
    private ChildSortFragment childSortFragment;
    private ChildAdFragment childAdFragment;
    private ChildGroupProductFragment childGroupProductFragment;
    private ChildRecommendFragment childRecommendFragment;

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    @BindView(R.id.img_temp)
    ImageView imgTemp;

    private CouponNoticeDialog couponDialog;

    Unbinder unbinder;

    /**
     * Must be non-null before onFirstVisible goes past readArguments, because the coupon checks and
     * event handlers call area.equals.
     */
    private String area;
    /**
     * Backgrounds from the last home response; they start empty so colour events sent before any
     * data carry empty strings rather than null.
     */
    private String background1 = "";
    private String background3 = "";
    private String searchBackground = "";
    /**
     * Last vertical scroll offset, kept so onVisibilityChanged can repost the matching title
     * colour when the tab is shown again.
     */
    private int scrollY = 0;

    /**
     * Coupons from the last queryCoupons response, emptied and refilled each time; couponIndex
     * counts notices acted on since then, and only index 0 gets a dialog.
     */
    private List<CouponModel> coupons = new ArrayList<>();
    private int couponIndex = 0;
    /**
     * Amount from the last AmountHolder event; 0, which is also the default before any event, is
     * the only value that allows the coupon dialog.
     */
    private int couponStatus;

    /**
     * Null until a response carries data; while it is null, showing the tab tries the load again.
     */
    private HomeData homeData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.area_home_fragment, container, false);
        // ButterKnife fills the @BindView fields by id; the Unbinder is kept so onDestroyView can
        // null them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are cleared here while the fragment itself can live on, which is why the
        // network callbacks test refreshLayout for null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // area is set first because initView and checkCouponLoad both read it.
        readArguments();
        initView();
        checkCouponLoad();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {

            // Each time the tab is shown, its search background and a title colour that matches
            // scrollY are reposted; for example, scrollY 40 gives orange and 0 gives transparent.
            EventBus.getDefault().post(new SearchIconHolder(searchBackground));

            if (scrollY > 0) {
                EventBus.getDefault().post(new ColorChangeEvent(R.color.orange_ff6600, area, background1, background3));
            } else {
                EventBus.getDefault().post(new ColorChangeEvent(R.color.transparent, area, background1, background3));
            }
            // Retries a load that produced no data, unless the cached "app_date" value is "0".
            if (homeData == null && !CacheUtils.getString("app_date").equals("0"))
                loadHomeData();
        } else {
            // A dialog left open while the tab is hidden is dismissed and dropped; a later
            // CouponNoticeEvent or AmountHolder of 0 can build a new one, provided couponIndex is
            // still 0.
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.dismiss();
                couponDialog = null;
            }
        }
    }

    /**
     * Reloads home data for the current area; the reply replaces every section and resets the
     * title colour.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CountryChangedEvent event) {
        loadHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginHolder loginHolder) {
        if (area.equals("BM") && couponStatus == 0) {
            loadCoupons();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(AmountHolder amountHolder) {
        if (area.equals("BM")) {
            couponStatus = amountHolder.getAmount();
            if (couponStatus == 0) {
                showCouponDialog();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CouponNoticeEvent event) {
        if (area.equals("BM") && couponStatus == 0) {
            showCouponDialog();
        }
    }

    private void loadHomeData() {
        // bindUntilEvent(DESTROY) drops the callbacks once the fragment is destroyed, but the view
        // can be gone sooner, hence the null checks on refreshLayout in every callback.
        ApiClient.getApi()
                .getHomeInfo(JsonBodyFactory.toJsonBody(new HomeInfoReq(area)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<HomeData>>() {
                    @Override
                    public void onModelFail(BaseModel errorModel) {
                        super.onModelFail(errorModel);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void handleData(BaseModel<HomeData> body) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // A response with null data still replaces homeData, leaving it null so
                        // that the next time the tab is shown the load is retried.
                        homeData = body.getData();
                        if (homeData != null) {
                            background1 = homeData.getBackGround1();
                            background3 = homeData.getBackGround3();
                            // The title goes back to transparent with the new backgrounds,
                            // whatever the current scroll position.
                            EventBus.getDefault().post(new ColorChangeEvent(R.color.transparent, area, background1, background3));
                            searchBackground = homeData.getSearchbackGround();
                            EventBus.getDefault().post(new SearchIconHolder(searchBackground));
                            // Each child fragment gets its own slice; getAdvertises goes to both
                            // the ad section and the group-product section.
                            childBannerFragment.setBannerData(area, homeData.getBanners(), homeData.getIcons());
                            childSortFragment.setSortData(homeData.getTradeCategories());
                            childAdFragment.setData(area, homeData.getAdvertises(), homeData.getSaleOuts(), homeData.getBackGround2(),
                                    homeData.getSalecolor(), homeData.getSeckillbackgroundcolor(), homeData.getSeckilllinecolor(), homeData.getSeckfontcolor());
                            childRecommendFragment.setRecommendData(homeData.getHomeRecommend());
                            childGroupProductFragment.setGroupData(area, homeData.getCateParms(), homeData.getBrands(), homeData.getAdvertises());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh();
                    }
                });
    }

    private void readArguments() {
        // With no arguments, area stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            area = bundle.getString("area");
        }
    }

    private void initView() {
        setupBlankList();
        // The refresh started here is reported to the listener set on the next line, which calls
        // loadHomeData for the first load.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setEnableLoadMore(false);
        childBannerFragment = (ChildBannerFragment) getChildFragmentManager().findFragmentById(R.id.banner_fragment);
        childSortFragment = (ChildSortFragment) getChildFragmentManager().findFragmentById(R.id.sort_fragment);
        childAdFragment = (ChildAdFragment) getChildFragmentManager().findFragmentById(R.id.ad_fragment);
        childGroupProductFragment = (ChildGroupProductFragment) getChildFragmentManager().findFragmentById(R.id.group_product_fragment);
        childRecommendFragment = (ChildRecommendFragment) getChildFragmentManager().findFragmentById(R.id.recommend_fragment);
        // The cast selects the NestedScrollView listener type; the lambda just forwards to
        // onScrollChanged.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        // Image requests are paused while scrolling and resumed when it stops
        scrollView.setOnScrollStatusListener(new ObservableScrollView.ScrollStatusListener() {
            @Override
            public void onScrollStopped() {
                // Glide.with can throw for a context whose activity is gone, so both calls are
                // wrapped and failures are only printed.
                try {
                    if (getContext() != null)
                        Glide.with(getContext()).resumeRequests();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolling() {
                try {
                    if (getContext() != null)
                        Glide.with(getContext()).pauseRequests();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void setupBlankList() {
        blankRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PlaceholderRecyclerAdapter adapter = new PlaceholderRecyclerAdapter(getContext());
        blankRecyclerView.setAdapter(adapter);
    }

    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadHomeData();
    }

    // Tells the title bar which colour to use depending on whether the page is scrolled away from the top
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // this. is needed because the parameter has the same name as the field.
        this.scrollY = scrollY;
        if (scrollY > 0) {
            // Orange is posted only when leaving the top: 0→5 posts it, 5→12 posts nothing, and
            // any move that ends at 0, even 0→0, posts transparent.
            if (oldScrollY == 0) {
                EventBus.getDefault().post(new ColorChangeEvent(R.color.orange_ff6600, area, background1, background3));
            }

        } else {
            EventBus.getDefault().post(new ColorChangeEvent(R.color.transparent, area, background1, background3));
        }
    }

    private void checkCouponLoad() {
        // Coupons are queried only for area BM; the LoginHolder handler applies the same check.
        if (area.equals("BM")) {
            loadCoupons();
        }
    }

    private void loadCoupons() {
        ApiClient.getApi()
                .queryCoupons(JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<CouponModel>>>() {
                    @Override
                    public void handleData(BaseModel<List<CouponModel>> couponList) {
                        // The list is replaced and the index reset, so the first coupon of the new
                        // list becomes eligible for the dialog.
                        coupons.clear();
                        coupons.addAll(couponList.getData());
                        couponIndex = 0;
                        showCouponDialog();
                    }
                });
    }

    // Shows the first coupon notice once its poster image has loaded
    private void showCouponDialog() {
        // Only index 0 passes. With 3 coupons, index 0 shows coupons[0]; after a confirm moves the
        // index to 1, later calls do nothing until loadCoupons resets it. An empty list shows
        // nothing.
        if (coupons.size() > couponIndex && couponIndex == 0) {
            CouponModel coupon = coupons.get(couponIndex);
            if (coupon != null) {
                // The dialog is built only after the poster has loaded into imgTemp; a failed load
                // shows nothing.
                ImageLoader.loadUrlWithCallback(imgTemp, coupon.getFposterpic(), new ImageLoader.LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        // The image load is asynchronous, so by now the fragment may be detached
                        // or a dialog may already be open; in both cases nothing is shown.
                        Context context = getContext();
                        if (context == null)
                            return;
                        if (couponDialog != null && couponDialog.isShowing())
                            return;
                        couponDialog = CouponNoticeDialog.create(context)
                                .setDismissOnClick(true)
                                .setCoupon(coupons.get(couponIndex))
                                .setConfirmListener(view -> {
                                    skipCoupon(view);
                                }).setCancelListener(view -> {
                                    openCoupons(view);
                                });
                        // couponStatus is checked again because an AmountHolder event may have
                        // changed it during the image load.
                        if (getContext() != null && couponDialog != null && !couponDialog.isShowing() && couponStatus == 0) {
                            couponDialog.show();
                        }
                    }

                    @Override
                    public void onLoadFailed() {
                    }
                });
            }

        }
    }

    private void openCoupons(View view) {
        // With a non-empty cached token, the coupon page opens and couponIndex advances. Otherwise
        // the dialog is closed and login starts without advancing, and a LoginHolder event can
        // later reload the coupons.
        if (!TextUtils.isEmpty(CacheUtils.getString("token"))) {
            startActivity(new Intent(getContext(), CouponActivity.class));
            couponIndex++;
        } else {
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.dismiss();
                couponDialog = null;
            }
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    private void skipCoupon(View view) {
        // Moving past 0 stops showCouponDialog from showing any further notice until the next
        // loadCoupons.
        couponIndex++;
    }
}
