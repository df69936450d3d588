/*
 * Wires MainActivity's bottom bar to its layout for ButterKnife. The constructor looks up five
 * icon ImageViews, five label TextViews, the SetTouchScrollViewPager, five LinearLayout tab
 * buttons and tvCircle in the given source view, and stores them in the activity's fields. Each
 * tab button also gets a debouncing click listener that forwards to target.onViewClicked, so one
 * handler serves all five tabs and tells them apart by the clicked view. The binding keeps the
 * activity and the five button views so that unbind can later null the activity's fields and
 * detach those listeners; unbind may run only once per binding.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null; that null is also how a second unbind call is
     * detected.
     */
    private MainActivity target;

    /**
     * Raw references to the five tab buttons, kept only so unbind can remove the click listeners
     * set here.
     */
    private View btnMainBottom1View;
    private View btnMainBottom2View;
    private View btnMainBottom3View;
    private View btnMainBottom4View;
    private View btnMainBottom5View;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // from source or the view has another type, so a layout change that drops or retypes one
        // of these views fails here at bind time.
        target.imgMainBottom1 = Utils.findRequiredViewAsType(source, R.id.img_main_bottom_1, "field 'imgMainBottom1'", ImageView.class);
        target.imgMainBottom2 = Utils.findRequiredViewAsType(source, R.id.img_main_bottom_2, "field 'imgMainBottom2'", ImageView.class);
        target.imgMainBottom3 = Utils.findRequiredViewAsType(source, R.id.img_main_bottom_3, "field 'imgMainBottom3'", ImageView.class);
        target.imgMainBottom4 = Utils.findRequiredViewAsType(source, R.id.img_main_bottom_4, "field 'imgMainBottom4'", ImageView.class);
        target.imgMainBottom5 = Utils.findRequiredViewAsType(source, R.id.img_main_bottom_5, "field 'imgMainBottom5'", ImageView.class);
        target.tvMainBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_main_bottom_1, "field 'tvMainBottom1'", TextView.class);
        target.tvMainBottom2 = Utils.findRequiredViewAsType(source, R.id.tv_main_bottom_2, "field 'tvMainBottom2'", TextView.class);
        target.tvMainBottom3 = Utils.findRequiredViewAsType(source, R.id.tv_main_bottom_3, "field 'tvMainBottom3'", TextView.class);
        target.tvMainBottom4 = Utils.findRequiredViewAsType(source, R.id.tv_main_bottom_4, "field 'tvMainBottom4'", TextView.class);
        target.tvMainBottom5 = Utils.findRequiredViewAsType(source, R.id.tv_main_bottom_5, "field 'tvMainBottom5'", TextView.class);
        target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mainViewPager'", SetTouchScrollViewPager.class);
        View view;
        // Each tab button is found once as a plain View, cast for the activity field, and reused
        // for the listener and the stored reference; the description names both the field and the
        // method, so a missing view is reported against both.
        view = Utils.findRequiredView(source, R.id.btn_main_bottom_1, "field 'btnMainBottom1' and method 'onViewClicked'");
        target.btnMainBottom1 = Utils.castView(view, R.id.btn_main_bottom_1, "field 'btnMainBottom1'", LinearLayout.class);
        btnMainBottom1View = view;
        // The anonymous listener captures target, so it keeps the activity reachable from the view
        // until unbind sets the listener to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_main_bottom_2, "field 'btnMainBottom2' and method 'onViewClicked'");
        target.btnMainBottom2 = Utils.castView(view, R.id.btn_main_bottom_2, "field 'btnMainBottom2'", LinearLayout.class);
        btnMainBottom2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_main_bottom_3, "field 'btnMainBottom3' and method 'onViewClicked'");
        target.btnMainBottom3 = Utils.castView(view, R.id.btn_main_bottom_3, "field 'btnMainBottom3'", LinearLayout.class);
        btnMainBottom3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_main_bottom_4, "field 'btnMainBottom4' and method 'onViewClicked'");
        target.btnMainBottom4 = Utils.castView(view, R.id.btn_main_bottom_4, "field 'btnMainBottom4'", LinearLayout.class);
        btnMainBottom4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_main_bottom_5, "field 'btnMainBottom5' and method 'onViewClicked'");
        target.btnMainBottom5 = Utils.castView(view, R.id.btn_main_bottom_5, "field 'btnMainBottom5'", LinearLayout.class);
        btnMainBottom5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvCircle has no click handler, so it needs no stored view reference.
        target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgMainBottom1 = null;
        target.imgMainBottom2 = null;
        target.imgMainBottom3 = null;
        target.imgMainBottom4 = null;
        target.imgMainBottom5 = null;
        target.tvMainBottom1 = null;
        target.tvMainBottom2 = null;
        target.tvMainBottom3 = null;
        target.tvMainBottom4 = null;
        target.tvMainBottom5 = null;
        target.mainViewPager = null;
        target.btnMainBottom1 = null;
        target.btnMainBottom2 = null;
        target.btnMainBottom3 = null;
        target.btnMainBottom4 = null;
        target.btnMainBottom5 = null;
        target.tvCircle = null;

        // These view references belong to the binding itself, not the activity, so clearing the
        // activity's fields does not reach them; without this the views would still hold listeners
        // pointing at the destroyed activity.
        btnMainBottom1View.setOnClickListener(null);
        btnMainBottom1View = null;
        btnMainBottom2View.setOnClickListener(null);
        btnMainBottom2View = null;
        btnMainBottom3View.setOnClickListener(null);
        btnMainBottom3View = null;
        btnMainBottom4View.setOnClickListener(null);
        btnMainBottom4View = null;
        btnMainBottom5View.setOnClickListener(null);
        btnMainBottom5View = null;
    }
}
