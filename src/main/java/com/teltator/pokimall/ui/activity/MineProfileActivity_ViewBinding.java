/*
 * ButterKnife binding for MineProfileActivity. The constructor stores tvTitle and the four profile
 * buttons in the activity's fields. It gives those four buttons plus btn_back debouncing click
 * listeners that all call the one onViewClicked. unbind, allowed once, nulls the five fields and
 * removes all five listeners through the view references kept here.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class MineProfileActivity_ViewBinding implements Unbinder {
    private MineProfileActivity target;

    /**
     * Kept only for unbind; backView stands alone because btn_back is bound to the method but has
     * no activity field.
     */
    private View btnSkinTypeView;
    private View btnSkinConcernView;
    private View btnEyeColorView;
    private View btnPreferenceView;
    private View backView;

    public MineProfileActivity_ViewBinding(final MineProfileActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // Each button is found as a plain View first, so the same instance can be cast into the
        // TextView field, remembered for unbind and given the listener; castView throws, naming
        // the field, if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.btn_skin_type, "field 'btnSkinType' and method 'onViewClicked'");
        target.btnSkinType = Utils.castView(view, R.id.btn_skin_type, "field 'btnSkinType'", TextView.class);
        btnSkinTypeView = view;
        // Every listener captures target and calls the same onViewClicked, which tells the buttons
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_skin_concern, "field 'btnSkinConcern' and method 'onViewClicked'");
        target.btnSkinConcern = Utils.castView(view, R.id.btn_skin_concern, "field 'btnSkinConcern'", TextView.class);
        btnSkinConcernView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_eye_color, "field 'btnEyeColor' and method 'onViewClicked'");
        target.btnEyeColor = Utils.castView(view, R.id.btn_eye_color, "field 'btnEyeColor'", TextView.class);
        btnEyeColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_preference, "field 'btnPreference' and method 'onViewClicked'");
        target.btnPreference = Utils.castView(view, R.id.btn_preference, "field 'btnPreference'", TextView.class);
        btnPreferenceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_back is looked up only for its click, so there is no castView step.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineProfileActivity target = this.target;
        // Throws on a second unbind instead of reaching the already-null view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnSkinType = null;
        target.btnSkinConcern = null;
        target.btnEyeColor = null;
        target.btnPreference = null;

        // Detaching the listeners drops the views' hold on the activity through the captured
        // target.
        btnSkinTypeView.setOnClickListener(null);
        btnSkinTypeView = null;
        btnSkinConcernView.setOnClickListener(null);
        btnSkinConcernView = null;
        btnEyeColorView.setOnClickListener(null);
        btnEyeColorView = null;
        btnPreferenceView.setOnClickListener(null);
        btnPreferenceView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
