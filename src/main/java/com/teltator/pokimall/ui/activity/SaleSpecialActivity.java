/*
 * Shows a swipe-back screen of special-sale tabs, with each page a SaleSpecialFragment for one
 * sale. onCreate binds the views, reads the area and saleId extras and sets the title. Two
 * requests then run in sequence: the new-people list is fetched first, and only inside its
 * callback is the cheap list fetched and appended. The combined saleTopDataList drives the tab
 * titles, the fragments and the initially selected tab. updateTabStyle draws the selected tab's
 * label larger and bold. start packs the two extras this screen reads.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.bean.request.GetSaleTopListReq;
import com.teltator.pokimall.bean.response.home.SaleTopData;
import com.teltator.pokimall.bean.response.home.SaleTopModel;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.TabPagerAdapter;
import com.teltator.pokimall.ui.fragment.SaleSpecialFragment;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;
import com.teltator.pokimall.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class SaleSpecialActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.tab_view_pager)
    SetTouchScrollViewPager tabViewPager;
    /**
     * Kept from ButterKnife.bind so that onDestroy can release the bound view references.
     */
    private Unbinder unbinder;
    /**
     * Read from the launching intent; area is sent in both list requests.
     */
    private String area;
    /**
     * Chooses the tab to open on; it is -1 when the extra is missing.
     */
    private int saleId;
    /**
     * Shared by the two chained requests. The first callback clears and refills it, and the second
     * appends to it before building tabs, so new-people entries always come first in tab order.
     */
    private List<SaleTopData> saleTopDataList = new ArrayList<>();

    private void requestSaleTopData() {
        // Step one of two: the cheap-list request in buildTabs starts only from inside this
        // callback, so tabs are built only after both lists have arrived.
        ApiClient.getApi().queryNewPeopleList(JsonBodyFactory.toJsonBody(new GetSaleTopListReq(area)))
                .compose(SchedulerTransformers.applySchedulers())
                // unsubscribe when the activity is destroyed
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<SaleTopData>>>(this) {
                    @Override
                    public void handleData(BaseModel<List<SaleTopData>> model) {
                        // Clearing first keeps a repeated call from stacking a second copy of the
                        // new-people entries.
                        saleTopDataList.clear();
                        List<SaleTopData> newPeopleList = model.getData();
                        // new-people sales are shown as special sales
                        for (SaleTopData saleTopData : newPeopleList) {
                            // buildTabs reads only getCheap, so without this copy these entries
                            // would produce no tab.
                            saleTopData.setCheap(saleTopData.getNewPeople());
                        }
                        saleTopDataList.addAll(newPeopleList);
                        buildTabs();
                    }
                });
    }

    /**
     * Fetches the cheap list for the same area, appends it to saleTopDataList and turns the
     * combined list into tabs, fragments and a starting selection.
     */
    private void buildTabs() {
        ApiClient.getApi().queryCheapList(JsonBodyFactory.toJsonBody(new GetSaleTopListReq(area)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<SaleTopData>>>(this) {
                    @Override
                    public void handleData(BaseModel<List<SaleTopData>> model) {
                        saleTopDataList.addAll(model.getData());
                        //顶部tab栏数据
                        List<String> tabNameList = new ArrayList<>();
                        //选择的tab栏index
                        int selectIndex = 0;

                        List<Fragment> fragmentList = new ArrayList<>();
                        // Entries with no cheap model, or with a null or empty sale name, are
                        // skipped, so tab positions count only shown entries. For example, with
                        // entries [no name, id 7, id 9] and saleId 9 there are two tabs and
                        // selectIndex becomes 1. With no match the first tab stays selected, and
                        // with several matches the last one wins.
                        for (int i = 0; i < saleTopDataList.size(); i++) {

                            SaleTopData saleTopData = saleTopDataList.get(i);
                            SaleTopModel specialTopModel = saleTopData.getCheap();
                            if (specialTopModel != null) {

                                if (specialTopModel.getSaleName() != null && !specialTopModel.getSaleName().isEmpty()) {
                                    //tab 文本
                                    String title = specialTopModel.getSaleName();
                                    tabNameList.add(title);

                                    //tab 详情界面
                                    SaleSpecialFragment hotFragment = SaleSpecialFragment.newInstance();
                                    hotFragment.setSaleTopData(saleTopData);
                                    fragmentList.add(hotFragment);

                                    if (specialTopModel.getSaleid() == saleId) {
                                        selectIndex = tabNameList.size() - 1;
                                    }
                                }
                            }
                        }

                        // With more than four titles the tabs keep their natural widths; with four
                        // or fewer they are spread evenly across the bar.
                        if (tabNameList.size() > 4) {
                            smartTabLayout.setDistributeEvenly(false);

                        } else {
                            smartTabLayout.setDistributeEvenly(true);

                        }
                        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, tabNameList);
                        // A limit equal to the tab count keeps every page's fragment alive once
                        // created, so switching tabs does not rebuild them.
                        tabViewPager.setOffscreenPageLimit(tabNameList.size());
                        tabViewPager.setAdapter(tabPagerAdapter);
                        tabViewPager.setScanScroll(true);
                        //进行关联
                        smartTabLayout.setViewPager(tabViewPager);
                        // Runs after the adapter is set and the tab bar is linked, so the pager
                        // has pages to move to and the bar follows the selection.
                        tabViewPager.setCurrentItem(selectIndex);
                        onPageChanged(selectIndex);
                        // This replaces the listener installed in initViews. From here on, a page
                        // change restyles the tabs and no longer calls onPageChanged.
                        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                updateTabStyle(tabNameList, position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });


                        // Applied once for the starting tab, because the listener was attached
                        // after setCurrentItem and saw no selection event for it.
                        updateTabStyle(tabNameList, selectIndex);
                    }
                });

    }

    private void loadData() {
        requestSaleTopData();
    }

    private void initIntentArgs() {
        if (getIntent() != null) {
            // A missing area extra yields null, which is then passed into both request bodies.
            area = getIntent().getStringExtra("area");
            // The -1 fallback leaves the first tab selected, unless some sale really has id -1.
            saleId = getIntent().getIntExtra("saleId",-1);
        }
    }

    private void initViews() {
        tvTitle.setText(getString(R.string.sale_special_title));


        // Forwards page selections to onPageChanged until buildTabs replaces this listener with
        // its own.
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void onPageChanged(int position) {


    }

    /**
     * Resets every tab to 14sp normal weight, then sets the tab at index to 15sp bold. Tab views
     * that are not TextViews are left untouched, and with no tabs the method returns before asking
     * for any tab view.
     */
    private void updateTabStyle(List<String> tabNameList, int index) {
        int size = tabNameList.size();
        if (size == 0) return;

        for (int i = 0; i < tabNameList.size(); i++) {
            View view = smartTabLayout.getTabAt(i);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextSize(14);
                textView.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
            }


        }

        {
            View view = smartTabLayout.getTabAt(index);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextSize(15);
                textView.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
            }
        }
    }

    /**
     * Callers pass the area used for both list requests and the saleId of the tab to open on.
     */
    public static void start(Context context, String area, int saleId) {
        Intent starter = new Intent(context, SaleSpecialActivity.class);
        starter.putExtra("area", area);
        starter.putExtra("saleId", saleId);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sale_special);
        setImmersiveBar();
        // Binding has to precede initViews and loadData, which use tvTitle, smartTabLayout and
        // tabViewPager.
        unbinder = ButterKnife.bind(this);

        initIntentArgs();
        initViews();

        loadData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreate never reached ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Only back and home are handled here; any other id matches no case and does nothing.
     */
    @OnClick({R.id.ll_back,  R.id.ll_home })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.ll_home:
                ActivityNavigator.goHome(SaleSpecialActivity.this);
                break;
        }
    }
}
