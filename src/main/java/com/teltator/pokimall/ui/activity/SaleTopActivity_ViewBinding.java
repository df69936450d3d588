/*
 * Connects SaleTopActivity's view fields and click handling to a view hierarchy, and later undoes
 * it. The constructor finds each view by id in source, casts it to the field's type and assigns it
 * on the target. Every clickable view gets a DebouncingOnClickListener that forwards to
 * target.onViewClicked, so all six clicks reach the one switch in the activity. The binding keeps
 * its own references to those six views so that unbind can detach their listeners after clearing
 * the target's fields.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;

public class SaleTopActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. Null means the bindings are released, and a
     * second unbind then throws.
     */
    private SaleTopActivity target;

    private View viewSwitch;
    private View viewBtn1;
    private View viewBtn2;
    private View viewBtn3;
    /**
     * btn_back and share_btn have no field on the activity, so these two references are the only
     * way unbind can reach them to remove their listeners.
     */
    private View viewBack;
    private View viewShare;

    public SaleTopActivity_ViewBinding(final SaleTopActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used in the IllegalStateException that Butter Knife throws
        // when the id is missing from source or the view is not of the requested type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // btn_switch is both a field and a click target, so one lookup serves both the cast and
        // the listener.
        view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
        target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", LinearLayout.class);
        viewSwitch = view;
        // A DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
        target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tabViewPager, "field 'tabViewPager'", SetTouchScrollViewPager.class);
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
        target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", TextView.class);
        viewBtn1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
        target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", TextView.class);
        viewBtn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'onViewClicked'");
        target.btn3 = Utils.castView(view, R.id.btn_3, "field 'btn3'", TextView.class);
        viewBtn3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        // Only the click is bound here; no field is assigned for the back button.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_btn, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SaleTopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released before any field is touched.
        this.target = null;

        target.tvTitle = null;
        target.btnSwitch = null;
        target.smartTabLayout = null;
        target.tabViewPager = null;
        target.llSort = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.line1 = null;
        target.line2 = null;

        // Each listener captures target through its anonymous class. Removing them keeps the views
        // from holding on to the activity after unbind.
        viewSwitch.setOnClickListener(null);
        viewSwitch = null;
        viewBtn1.setOnClickListener(null);
        viewBtn1 = null;
        viewBtn2.setOnClickListener(null);
        viewBtn2 = null;
        viewBtn3.setOnClickListener(null);
        viewBtn3 = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
