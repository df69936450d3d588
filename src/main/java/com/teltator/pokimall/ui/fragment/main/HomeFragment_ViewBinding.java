package com.teltator.pokimall.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.ChangeColorView;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;

/**
 * Binds HomeFragment's views and click handlers to one inflated layout. a() undoes this, and only
 * once.
 */
public class HomeFragment_ViewBinding implements Unbinder {

    private HomeFragment target;

    private View qrButton;
    private View searchButton;
    private View noticeButton;

    public HomeFragment_ViewBinding(final HomeFragment fragment, final View source) {
        this.target = fragment;

        fragment.btnCartNum = c_2.c(source, R.id.btn_cart_num, "field 'btnCartNum'", TextView.class);
        fragment.tvSearch = c_2.c(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        fragment.imgSearch = c_2.c(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        fragment.smartTabLayout = c_2.c(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
        fragment.tabViewPager = c_2.c(source, R.id.tab_viewpager, "field 'tabViewPager'", SetTouchScrollViewPager.class);
        fragment.imgBg = c_2.c(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        fragment.imgBg1 = c_2.c(source, R.id.img_bg_1, "field 'imgBg1'", ImageView.class);
        fragment.changeColorView = c_2.c(source, R.id.color_layout, "field 'changeColorView'", ChangeColorView.class);
        // The top bar id comes from another library's R class, so the layout must use that id or
        // the view is not found.
        fragment.top = c_2.c(source, com.hyphenate.helpdesk.R.id.top, "field 'top'", LinearLayout.class);

        // All three click views go to onViewClicked, which switches on view id, so each id bound
        // here needs a matching case there.
        this.qrButton = c_2.b(source, R.id.btn_scanning, "method 'onViewClicked'");
        this.qrButton.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });

        // The search view is bound by its numeric id, the same value the fragment's switch uses.
        this.searchButton = c_2.b(source, 2131230926, "method 'onViewClicked'");
        this.searchButton.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });

        this.noticeButton = c_2.b(source, R.id.avatar_view, "method 'onViewClicked'");
        this.noticeButton.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void a() {
        HomeFragment fragment = this.target;
        // Clearing works once. target is nulled first, so a second call throws
        // IllegalStateException.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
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

            // Listeners are removed so the views no longer hold the fragment after the view is
            // destroyed.
            this.qrButton.setOnClickListener(null);
            this.qrButton = null;
            this.searchButton.setOnClickListener(null);
            this.searchButton = null;
            this.noticeButton.setOnClickListener(null);
            this.noticeButton = null;

        }
    }
}
