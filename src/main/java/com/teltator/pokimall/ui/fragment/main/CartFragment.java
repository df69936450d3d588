/*
 * Shows a cart page and a favorites page in a pager driven by a radio group, and reacts to the
 * edit and checkout buttons. BaseFragment's visibility callbacks drive it: the first visible
 * resume builds the pages and sets the status bar, and each later resume sets the status bar
 * again. Views are bound in onCreateView through CartFragment_ViewBinding and released in
 * onDestroyView.
 */
package com.teltator.pokimall.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.activity.LoginActivity;
import com.teltator.pokimall.ui.adapter.TabPagerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.fragment.main.cart.CartCartFragment;
import com.teltator.pokimall.ui.fragment.main.cart.CartFavoriteFragment;
import com.teltator.pokimall.ui.view.CompoundRadioGroup;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;
import com.teltator.pokimall.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart screen with a cart page and a favorites page. Its pages are built on the first resume that
 * has a view, and again in onCreateView for any view created after that.
 */
public class CartFragment extends BaseFragment {

    @BindView(R.id.compound_radio_group)
    CompoundRadioGroup compoundRadioGroup;
    @BindView(R.id.tab_viewpager)
    com.teltator.pokimall.ui.view.SetTouchScrollViewPager tabViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Unbinder unbinder;
    /**
     * Set once the first visible resume has built the pages; onCreateView checks it to rebuild
     * them on a new view.
     */
    private boolean pagesBuilt;

    private void initView() {

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CartCartFragment.newInstance(false));
        fragmentList.add(CartFavoriteFragment.newInstance(false));

        // The child fragment manager ties both pages to this fragment's own lifecycle.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList);
        tabViewPager.setAdapter(tabPagerAdapter);
        // The limit equals the page count, 2 here, so neither page is destroyed while off screen.
        tabViewPager.setOffscreenPageLimit(fragmentList.size());
        tabViewPager.setScanScroll(false);

        compoundRadioGroup.setupWithViewPager(tabViewPager, false);
    }

    private void setupStatusBar() {
        setImmersiveBar();
    }

    public static CartFragment newInstance() {
        CartFragment cartFragment = new CartFragment();
        return cartFragment;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Set before initView, so the flag is already true while the pages are first built.
        pagesBuilt = true;
        initView();
        setupStatusBar();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            setupStatusBar();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        // ButterKnife looks up CartFragment_ViewBinding by name, and the binding throws if a
        // required view is missing from the layout.
        unbinder = ButterKnife.bind(this, view);
        if (pagesBuilt) {
            initView();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if no view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * No ids are listed here; CartFragment_ViewBinding attaches this handler to btn_edit and
     * btn_checkout.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_checkout:
                tvTitle.setText(R.string.attention);
                // An empty cached token opens the login screen; with a token, checkout only
                // changes the title.
                if (CacheUtils.getString("token").isEmpty()) {
                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            case R.id.btn_edit:
                tvTitle.setText(R.string.main_cart);
                break;
        }
    }
}
