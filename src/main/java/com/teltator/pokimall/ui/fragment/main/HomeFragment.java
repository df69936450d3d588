/*
 * Builds the home screen: a header sized from the screen width, two area tabs in a pager with a
 * SmartTabLayout strip, a search bar, a cart badge and a scan button. The first visible resume
 * lays out the header, creates both tab pages and styles the tabs. refreshData then runs on that
 * resume and on each later one, resetting the bars and, when signed in with no notice dialog
 * showing, fetching order exceptions. EventBus events update the current tab's header colours, the
 * cart badge and the search icon, and the selected tab index survives recreation through saved
 * state.
 */
package com.teltator.pokimall.ui.fragment.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.order.OrderExceptionModel;
import com.teltator.pokimall.event.ColorChangeEvent;
import com.teltator.pokimall.event.OrderExceptionHolder;
import com.teltator.pokimall.event.CartBadgeHolder;
import com.teltator.pokimall.event.SearchIconHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.MainActivity;
import com.teltator.pokimall.ui.activity.SearchActivity;
import com.teltator.pokimall.ui.activity.barcode.QRCodeActivity;
import com.teltator.pokimall.ui.activity.base.BaseActivity;
import com.teltator.pokimall.ui.adapter.TabPagerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.fragment.main.home.HomeAreaFragment;
import com.teltator.pokimall.ui.view.ChangeColorView;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;
import com.teltator.pokimall.ui.view.SingleNoticeDialogWithImage;
import com.teltator.pokimall.utils.ActivityNavigator;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.btn_cart_num)
    TextView btnCartNum;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.tab_viewpager)
    SetTouchScrollViewPager tabViewPager;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_bg_1)
    ImageView imgBg1;
    @BindView(R.id.color_layout)
    ChangeColorView changeColorView;
    private Unbinder unbinder;

    /**
     * Index of the selected tab, set on page selection and restored from saved state;
     * updateTabStyles makes this tab bold.
     */
    private int currentTab;


    private void initView() {

        int screenWidth = DeviceUtils.getScreenWidth();
        imgBg1.getLayoutParams().height = DeviceUtils.dpToPx(96);
        FrameLayout.LayoutParams topFlp = (FrameLayout.LayoutParams) top.getLayoutParams();
        // Pushes the top bar down below the status bar.
        topFlp.topMargin = DeviceUtils.getStatusBarHeight();

        // The header height is the sum of three parts. For example, with screenWidth 1080 and
        // dpToPx giving 3 px per dp: bannerHeight = 167*(1080-60)/367 = 464, squareHeight =
        // 54*((1080-54)/5)/78 = 54*205/78 = 141 (each division truncates), and topPadding = 390,
        // so both background views get 995 px.
        int bannerHeight = 167 * (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(20)) / 367;
        int squareHeight = 54 * ((screenWidth - DeviceUtils.dpToPx(18)) / 5) / 78;
        int topPadding = DeviceUtils.dpToPx(130);

        ViewGroup.LayoutParams imgBgLp = imgBg.getLayoutParams();
        imgBgLp.height = topPadding + bannerHeight + squareHeight;

        ViewGroup.LayoutParams changeColorLp = changeColorView.getLayoutParams();

        changeColorLp.height = topPadding + bannerHeight + squareHeight;
        // Cleared before filling so a repeat initView does not duplicate keys; the order must
        // match the fragments below.
        tabKeys.clear();
        tabKeys.add("BM");
        tabKeys.add("RBXH");

        final List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getResources().getString(R.string.na_stock));
        tabTitles.add(getResources().getString(R.string.japan_stock));

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeAreaFragment.newInstance("BM"));
        fragments.add(HomeAreaFragment.newInstance("RBXH"));
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        tabViewPager.setAdapter(tabPagerAdapter);
        // Keeps both area pages alive while off screen.
        tabViewPager.setOffscreenPageLimit(fragments.size());

        tabViewPager.setScanScroll(false);
        smartTabLayout.setViewPager(tabViewPager);
        // Each page selection stores the index and restyles every tab.
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabStyles(tabTitles);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Styles the tabs once at start, since no page selection fires for the initial page.
        updateTabStyles(tabTitles);

        // Shown only when the cached app_date value equals "0"; the right button opens the app
        // store, and because dismiss on that click is turned off the dialog stays up.
        if (CacheUtils.getString("app_date").equals("0")) {
            SingleNoticeDialogWithImage.create(getContext())
                    .setDismissOnRightClick(false)
                    .setContentResId(R.string.app_update_tip)
                    .setRightTextResId(R.string.app_update_ok)
                    .setRightClickListener(v -> onNoticeConfirmed(v))
                    .show();
        }
    }

    /**
     * 获取异常订单
     */
    private void loadOrderExceptions() {
        String token = CacheUtils.getString("token");
        // Without a token nothing is requested.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        TokenReq tokenReq = new TokenReq();
        // Runs on the schedulers from SchedulerTransformers and is bound until DESTROY, so a reply
        // that arrives after onDestroy is not delivered.
        ApiClient.getApi().getUnreadMessageList(JsonBodyFactory.toJsonBody(tokenReq))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<OrderExceptionModel>>>() {
                    @Override
                    public void handleData(BaseModel<List<OrderExceptionModel>> holder) {
                        List<OrderExceptionModel> exceptions = holder.getData();
                        // An empty or null list, or a null first item, posts nothing; otherwise
                        // only the first exception is posted.
                        if (exceptions == null || exceptions.size() == 0) {
                            return;
                        }
                        OrderExceptionModel model = exceptions.get(0);
                        if (model == null) {
                            return;
                        }
                        EventBus.getDefault().post(new OrderExceptionHolder(model));
                    }
                });
    }

    private void refreshData() {
        // These two steps run even when the activity is gone, before the null check below.
        ActivityNavigator.refresh();
        setDarkImmersiveBar();

        // The cast needs the host to be MainActivity; a null activity casts without error and
        // returns below.
        BaseActivity activity = (MainActivity) getActivity();
        if (activity == null) {
            return;
        }
        // Order exceptions are fetched only when no notice dialog is showing.
        if (activity.getNoticeDialog() == null || !activity.getNoticeDialog().isShowing()) {
            loadOrderExceptions();
        }
    }

    private void onNoticeConfirmed(View view) {
        DeviceUtils.openAppStore(getActivity());
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Area keys in tab order; notify(ColorChangeEvent) matches an event's key against the key at
     * the pager's current position.
     */
    private List<String> tabKeys = new ArrayList<>();

    private void updateTabStyles(List<String> tabTitles) {
        // An empty list leaves the tab styles unchanged.
        if (tabTitles.size() == 0) {
            return;
        }
        // Resets every tab to 14sp normal first, then the tab at currentTab becomes 15sp bold; tab
        // views that are not TextViews are left alone.
        for (int i = 0; i < tabTitles.size(); i++) {

            View tabView = smartTabLayout.getTabAt(i);
            if (tabView instanceof TextView) {
                TextView textView = ((TextView) tabView);
                textView.setTextSize(14);
                textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
        }

        View tabView = smartTabLayout.getTabAt(currentTab);
        if (tabView instanceof TextView) {
            TextView textView = ((TextView) tabView);
            textView.setTextSize(15);
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // initView needs the bound views, which exist because dispatchVisibility skips calls while
        // getView is null.
        initView();
        refreshData();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(ColorChangeEvent event) {
        String colorKey = event.getKey();
        // Reads the pager's item rather than the field, so colours follow the page on screen; for
        // example, with page 1 shown, only an event keyed "RBXH" changes the header.
        int currentTab = tabViewPager.getCurrentItem();
        // The size check also drops events that arrive before initView has filled tabKeys.
        if (tabKeys != null && tabKeys.size() > currentTab && tabKeys.get(currentTab).equals(colorKey)) {
            ImageLoader.loadUrl(imgBg, event.getBgImage());
            ImageLoader.loadUrl(imgBg1, event.getBgImage1());
            changeColorView.setPaintColor(event.getColor());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        FontUtils.applyDefaultFont(tvSearch);
        if (savedInstanceState != null) {
            // Restores the tab index written in onSaveInstanceState; the default is 0.
            currentTab = savedInstanceState.getInt("current_select", 0);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so it becomes part of the saved state.
        outState.putInt("current_select", currentTab);
        super.onSaveInstanceState(outState);
    }

    /**
     * HomeFragment_ViewBinding attaches this handler to btn_scanning, btn_search and avatar_view.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.avatar_view:
                ActivityNavigator.navigate(getContext());
                break;
            case R.id.btn_scanning:
                // IntentIntegrator starts the scan from the host activity, so the result is
                // delivered to the activity's onActivityResult, not to this fragment.
                new com.google.zxing.integration.android.IntentIntegrator(getActivity())
                        .setCaptureActivity(QRCodeActivity.class)
                        .initiateScan();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartBadgeHolder holder) {
        int count = holder.getCount();
        // For example, a count of 150 shows "99", 5 shows "5", and 0 or below hides the badge.
        if (count > 0) {
            if (count > 99) {
                btnCartNum.setText("99");
            } else {
                btnCartNum.setText(count + "");
            }
            btnCartNum.setVisibility(View.VISIBLE);
        } else {
            btnCartNum.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(SearchIconHolder holder) {
        ImageLoader.loadUrl(imgSearch, holder.getImageUrl());
    }
}
