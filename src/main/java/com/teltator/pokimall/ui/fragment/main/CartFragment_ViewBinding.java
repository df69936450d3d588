package com.teltator.pokimall.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.CompoundRadioGroup;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;

public class CartFragment_ViewBinding implements Unbinder {
    private CartFragment target;

    private View editButton;
    private View checkoutButton;

    public CartFragment_ViewBinding(final CartFragment fragment, View source) {
        target=  fragment;

        // Every field and click view is looked up by id in source, so these ids must exist in the
        // fragment's layout.
        fragment.tvTitle = c_2.c(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
        fragment.compoundRadioGroup = c_2.c(source,R.id.compound_radio_group,"field 'compoundRadioGroup'",CompoundRadioGroup.class);
        fragment.tabViewPager = c_2.c(source,R.id.tab_viewpager,"field 'tabViewPager'", SetTouchScrollViewPager.class);
        editButton = c_2.b(source,R.id.btn_edit,"method 'onViewClicked'");
        // Both buttons go to onViewClicked, which tells them apart by view id.
        editButton.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });

        checkoutButton = c_2.b(source,R.id.btn_checkout,"method 'onViewClicked'");
        checkoutButton.setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });

    }

    @Override
    public void a() {
        CartFragment fragment = this.target;
        // Clearing works once. target is nulled first, so a second call throws
        // IllegalStateException.
        if(fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }else {
            this.target = null;
            fragment.tvTitle = null;
            fragment.compoundRadioGroup =null;
            fragment.tabViewPager =null;

            // Listeners are detached so the views no longer refer to the fragment.
            editButton.setOnClickListener(null);
            this.editButton = null;
            checkoutButton.setOnClickListener(null);
            this.checkoutButton = null;
        }

    }
}
