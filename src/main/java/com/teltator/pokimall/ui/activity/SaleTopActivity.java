/*
 * Shows a ranking screen for one sales area as a row of tabs, one page for each named sale
 * returned by the server. The area code and a preferred sale id arrive as intent extras (see
 * launch). updateHeader sets the title, the area buttons and the sort panel from area and
 * sortVisible, and loadSaleTabs fetches the list for the current area and rebuilds the pager.
 * Picking another area in the sort panel sets area, closes the panel and reloads, so area is the
 * state that both the header and the request read. The selected tab's label is drawn bold and
 * larger than the others.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.GetSaleTopListReq;
import com.teltator.pokimall.bean.response.home.SaleTopData;
import com.teltator.pokimall.bean.response.home.SaleTopModel;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.TabPagerAdapter;
import com.teltator.pokimall.ui.fragment.SaleTopFragment;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;
import com.teltator.pokimall.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class SaleTopActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_switch)
    LinearLayout btnSwitch;
    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.tabViewPager)
    SetTouchScrollViewPager tabViewPager;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    private Unbinder unbinder;
    /**
     * Area code sent in GetSaleTopListReq and switched on by updateHeader. It is set from the
     * intent and changed by the area buttons.
     */
    private String area;
    /**
     * Sale whose tab is opened first after each load; it is -1 when the intent carries no value,
     * and when no sale matches, the first tab is shown.
     */
    private int saleId;
    /**
     * Whether the sort panel llSort is shown. Only updateHeader applies it to the view, so every
     * change here is followed by a call to that method.
     */
    private boolean sortVisible;
    @BindView(R.id.btn_1)
    TextView btn1;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.btn_2)
    TextView btn2;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.btn_3)
    TextView btn3;

    @OnClick({R.id.btn_back, R.id.share_btn, R.id.btn_switch, R.id.btn_1, R.id.btn_2, R.id.btn_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.share_btn:
                ActivityNavigator.open(this);
                break;
            case R.id.btn_switch:
                // Toggle the sort panel
                sortVisible = !sortVisible;
                updateHeader();
                break;
            // Each area button closes the panel before reloading, so one header refresh both hides
            // llSort and applies the new area's title and buttons.
            case R.id.btn_1:
                sortVisible = false;
                area = "BM";
                updateHeader();
                loadSaleTabs();
                break;
            case R.id.btn_2:
                sortVisible = false;
                area = "RBXH";
                updateHeader();
                loadSaleTabs();
                break;
            case R.id.btn_3:
                sortVisible = false;
                area = "RBYD";
                updateHeader();
                loadSaleTabs();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_top);
        setImmersiveBar();
        // The order matters: views are bound and area is read before setupHeader, because
        // updateHeader switches on area and writes to the bound views.
        unbinder = ButterKnife.bind(this);
        readIntentExtras();
        setupHeader();
        reload();
    }

    /**
     * Posts the current area and, on success, rebuilds the tabs and pager from scratch.
     * bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so handleData
     * does not run against views that onDestroy has unbound.
     */
    private void loadSaleTabs() {
        ApiClient.getApi().querySaleList(JsonBodyFactory.toJsonBody(
                new GetSaleTopListReq(area)
        ))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<SaleTopData>>>(this) {
                    @Override
                    public void handleData(BaseModel<List<SaleTopData>> model) {
                        List<SaleTopData> data = model.getData();
                        List<Fragment> fragments = new ArrayList<>();
                        final List<String> titles = new ArrayList<>();
                        int current = 0;
                        for (int i = 0; i < data.size(); i++) {
                            SaleTopData saleTopData = data.get(i);
                            SaleTopModel sale = saleTopData.getSale();
                            // Entries with no sale, or with a null or empty name, get no tab, so
                            // tab positions count only the kept entries.
                            if (sale != null && sale.getSaleName() != null && !sale.getSaleName().isEmpty()) {
                                titles.add(sale.getSaleName());
                                SaleTopFragment saleTopFragment = SaleTopFragment.newInstance();
                                saleTopFragment.setSaleData(saleTopData);
                                fragments.add(saleTopFragment);
                                // current is an index into titles, not into data. For example,
                                // with three entries where the second has an empty name and the
                                // third carries saleId, titles ends with two items and current
                                // becomes 1.
                                if (sale.getSaleid() == saleId) {
                                    current = titles.size() - 1;
                                }
                            }
                        }
                        // The pager finds its pages by tag ("android:switcher:<id>:<position>"),
                        // so the pages of the area shown before are removed, or they come back.
                        FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
                        for (Fragment old : getSupportFragmentManager().getFragments()) {
                            if (old instanceof SaleTopFragment) {
                                removal.remove(old);
                            }
                        }
                        // commitNow runs the removal synchronously, so the old pages are gone
                        // before the new adapter below looks up pages by tag.
                        removal.commitNow();
                        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
                        // A limit equal to the tab count keeps every page attached, so switching
                        // tabs does not rebuild a SaleTopFragment and lose the sale data given to
                        // it.
                        tabViewPager.setOffscreenPageLimit(titles.size());
                        tabViewPager.setAdapter(pagerAdapter);
                        tabViewPager.setScanScroll(true);
                        smartTabLayout.setViewPager(tabViewPager);
                        tabViewPager.setCurrentItem(current);
                        // This listener is attached after setCurrentItem, so it does not see the
                        // initial selection. The explicit highlightTab call below styles the
                        // starting tab instead.
                        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                highlightTab(titles, position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        highlightTab(titles, current);
                    }
                });
    }

    private void reload() {
        loadSaleTabs();
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            area = getIntent().getStringExtra("area");
            saleId = getIntent().getIntExtra("saleId", -1);
        }
    }

    private void setupHeader() {
        updateHeader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Resets every tab view to 14sp normal, then sets the tab at position to 15sp bold. Tab views
     * that are not TextViews are left alone. An empty list returns early, which covers a response
     * with no named sales.
     */
    private void highlightTab(List<String> tabs, int position) {
        if (tabs.size() == 0) return;
        for (int i = 0; i < tabs.size(); i++) {
            View view = smartTabLayout.getTabAt(i);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextSize(14);
                textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
        }
        View view = smartTabLayout.getTabAt(position);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(15);
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
    }

    /**
     * Each recognised area hides its own button and shows only the button for the area it can
     * switch to: RBXH shows btn1, which loads BM, and BM shows btn2, which loads RBXH. RBYD shows
     * neither, btn3 is hidden in all three cases, and both dividers end up hidden every time. Any
     * other code leaves the title and buttons as they were.
     */
    private void updateHeader() {
        switch (area) {
            case "RBXH":
                tvTitle.setText(getString(R.string.ja_ranking));
                btn2.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                btn1.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                break;
            case "BM":
                tvTitle.setText(getText(R.string.ca_ranking));
                btn1.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
                break;
            case "RBYD":
                // This title is a literal rather than a string resource, so it is the same
                // whatever language is set.
                tvTitle.setText("日本预售仓热卖排行榜");
                btn3.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                btn1.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
        }
        // The panel's visibility is applied after the switch, so it holds for every area code,
        // recognised or not.
        if (sortVisible) {
            llSort.setVisibility(View.VISIBLE);
        } else {
            llSort.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the screen for area, opening the tab whose sale id equals saleId when the response
     * contains such a sale.
     */
    public static void launch(Context context, String area, int saleId) {
        Intent intent = new Intent(context, SaleTopActivity.class);
        intent.putExtra("area", area);
        intent.putExtra("saleId", saleId);
        context.startActivity(intent);
    }
}
