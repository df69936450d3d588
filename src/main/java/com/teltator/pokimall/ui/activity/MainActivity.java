/*
 * onCreate binds the views, puts the five fragments into the pager, shows the tab from the "tab"
 * extra, opens any deep link, asks for the cart count and fetches the launch ad. selectTab is the
 * one place that moves the pager and repaints the bottom bar, and buttons, restored state, new
 * intents and bus events all go through it. When the activity is reused, new tabs and deep links
 * arrive through onNewIntent. The cart badge takes two steps: a CartCountHolder is turned into a
 * CartBadgeHolder carrying RuntimeFlags.cartCount, which then shows or hides tvCircle.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.launchAd.LaunchAdBean;
import com.teltator.pokimall.bean.response.launchAd.LaunchAdData;
import com.teltator.pokimall.config.RuntimeFlags;
import com.teltator.pokimall.event.CartCountHolder;
import com.teltator.pokimall.event.LogoutEvent;
import com.teltator.pokimall.event.UserInvalidEvent;
import com.teltator.pokimall.event.BackToShopEvent;
import com.teltator.pokimall.event.CartBadgeHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseActivity;
import com.teltator.pokimall.ui.adapter.TabPagerAdapter;
import com.teltator.pokimall.ui.fragment.main.CartFragment;
import com.teltator.pokimall.ui.fragment.main.HomeFragment;
import com.teltator.pokimall.ui.fragment.main.MessageFragment;
import com.teltator.pokimall.ui.fragment.main.MineFragment;
import com.teltator.pokimall.ui.fragment.main.SortFragment;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;
import com.teltator.pokimall.utils.ActivityNavigator;
import com.teltator.pokimall.utils.ApkDownloader;
import com.teltator.pokimall.utils.CacheUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The five main tabs (home, categories, messages, cart, mine) in one pager, switched by the bottom
 * bar. The int extra "tab" picks a tab; "productId"/"sortId" open a deep link once the tabs exist.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.img_main_bottom_1)
    ImageView imgMainBottom1;
    @BindView(R.id.img_main_bottom_2)
    ImageView imgMainBottom2;
    @BindView(R.id.img_main_bottom_3)
    ImageView imgMainBottom3;
    @BindView(R.id.img_main_bottom_4)
    ImageView imgMainBottom4;
    @BindView(R.id.img_main_bottom_5)
    ImageView imgMainBottom5;
    @BindView(R.id.tv_main_bottom_1)
    TextView tvMainBottom1;
    @BindView(R.id.tv_main_bottom_2)
    TextView tvMainBottom2;
    @BindView(R.id.tv_main_bottom_3)
    TextView tvMainBottom3;
    @BindView(R.id.tv_main_bottom_4)
    TextView tvMainBottom4;
    @BindView(R.id.tv_main_bottom_5)
    TextView tvMainBottom5;
    @BindView(R.id.main_view_pager)
    SetTouchScrollViewPager mainViewPager;
    @BindView(R.id.btn_main_bottom_1)
    LinearLayout btnMainBottom1;
    @BindView(R.id.btn_main_bottom_2)
    LinearLayout btnMainBottom2;
    @BindView(R.id.btn_main_bottom_3)
    LinearLayout btnMainBottom3;
    @BindView(R.id.btn_main_bottom_4)
    LinearLayout btnMainBottom4;
    @BindView(R.id.btn_main_bottom_5)
    LinearLayout btnMainBottom5;
    @BindView(R.id.tv_circle)
    TextView tvCircle;

    private Unbinder unbinder;

    /**
     * Opens the main screen with no deep link, since 0 means none.
     */
    public static void start(Context context) {
        launchWithIds(context, 0, 0);
    }

    /**
     * A non-zero productId wins over sortId, and both 0 opens nothing. No "tab" extra is set, so a
     * fresh start shows home.
     */
    public static void launchWithIds(Context context, int productId, int sortId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("sortId", sortId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        initView();
        // A missing "tab" extra gives 0, the home page.
        selectTab(getIntent().getIntExtra("tab", 0));
        openDeepLink(getIntent());
        ActivityNavigator.requestCartCount();
        loadLaunchAd();
    }

    /**
     * Saves the launch ad into the external cache under its file name ("ad_name"), where the
     * splash looks for it on the next start.
     */
    private void loadLaunchAd() {
        ApiClient.getApi().getAdvertisement(JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<LaunchAdData>>() {
                    @Override
                    public void handleData(BaseModel<LaunchAdData> model) {
                        // Nothing is cached when the reply carries no ad bean.
                        LaunchAdBean ad = model.getData().getLaunchAdBean();
                        if (ad != null) {
                            // The file name is the URL's last path segment: for .../ads/spring.mp4
                            // it is spring.mp4.
                            String name = Uri.parse(ad.getAdvertisement()).getLastPathSegment();
                            CacheUtils.putString("ad_name", name);
                            ApkDownloader.downloadFile(ad.getAdvertisement(), name, 1, null);
                        }
                    }
                });
    }

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(SortFragment.newInstance());
        fragments.add(MessageFragment.newInstance());
        fragments.add(CartFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        // The order of the fragments here fixes the page indices 0 to 4 that selectTab and the
        // buttons use.
        mainViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // All five pages are kept alive while switching tabs.
        mainViewPager.setOffscreenPageLimit(5);
        mainViewPager.setScanScroll(false);
    }

    private void openDeepLink(Intent intent) {
        int productId = intent.getIntExtra("productId", 0);
        int sortId = intent.getIntExtra("sortId", 0);
        // productId is checked first, so an intent carrying both ids opens only the product page.
        if (productId != 0) {
            ProductActivity.start(this, productId);
        } else if (sortId != 0) {
            ProductListActivity.start(this, sortId, "", 1);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // the pager restores the page that showed (e.g. after a language change): mark its button
        selectTab(mainViewPager.getCurrentItem());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls see the new extras instead of the original launch intent.
        setIntent(intent);
        // Only an explicit "tab" extra moves the pager; without one the current tab stays, unlike
        // onCreate, which falls back to 0.
        if (intent.hasExtra("tab")) {
            selectTab(intent.getIntExtra("tab", 0));
        }
        openDeepLink(intent);
    }

    /**
     * Shows page index and marks its bottom button; the other four are unmarked.
     */
    private void selectTab(int index) {
        mainViewPager.setCurrentItem(index, false);
        ImageView[] images = {imgMainBottom1, imgMainBottom2, imgMainBottom3, imgMainBottom4, imgMainBottom5};
        TextView[] texts = {tvMainBottom1, tvMainBottom2, tvMainBottom3, tvMainBottom4, tvMainBottom5};
        // Example: selectTab(3) marks the cart button and colours it tab_Selected, and the other
        // four get colorTextMain. An index outside 0 to 4 marks no button.
        for (int i = 0; i < images.length; i++) {
            images[i].setSelected(i == index);
            texts[i].setSelected(i == index);
            texts[i].setTextColor(getResources().getColor(i == index ? R.color.tab_Selected : R.color.colorTextMain));
        }
    }

    @OnClick({R.id.btn_main_bottom_1, R.id.btn_main_bottom_2, R.id.btn_main_bottom_3,
            R.id.btn_main_bottom_4, R.id.btn_main_bottom_5})
    public void onViewClicked(View view) {
        // Buttons 1 to 5 map to pages 0 to 4, in the order the fragments were added.
        switch (view.getId()) {
            case R.id.btn_main_bottom_1:
                selectTab(0);
                break;
            case R.id.btn_main_bottom_2:
                selectTab(1);
                break;
            case R.id.btn_main_bottom_3:
                selectTab(2);
                break;
            case R.id.btn_main_bottom_4:
                selectTab(3);
                break;
            case R.id.btn_main_bottom_5:
                selectTab(4);
                break;
        }
    }

    /**
     * Cart count badge: CartCountHolder stores the count in RuntimeFlags.cartCount; the bottom
     * badge and the tabs' headers show it from CartBadgeHolder, which logout posts with 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartCountHolder holder) {
        // The holder's value is not read here: its constructor already wrote it to
        // RuntimeFlags.cartCount, which is forwarded.
        EventBus.getDefault().post(new CartBadgeHolder(RuntimeFlags.cartCount));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartBadgeHolder holder) {
        // A count of zero or below hides the badge; a count of 3 shows "3".
        if (holder.getCount() > 0) {
            tvCircle.setText("" + holder.getCount());
            tvCircle.setVisibility(View.VISIBLE);
        } else {
            tvCircle.setVisibility(View.GONE);
        }
    }

    // continue shopping / back to shop / use a coupon
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(BackToShopEvent event) {
        // Page 0 is the home page.
        selectTab(0);
    }

    // logged out: MineFragment shows its login page
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LogoutEvent event) {
        // Page 4 is the mine tab.
        selectTab(4);
    }

    // user no longer valid
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(UserInvalidEvent event) {
        // The same mine tab, page 4, as after a logout.
        selectTab(4);
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings after the base class's teardown.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
