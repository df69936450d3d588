/*
 * On creation, binds views and then builds the tab pager, linking it to the CompoundRadioGroup.
 * Clicks are handled in one method. Back finishes the screen. The rule button opens a terms page
 * chosen by language code. Each radio button passes itself to applyTextViewsState as active and
 * the other two as inactive.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.event.BackToShopEvent;
import com.teltator.pokimall.config.UrlConfig;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.activity.html.WebActivity;
import com.teltator.pokimall.ui.adapter.TabPagerAdapter;
import com.teltator.pokimall.ui.fragment.main.coupon.CouponFragment;
import com.teltator.pokimall.ui.view.CompoundRadioGroup;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;
import com.teltator.pokimall.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Coupon screen with three tabs, one CouponFragment each, created with index 0, 1 and 2. A
 * BackToShopEvent closes it.
 */
public class CouponActivity extends BaseSwipeBackActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.compoundRadioGroup)
    CompoundRadioGroup compoundRadioGroup;
    @BindView(R.id.tabViewPager)
    SetTouchScrollViewPager tabViewPager;
    private Unbinder unbinder;
    private TabPagerAdapter pagerAdapter;

    /**
     * Called from onCreate after bind, since it writes tvTitle and the pager.
     */
    private void setupTabs() {
        tvTitle.setText(R.string.coupon);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CouponFragment.newInstance(0));
        fragmentList.add(CouponFragment.newInstance(1));
        fragmentList.add(CouponFragment.newInstance(2));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList);
        tabViewPager.setAdapter(pagerAdapter);
        // An offscreen limit of 3 for three fragments keeps every tab's fragment alive, so
        // switching tabs does not recreate them.
        tabViewPager.setOffscreenPageLimit(fragmentList.size());
        tabViewPager.setScanScroll(false);
        compoundRadioGroup.setupWithViewPager(tabViewPager,false);
    }
    public static void start(Context context) {
        Intent starter = new Intent(context, CouponActivity.class);
        context.startActivity(starter);
    }

    /**
     * Delivered on the main thread. It fires only while this instance is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(BackToShopEvent event) {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Binding must come before setupTabs, which uses the bound views.
        unbinder = ButterKnife.bind(this);
        setImmersiveBar();
        setupTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    /**
     * The radio buttons are routed here on click, in addition to their link to the pager.
     */
    @OnClick({R.id.btn_back, R.id.btn_rule,R.id.rb1, R.id.rb2, R.id.rb3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_rule:
                // A language code of exactly "YW" opens provisions_yw under the base URL; every
                // other code opens provisions_cn. Both calls pass the localized terms_condition
                // string as title and false as the last argument.
                if (LanguageUtils.getLanguageCode().equals("YW")) {
                    WebActivity.start(this,getResources().getString(R.string.terms_condition), UrlConfig.getBaseUrl() + "mobile/provisions_yw",false);
                } else {
                    //中文
                    WebActivity.start(this,getResources().getString(R.string.terms_condition), UrlConfig.getBaseUrl() + "mobile/provisions_cn",false);
                }
                break;
            // Each radio case passes true with the clicked button and false with the other two.
            // For example, tapping rb2 calls applyTextViewsState(true, rb2) and then
            // applyTextViewsState(false, rb1, rb3).
            case R.id.rb1:
                applyTextViewsState(true, rb1);
                applyTextViewsState(false, rb2, rb3);
                break;
            case R.id.rb2:
                applyTextViewsState(true, rb2);
                applyTextViewsState(false, rb1, rb3);
                break;
            case R.id.rb3:
                applyTextViewsState(true, rb3);
                applyTextViewsState(false, rb1, rb2);
                break;
        }
    }
}
