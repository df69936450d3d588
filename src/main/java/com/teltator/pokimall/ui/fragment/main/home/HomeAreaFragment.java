/*
 * Fetches one area's home-page data from the API and flattens it into an ordered list of HomeData2
 * rows, which a two-column grid displays. Product rows of type 3 take one column, and every other
 * known row type spans both. Becoming visible and scrolling post ColorChangeEvent and
 * SearchIconHolder events that carry the backgrounds from the last response: white while the list
 * is at its top, the primary color otherwise. The @Subscribe methods reload on a country change,
 * flip a product's cart flag when it is added or removed, and drive a coupon dialog that only area
 * "BM" loads and shows. onFirstVisible reads the area argument and builds the grid, adapter and
 * decoration that every load callback writes into, so loading code depends on it having run.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.android.FragmentEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.bean.request.HomeInfoReq;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.coupon.CouponModel;
import com.teltator.pokimall.bean.response.home.BannerModel;
import com.teltator.pokimall.bean.response.home.HomeData;
import com.teltator.pokimall.bean.response.home.HomeGroup;
import com.teltator.pokimall.bean.response.home.HomeProduct;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.bean.response.sort.BrandModel;
import com.teltator.pokimall.bean.response.sort.SortModel;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.event.ColorChangeEvent;
import com.teltator.pokimall.event.CountryChangedEvent;
import com.teltator.pokimall.event.message.CouponNoticeEvent;
import com.teltator.pokimall.event.CartAddedHolder;
import com.teltator.pokimall.event.AmountHolder;
import com.teltator.pokimall.event.LoginHolder;
import com.teltator.pokimall.event.CartRemovedHolder;
import com.teltator.pokimall.event.SearchIconHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.ui.activity.CouponActivity;
import com.teltator.pokimall.ui.activity.LoginActivity;
import com.teltator.pokimall.ui.adapter.home.HomeMultiTypeAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.CouponNoticeDialog;
import com.teltator.pokimall.ui.view.GridSpacingItemDecoration;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.database.DbOperations;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One home tab for a single area. It builds a flat list of HomeData2 rows for a 2-column grid and
 * posts color and search-background events when it becomes visible or scrolls. The coupon dialog
 * is used only for area "BM".
 */
public class HomeAreaFragment extends BaseFragment {

    /**
     * Area code read from the "area" argument. It is sent in HomeInfoReq, copied into every row,
     * passed with each ColorChangeEvent, and compared with "BM" to gate coupon handling.
     */
    private String area;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.item_recycler)
    RecyclerView recyclerView;
    private HomeMultiTypeAdapter adapter;
    private GridSpacingItemDecoration spacingDecoration;
    /**
     * Last successful response. While it is null, becoming visible triggers a load (unless the
     * cached "app_date" value is "0"), so a tab that has loaded is not fetched again on each
     * visit.
     */
    private HomeData homeData;
    Unbinder unbinder;
    /**
     * Empty until the first successful load, then replaced by each response. Together with
     * backGround3, it rides along on every ColorChangeEvent this fragment posts.
     */
    private String backGround1 = "";
    private String backGround3 = "";
    private String searchBackground = "";
    /**
     * Records whether the list was at its top at the last scroll callback, so a tab coming back
     * into view reposts the matching color.
     */
    private boolean atTop = true;
    /**
     * Backing list shared with the adapter by reference. The load callback clears and refills it
     * in place and then notifies the adapter, and spanSizeFor and the cart handlers index into it,
     * so it has to stay the same list object.
     */
    private List<HomeData2> items = new ArrayList<>();
    /**
     * 优惠券 Dialog
     */
    private CouponNoticeDialog couponDialog;
    /**
     * 当前优惠券
     */
    private CouponModel coupon;
    /**
     * Last amount received through AmountHolder. The coupon dialog is shown, and coupons are
     * reloaded on login, only while this is 0, its starting value.
     */
    private int couponStatus = 0;

    @BindView(R.id.img_temp)
    ImageView imgTemp;

    /**
     * Stores the area under the "area" key, which readArguments reads back only once the fragment
     * first becomes visible.
     */
    public static HomeAreaFragment newInstance(String area) {
        HomeAreaFragment fragment = new HomeAreaFragment();
        Bundle args = new Bundle();
        args.putString("area", area);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 读取fragment参数
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            area = args.getString("area");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_area,container,false);
        // Binding fills refreshLayout, recyclerView and imgTemp; onDestroyView releases it through
        // unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView ;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The order matters: readArguments sets area before initView and loadCouponsForArea use
        // it, and initView creates the adapter and decoration that a load's callback writes to.
        readArguments();
        initView();

        loadCouponsForArea();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (isVisible){
            // Reposted on every show, so the most recently posted values are the ones from this
            // tab's last load.
            EventBus.getDefault().post(new SearchIconHolder(searchBackground));
            if (atTop) {
                EventBus.getDefault().post(new ColorChangeEvent(R.color.white, area, backGround1, backGround3));
            } else {
                EventBus.getDefault().post(new ColorChangeEvent(R.color.colorPrimary, area, backGround1, backGround3));
            }
            // Loads only when nothing has loaded yet and the cached "app_date" string is not "0".
            // A pull-to-refresh or a CountryChangedEvent reloads regardless of either condition.
            if (homeData == null && !(CacheUtils.getString("app_date").equals("0")) ){
                loadHomeData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null){
            unbinder.unbind();
        }
    }

    private void initView() {
        // Starts the refresh spinner. The listener wired next calls loadHomeData on pull, and each
        // of the three load callbacks (model failure, data, error) calls finishRefresh to stop it.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Load-more is off because the whole list comes from one request.
        refreshLayout.setEnableLoadMore(false);
        // The decoration receives items.size() at creation, which is 0 here since items starts
        // empty. Each successful load later corrects it through setHeaderCount.
        spacingDecoration = new GridSpacingItemDecoration(getContext(), 2, items.size(), 10.0F);
        recyclerView.addItemDecoration(spacingDecoration);
        //设置布局管理器为2列，垂直方向
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeMultiTypeAdapter(items);
        adapter.setGridSpanSizeLookup(this::spanSizeFor);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is true while content can still scroll upward, meaning
                // the list is not at its top. An event is posted on every scroll callback, not
                // only when atTop changes.
                if (recyclerView.canScrollVertically(-1)) {
                    atTop = false;
                    EventBus.getDefault().post(new ColorChangeEvent(R.color.colorPrimary, area, backGround1, backGround3));
                } else {
                    atTop = true;
                    EventBus.getDefault().post(new ColorChangeEvent(R.color.white, area, backGround1, backGround3));
                }
            }
        });
    }

    private void onRefresh(final com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        loadHomeData();
    }

    /**
     * 加载页面内容.
     */
    private void loadHomeData() {
        // Bound to the fragment's DESTROY event, so callbacks stop after destruction. Between
        // onDestroyView and DESTROY the ButterKnife fields may already be unbound, which is why
        // refreshLayout is null-checked in every callback.
        ApiClient.getApi()
                .getHomeInfo(JsonBodyFactory.toJsonBody(new HomeInfoReq(area)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<HomeData>>() {
                    @Override
                    public void onModelFail(BaseModel baseModel) {
                        super.onModelFail(baseModel);
                        if (refreshLayout != null){
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void handleData(BaseModel<HomeData> model) {
                        if (refreshLayout != null){
                            refreshLayout.finishRefresh();
                        }
                        // Overwritten even with null, so a response without data leaves homeData
                        // null and the next visibility change loads again.
                        homeData = model.getData();
                        if (homeData != null) {
                            // Current time at the moment the response is handled, passed to the
                            // flash-sale row as its timestamp.
                            long expireDate = System.currentTimeMillis();
                            backGround1 = homeData.getBackGround1();
                            backGround3 = homeData.getBackGround3();
                            EventBus.getDefault().post(new ColorChangeEvent(R.color.white, area, backGround1, backGround3));
                            searchBackground = homeData.getSearchbackGround();
                            EventBus.getDefault().post(new SearchIconHolder(searchBackground));
                            // Rows are rebuilt from scratch on each load, and the order they are
                            // added below is the order shown: banner, icons, ad rows 4/5/6, three
                            // type-7 rows, flash sale, ad 9, categories, one row per category
                            // group, the brand group, the recommend title, then products.
                            items.clear();
                            //1轮播图
                            HomeData2 banner = new HomeData2(1, area);
                            banner.setHomeBanners(homeData.getBanners());
                            items.add(banner);

                            //2图标
                            HomeData2 icon = new HomeData2(2, area);
                            icon.setBannerSorts(homeData.getIcons());
                            items.add(icon);

                            //4商品广告位
                            HomeData2 ad4 = new HomeData2(4, area);
                            ad4.setBanners(homeData.getAdvertises());
                            ad4.setTitle(homeData.getBackGround2());
                            items.add(ad4);

                            //5商品广告位
                            HomeData2 ad5 = new HomeData2(5, area);
                            ad5.setBanners(homeData.getAdvertises());
                            items.add(ad5);

                            //6商品广告位
                            HomeData2 ad6 = new HomeData2(6, area);
                            ad6.setBanners(homeData.getAdvertises());
                            ad6.setSaleTops(homeData.getSaleOuts());
                            ad6.setSubtitle(homeData.getSalecolor());
                            items.add(ad6);

                            //7商品广告位
                            HomeData2 ad7 = new HomeData2(7, area);
                            // ad8 and ad11 use type 7 as well, the same as ad7 and the title row.
                            // They differ only in total, page number and banner.
                            HomeData2 ad8 = new HomeData2(7, area);
                            HomeData2 ad11 = new HomeData2(7, area);
                            // Each advertise whose type is "7", "8" or "11" becomes that row's
                            // banner, and when several share a type the last one wins. A type
                            // missing from the list leaves its row without a banner, but the row
                            // is still added.
                            for (BannerModel advertise: homeData.getAdvertises()) {
                                switch (advertise.getType()){
                                    case "7":
                                        ad7.setTotal(28);
                                        ad7.setPageNum(7);
                                        ad7.setBanner(advertise);
                                        break;
                                    // Example: an advertise of type "8" sets ad8 to total 95 and
                                    // page number 5. ad8 is added after ad11, so it appears third
                                    // of the three.
                                    case "8":
                                        ad8.setTotal(95);
                                        ad8.setPageNum(5);
                                        ad8.setBanner(advertise);
                                        break;
                                    case "11":
                                        ad11.setTotal(45);
                                        ad11.setPageNum(20);
                                        ad11.setBanner(advertise);
                                        break;
                                }
                            }
                            items.add(ad7);
                            items.add(ad11);
                            items.add(ad8);

                            //8秒杀
                            HomeData2 ad9 = new HomeData2(8, area);
                            ad9.setBanners(homeData.getAdvertises());
                            ad9.setTimestamp(expireDate);
                            ad9.setImageUrl(homeData.getSeckillbackgroundcolor());
                            ad9.setLinkUrl(homeData.getSeckilllinecolor());
                            ad9.setLabel(homeData.getSeckfontcolor());
                            items.add(ad9);

                            //9商品广告位
                            HomeData2 ad10 = new HomeData2(9, area);
                            ad10.setBanners(homeData.getAdvertises());
                            items.add(ad10);

                            //10商品分类
                            HomeData2 category = new HomeData2(10, area);
                            category.setSorts(homeData.getTradeCategories());
                            items.add(category);

                            //11分类楼层
                            for (HomeGroup group: homeData.getCateParms()) {
                                HomeData2 oldGroup = new HomeData2(11, area);
                                oldGroup.setGroup(group);
                                items.add(oldGroup);
                            }

                            //11品牌楼层
                            HomeData2 newGroup = new HomeData2(11, area);
                            // The brand floor reuses the type-11 layout with a group assembled
                            // locally from brands and advertises.
                            newGroup.setGroup(buildBrandGroup(homeData.getBrands(), homeData.getAdvertises()));
                            items.add(newGroup);

                            //推荐标题
                            HomeData2 title = new HomeData2(7, area);
                            title.setTotal(30);
                            title.setPageNum(14);
                            title.setBanner(new BannerModel(homeData.getHomeRecommend().getName()));
                            items.add(title);
                            // Receives the count of all rows before the products. With 2 category
                            // groups, for example, that is 15: banner, icon, three ad rows, three
                            // type-7 rows, flash sale, ad 9, categories, 2 groups, brand, title.
                            spacingDecoration.setHeaderCount(items.size());

                            //商品列表
                            for (ProductModel productModel: homeData.getHomeRecommend().getTradeInfoList()) {
                                // The cart code below treats rows of type 3 that carry a product
                                // as product rows, and spanSizeFor gives those one column each.
                                items.add(new HomeData2(area, productModel));
                            }

                            // Flags are set before notifyDataSetChanged so the first bind already
                            // shows them.
                            refreshCartFlags();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout != null){
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 未登录时根据本地购物车刷新商品的购物车标记.
     */
    private void refreshCartFlags() {
        // With a token present, the flags from the server response are left untouched. Only
        // signed-out users get flags from the local database.
        if (!CacheUtils.getString("token").isEmpty()){
            return;
        }
        for (HomeData2 item: items) {
            if (item == null || item.getType() != 3){
                continue;
            }
            ProductModel p = item.getProduct();
            if (p == null){
                continue;
            }
            // The values are inverted from what one might expect: "0" marks a product found in the
            // local cart and "1" one not found. The add and remove handlers use the same
            // convention.
            if (isInCart(p.getId())){
                p.setIscart("0");
            } else {
                p.setIscart("1");
            }
        }
    }

    private boolean isInCart(int productId) {
        // A product counts as in the cart when a local record exists for its id under the name
        // "PT".
        return DbOperations.findByCodeAndName(productId, "PT") != null;
    }

    /**
     * 确定当前item占的span, 用于Grid布局.
     *
     * @param gridLayoutManager gridLayoutManager
     * @param spanCount 未使用
     * @param position item位置
     * @return 当前item占的span
     */
    private int spanSizeFor(GridLayoutManager gridLayoutManager, int spanCount, int position) {
        // Header and section rows (types 1, 2 and 4 to 11) fill both columns, and product rows
        // (type 3) fill one so two sit side by side. Any other type falls through to 0.
        int itemType = items.get(position).getType();
        switch (itemType) {
            case 2:
            case 1:
            case 10:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
                return 2;
            case 3:
                return 1;
        }
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CountryChangedEvent event) {
        // A country change reloads the page content only; coupon state is left as it is.
        loadHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartAddedHolder holder) {
        int productId = holder.getProductId();
        for (int i = 0; i < items.size(); i++) {
            HomeData2 item = items.get(i);
            if (item == null || item.getType() != 3){
                continue;
            }
            ProductModel p = item.getProduct();
            if (p == null){
                continue;
            }
            // Only the first matching product row is updated and redrawn; if the same product
            // appears again further down, those rows keep their old flag.
            if (p.getId() == productId) {
                p.setIscart("0");
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * The reverse of the CartAddedHolder handler: sets iscart to "1" on the first product whose id
     * matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartRemovedHolder holder) {
        int productId = holder.getProductId();
        for (int i = 0; i < items.size(); i++) {
            HomeData2 item = items.get(i);
            if (item == null || item.getType() != 3){
                continue;
            }
            ProductModel p = item.getProduct();
            if (p == null){
                continue;
            }
            if (p.getId() == productId) {
                p.setIscart("1");
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 重新加载优惠券信息
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginHolder event) {
        // Reloads coupons after login only for "BM" and only while couponStatus is 0.
        if (area.equals("BM") && couponStatus == 0) {
            loadCoupons();
        }
    }

    /**
     * 更新弹窗状态, 为0时显示优惠券弹框
     * @param event 状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(AmountHolder event) {
        if (area.equals("BM")) {
            // The amount is stored before the check, so a nonzero amount blocks later dialogs from
            // LoginHolder, CouponNoticeEvent and showCouponDialog itself until a 0 arrives.
            couponStatus = event.getAmount();
            if (couponStatus == 0) {
                showCouponDialog();
            }
        }
    }

    /**
     * 状态为0时显示优惠券弹框
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CouponNoticeEvent event) {
        if (area.equals("BM") && couponStatus == 0) {
            showCouponDialog();
        }
    }

    /**
     * Builds a category-like group titled with the brand string. Advertise type "2" supplies the
     * main image and its link fields, and type "12" supplies the title image and its link fields,
     * with later matches overwriting earlier ones. addTitle comes from whichever of the two
     * matched last. Each brand becomes a HomeProduct of its name and info, in input order.
     */
    private HomeGroup buildBrandGroup(List<BrandModel> brands, List<BannerModel> banners) {
        HomeGroup group = new HomeGroup();
        SortModel sort = new SortModel();
        sort.setClassify(getString(R.string.brand));
        for (BannerModel advertise: banners) {
            if (advertise.getType().equals("2")) {
                sort.setHomeimage(advertise.getImage());
                sort.setHomeimageaddway(advertise.getAddway());
                sort.setHomeimageaddid(advertise.getAddid());
                sort.setAddTitle(advertise.getAddTitle());
            }
            if (advertise.getType().equals("12")) {
                sort.setHometitleimage(advertise.getImage());
                sort.setHometitleaddway(advertise.getAddway());
                sort.setHometitleaddid(advertise.getAddid());
                sort.setAddTitle(advertise.getAddTitle());
            }
        }
        group.setTradeCategory(sort);
        List<HomeProduct> list = new ArrayList<>();
        for (BrandModel brand: brands) {
            HomeProduct tmp = new HomeProduct(brand.getBrandname(), brand.getBrandinfo());
            list.add(tmp);
        }
        group.setTradeInfoList(list);
        return group;
    }

    /**
     * 判定当前区域是否需要加载优惠券
     */
    private void loadCouponsForArea() {
        // 仅限BM区
        if (area.equals("BM")) {
            loadCoupons();
        }
    }

    /**
     * 加载优惠券信息
     */
    private void loadCoupons() {
        ApiClient.getApi()
                .queryCoupons(JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<CouponModel>>>() {
                    @Override
                    public void handleData(BaseModel<List<CouponModel>> model) {
                        //取得最后一个优惠券信息
                        for (CouponModel tmp: model.getData()) {
                            // With an empty list, coupon keeps its previous value; if that is
                            // null, showCouponDialog returns without doing anything.
                            coupon = tmp;
                        }
                        showCouponDialog();
                    }
                });
    }

    /**
     * 显示优惠券弹框
     */
    private void showCouponDialog() {
        // Each of these guards ends the call: no coupon, no attached context, or a dialog already
        // showing.
        if (coupon == null) {
            return;
        }
        //check context
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A new dialog is built on every call unless one is already showing.
        if (couponDialog != null && couponDialog.isShowing()) {
            return;
        }
        // Both listeners dismiss the dialog and clear couponDialog, so the next call builds a
        // fresh one.
        couponDialog = CouponNoticeDialog.create(context)
                .setDismissOnClick(true)
                .setCoupon(coupon)
                .setCancelListener(this::onCouponDialogCancel)
                .setConfirmListener(this::onCouponDialogConfirm);
        // A dialog is still built when couponStatus is nonzero, but it is shown only when the
        // status is 0.
        if (getContext() != null && couponDialog != null &&
                !couponDialog.isShowing() && couponStatus == 0) {
            couponDialog.show();
        }
    }

    /**
     *  关闭优惠券弹框
     */
    private void onCouponDialogCancel(View view) {
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss();
            couponDialog = null;
        }
        // Clearing coupon means showCouponDialog does nothing until loadCoupons fetches a coupon
        // again.
        coupon = null;
    }

    /**
     *  优惠券领取操作
     */
    private void onCouponDialogConfirm(View view) {
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.dismiss();
            couponDialog = null;
        }
        // A signed-out user is sent to login and coupon is kept, so the dialog can appear again
        // later, for example after a LoginHolder event reloads coupons.
        if (TextUtils.isEmpty(CacheUtils.getString("token"))){
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        //清空当前优惠券
        coupon = null;
        //跳转到优惠券页面
        startActivity(new Intent(getContext(), CouponActivity.class));
    }
}
