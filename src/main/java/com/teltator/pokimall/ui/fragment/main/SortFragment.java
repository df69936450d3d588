/*
 * Category tab with the shared header (cart badge, scan, search) above a two-page pager: page 0
 * holds SortSortFragment and page 1 holds SortBrandFragment. The pager and its adapter are built
 * on first visibility and attached to the radio group through setupWithViewPager. selectedTab
 * records which radio button was last tapped and is saved under current_select. It drives
 * updateTabs, which sets the font of the two buttons. Cart count and search icon updates arrive as
 * EventBus events.
 */
package com.teltator.pokimall.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.event.CartBadgeHolder;
import com.teltator.pokimall.event.SearchIconHolder;
import com.teltator.pokimall.ui.activity.SearchActivity;
import com.teltator.pokimall.ui.activity.barcode.QRCodeActivity;
import com.teltator.pokimall.ui.adapter.TabPagerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.fragment.main.sort.SortBrandFragment;
import com.teltator.pokimall.ui.fragment.main.sort.SortSortFragment;
import com.teltator.pokimall.ui.view.CompoundRadioGroup;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;
import com.teltator.pokimall.utils.ActivityNavigator;
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SortFragment extends BaseFragment {

    @BindView(R.id.btn_cart_num)
    TextView btnCartNum;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.radioGroup)
    CompoundRadioGroup compoundRadioGroup;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;

    @BindView(R.id.tab_viewPager)
    SetTouchScrollViewPager tabViewPager;

    private Unbinder unbinder;
    /**
     * Either 0 or 1; updateTabs ignores any other value and leaves both fonts unchanged.
     */
    private int selectedTab;

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SortSortFragment.newInstance());
        fragments.add(SortBrandFragment.newInstance());

        // The pages are managed by the child fragment manager, so they belong to this fragment
        // rather than to the activity.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        tabViewPager.setAdapter(tabPagerAdapter);
        // A limit equal to the page count (2) keeps both pages alive, so switching tabs does not
        // recreate either page.
        tabViewPager.setOffscreenPageLimit(fragments.size());
        tabViewPager.setScanScroll(false);

        compoundRadioGroup.setupWithViewPager(tabViewPager, false);
    }

    private void loadData() {
        ActivityNavigator.requestCartCount();
        setImmersiveBar();
    }

    public static SortFragment newInstance() {
        return new SortFragment();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        initView();
        loadData();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Only the cart count and the status bar refresh when the tab returns; the pages are not
        // rebuilt.
        if (visible) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartBadgeHolder holder) {
        // The badge is capped at "99". For example, 120 shows "99", 3 shows "3", and 0 or less
        // hides it.
        int level = holder.getCount();
        if (level > 0) {
            if (level > 99) {
                btnCartNum.setText("99");
            } else {
                btnCartNum.setText("" + level);
            }
            btnCartNum.setVisibility(View.VISIBLE);
        } else {
            btnCartNum.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, container, false);
        unbinder = ButterKnife.bind(this, view);
        FontUtils.applyDefaultFont(tvSearch);
        if (savedInstanceState != null) {
            // A restored tab index is read before updateTabs runs below, so the fonts match the
            // saved selection right after recreation.
            selectedTab = savedInstanceState.getInt("current_select", 0);
        }
        // This runs right after binding, because rb1 and rb2 are null before ButterKnife.bind.
        updateTabs();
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
        outState.putInt("current_select", selectedTab);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.btn_cart, R.id.btn_scan, R.id.btn_search, R.id.rb_1, R.id.rb_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cart:
                ActivityNavigator.openCart(getContext());
                break;
            case R.id.btn_scan:
                new com.google.zxing.integration.android.IntentIntegrator(getActivity()).setCaptureActivity(QRCodeActivity.class).initiateScan();
                break;
            case R.id.btn_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.rb_1:
                // The radio buttons only update selectedTab and the fonts here; the click handling
                // shown in this method does not move the pager.
                selectedTab = 0;
                updateTabs();
                break;
            case R.id.rb_2:
                selectedTab = 1;
                updateTabs();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(SearchIconHolder holder) {
        ImageLoader.loadUrl(imgSearch, holder.getImageUrl());
    }

    private void updateTabs() {
        switch (selectedTab) {
            case 0:
                // The other button is reset first and then the selected one is marked, so at most
                // one is styled as selected.
                applyFont(false, rb2);
                applyFont(true, rb1);
                break;
            case 1:
                applyFont(false, rb1);
                applyFont(true, rb2);
                break;
        }
    }
}
