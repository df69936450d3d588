/*
 * Fills HomeFragment's nine @BindView fields from one inflated layout and routes clicks on the
 * scanning, search and avatar views to its onViewClicked. ButterKnife.bind in onCreateView creates
 * this object, and the fragment keeps it as its Unbinder. onDestroyView calls unbind, which nulls
 * every field set here and detaches the three listeners.
 */
package com.teltator.pokimall.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.ChangeColorView;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;

/**
 * Binds HomeFragment's views and click handlers to one inflated layout. unbind() undoes this, and only
 * once.
 */
public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * Held so that unbind can clear the fragment's fields; it is null after unbind, which is how a
     * repeat call is detected.
     */
    private HomeFragment target;

    /**
     * Views with listeners are kept here rather than on the fragment so unbind can remove their
     * listeners.
     */
    private View qrButton;
    private View searchButton;
    private View noticeButton;

    public HomeFragment_ViewBinding(final HomeFragment fragment, final View source) {
        this.target = fragment;

        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // type, so a layout change fails at bind time rather than later as a null field.
        fragment.btnCartNum = Utils.findRequiredViewAsType(source, R.id.btn_cart_num, "field 'btnCartNum'", TextView.class);
        fragment.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        fragment.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        fragment.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
        fragment.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tabViewPager'", SetTouchScrollViewPager.class);
        fragment.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        fragment.imgBg1 = Utils.findRequiredViewAsType(source, R.id.img_bg_1, "field 'imgBg1'", ImageView.class);
        fragment.changeColorView = Utils.findRequiredViewAsType(source, R.id.color_layout, "field 'changeColorView'", ChangeColorView.class);
        fragment.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);

        // All three buttons forward to the single onViewClicked, which tells them apart by view
        // id.
        this.qrButton = Utils.findRequiredView(source, R.id.btn_scanning, "method 'onViewClicked'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        this.qrButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });

        this.searchButton = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        this.searchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });

        this.noticeButton = Utils.findRequiredView(source, R.id.avatar_view, "method 'onViewClicked'");
        this.noticeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before anything else so the null check above rejects a repeat call.
            this.target = null;
            fragment.btnCartNum = null;
            fragment.tvSearch = null;
            fragment.imgSearch = null;
            fragment.smartTabLayout = null;
            fragment.tabViewPager = null;
            fragment.imgBg = null;
            fragment.imgBg1 = null;
            fragment.changeColorView = null;
            fragment.top = null;

            // Dropping each listener ends the link from these views to the fragment captured by
            // that anonymous listener.
            this.qrButton.setOnClickListener(null);
            this.qrButton = null;
            this.searchButton.setOnClickListener(null);
            this.searchButton = null;
            this.noticeButton.setOnClickListener(null);
            this.noticeButton = null;

        }
    }
}
