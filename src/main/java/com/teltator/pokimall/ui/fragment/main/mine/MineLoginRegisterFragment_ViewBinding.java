/*
 * Binds the container fragment's fields to its layout. Clicks on the parent layout and on both
 * radio buttons go to onViewClicked, while the radio group and the pager are bound as fields only.
 * unbind, allowed once, nulls the fields and removes the three click listeners kept here.
 */
package com.teltator.pokimall.ui.fragment.main.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.CompoundRadioGroup;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;

public class MineLoginRegisterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses it to detect a second call.
     */
    private MineLoginRegisterFragment target;

    private View viewParent;
    private View viewRb1;
    private View viewRb2;

    public MineLoginRegisterFragment_ViewBinding(final MineLoginRegisterFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'onViewClicked'");
        target.parent = Utils.castView(view, R.id.parent, "field 'parent'", LinearLayout.class);
        viewParent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.compoundRadioGroup = Utils.findRequiredViewAsType(source, R.id.compound_rg, "field 'compoundRadioGroup'", CompoundRadioGroup.class);
        // The radio buttons get click listeners, not checked-change ones, so onViewClicked runs on
        // user taps but not on the setChecked calls that selectTab makes itself.
        view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'onViewClicked'");
        target.rb1 = Utils.castView(view, R.id.rb_1, "field 'rb1'", RadioButton.class);
        viewRb1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onViewClicked'");
        target.rb2 = Utils.castView(view, R.id.rb_2, "field 'rb2'", RadioButton.class);
        viewRb2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view must be a SetTouchScrollViewPager, or findRequiredViewAsType fails at bind
        // time.
        target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'tabViewPager'", SetTouchScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MineLoginRegisterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent = null;
        target.compoundRadioGroup = null;
        target.rb1 = null;
        target.rb2 = null;
        target.tabViewPager = null;

        // Only the views that received listeners were kept, so only these three need clearing.
        viewParent.setOnClickListener(null);
        viewParent = null;
        viewRb1.setOnClickListener(null);
        viewRb1 = null;
        viewRb2.setOnClickListener(null);
        viewRb2 = null;
    }
}
