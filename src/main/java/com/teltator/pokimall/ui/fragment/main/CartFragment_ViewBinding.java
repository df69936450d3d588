/*
 * Connects CartFragment's annotated fields and its click handler to one inflated layout. The
 * constructor looks up three required views and wires the edit and checkout buttons to
 * onViewClicked. unbind clears all of it and may run once, because a second call throws.
 */
package com.teltator.pokimall.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.CompoundRadioGroup;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;

public class CartFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeat call.
     */
    private CartFragment target;

    private View editButton;
    private View checkoutButton;

    public CartFragment_ViewBinding(final CartFragment fragment, View source) {
        target=  fragment;

        fragment.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
        fragment.compoundRadioGroup = Utils.findRequiredViewAsType(source,R.id.compound_radio_group,"field 'compoundRadioGroup'",CompoundRadioGroup.class);
        fragment.tabViewPager = Utils.findRequiredViewAsType(source,R.id.tab_viewpager,"field 'tabViewPager'", SetTouchScrollViewPager.class);
        editButton = Utils.findRequiredView(source,R.id.btn_edit,"method 'onViewClicked'");
        // Both buttons share onViewClicked, which tells them apart by the clicked view's id.
        editButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });

        checkoutButton = Utils.findRequiredView(source,R.id.btn_checkout,"method 'onViewClicked'");
        checkoutButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        CartFragment fragment = this.target;
        if(fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }else {
            // Cleared first, so any later unbind call hits the exception above.
            this.target = null;
            fragment.tvTitle = null;
            fragment.compoundRadioGroup =null;
            fragment.tabViewPager =null;

            // Removing the listeners stops the views from reaching the fragment through the
            // anonymous listeners.
            editButton.setOnClickListener(null);
            this.editButton = null;
            checkoutButton.setOnClickListener(null);
            this.checkoutButton = null;
        }

    }
}
