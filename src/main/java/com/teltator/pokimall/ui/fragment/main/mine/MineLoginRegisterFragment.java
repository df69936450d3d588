/*
 * Hosts the login and register pages in a pager with swiping turned off, so the two radio buttons
 * are the only way to switch. The first page comes from the "current_select" argument, read before
 * the pager is built. A button tap or a LoginResHolder event calls selectTab, which checks the
 * matching button, moves the pager, swaps the font emphasis and reports the index to a parent
 * MineFragment if there is one. When it becomes visible it sets the immersive bar and pushes the
 * content down by the status bar height.
 */
package com.teltator.pokimall.ui.fragment.main.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.event.LoginResHolder;
import com.teltator.pokimall.ui.adapter.TabPagerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.fragment.main.MineFragment;
import com.teltator.pokimall.ui.view.CompoundRadioGroup;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;
import com.teltator.pokimall.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineLoginRegisterFragment extends BaseFragment {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.compound_rg)
    CompoundRadioGroup compoundRadioGroup;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.tab_view_pager)
    SetTouchScrollViewPager tabViewPager;

    /**
     * Index of the page shown: 0 is login and 1 is register. It is read from the arguments and
     * updated on each radio tap.
     */
    private int selectedTab;
    private Unbinder unbinder;

    private void initView() {
        List<Fragment> tabs = new ArrayList<>();
        // The order added here fixes the indexes selectTab relies on: login at 0, register at 1.
        tabs.add(MineLoginFragment.newInstance());
        tabs.add(MineRegisterFragment.newInstance());
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabs);
        tabViewPager.setAdapter(tabPagerAdapter);
        tabViewPager.setScanScroll(false);
        compoundRadioGroup.setupWithViewPager(tabViewPager, false);

        // The argument index is applied only after the adapter is set, so setCurrentItem has pages
        // to move to.
        selectTab(selectedTab);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing bundle or key leaves selectedTab at 0, the login page.
            selectedTab = bundle.getInt("current_select", 0);
        }
    }

    public static MineLoginRegisterFragment newInstance(int currentSelect) {
        MineLoginRegisterFragment fragment = new MineLoginRegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("current_select", currentSelect);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * parent is routed to this handler but matches no case, so a tap on it changes nothing.
     */
    @OnClick({R.id.parent, R.id.rb_1, R.id.rb_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_1:
                selectedTab = 0;
                selectTab(selectedTab);
                break;
            case R.id.rb_2:
                selectedTab = 1;
                selectTab(selectedTab);
                break;
        }
    }

    private void selectTab(int selectedTab) {
        // An index other than 0 or 1 changes no button and no page, but it is still reported to
        // the parent below.
        switch (selectedTab) {
            case 0:
                rb1.setChecked(true);
                rb2.setChecked(false);
                tabViewPager.setCurrentItem(0);
                applyFont(false, rb2);
                applyFont(true, rb1);
                break;
            case 1:
                rb1.setChecked(false);
                rb2.setChecked(true);
                tabViewPager.setCurrentItem(1);
                applyFont(false, rb1);
                applyFont(true, rb2);
                break;
        }

        // The index is reported only when this fragment is nested in a MineFragment; under any
        // other parent it stays local.
        Fragment fragment = getParentFragment();
        if (fragment instanceof MineFragment) {
            ((MineFragment) fragment).setSelectedIndex(selectedTab);
        }
    }
    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (isVisibleToUser) {
            setImmersiveBar();
            // The content is moved below the status bar by editing topMargin on the existing
            // params object. That object must be a FrameLayout.LayoutParams, or the cast throws.
            final int nTopSpace = DeviceUtils.getStatusBarHeightViaReflection();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parent.getLayoutParams();
            layoutParams.topMargin = nTopSpace;
        }
    }

    /**
     * This event always returns to the login page. The call passes 0 directly, so the selectedTab
     * field keeps its old value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginResHolder loginResEvent) {
        selectTab(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_register, container, false);
        unbinder = ButterKnife.bind(this, view);
        // readArguments must run before initView, so that selectTab sees the requested index.
        setImmersiveBar();
        readArguments();
        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
