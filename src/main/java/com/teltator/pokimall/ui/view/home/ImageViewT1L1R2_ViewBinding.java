/*
 * Connects an ImageViewT1L1R2 to its layout: the constructor looks up six views by id, stores them
 * in the target's fields and gives each of the four banner images a listener that calls the
 * target's onViewClicked. The clickable views are also kept here so unbind can remove their
 * listeners. unbind clears every field it set and may be called only once.
 */
package com.teltator.pokimall.ui.view.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class ImageViewT1L1R2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private ImageViewT1L1R2 target;

    /**
     * Clickable views kept only so unbind can take off their listeners.
     */
    private View viewImg3;
    private View viewImg4;
    private View viewImg13;
    private View viewImg14;

    public ImageViewT1L1R2_ViewBinding(ImageViewT1L1R2 target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is absent from the source or the view has another
        // type, so a mismatched layout fails as soon as the view is built.
        target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        // Each clickable view is looked up once, cast to the field's type and given a listener;
        // all four route to the same onViewClicked, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
        target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
        viewImg3 = view;
        // ButterKnife's debouncing listener calls doClick, which forwards the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onViewClicked'");
        target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
        viewImg4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img13, "field 'img13' and method 'onViewClicked'");
        target.img13 = Utils.castView(view, R.id.img13, "field 'img13'", ImageView.class);
        viewImg13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img14, "field 'img14' and method 'onViewClicked'");
        target.img14 = Utils.castView(view, R.id.img14, "field 'img14'", ImageView.class);
        viewImg14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ImageViewT1L1R2 target = this.target;
        // A second unbind fails here instead of reaching the clearing steps below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flBg = null;
        target.imgBg = null;
        target.img3 = null;
        target.img4 = null;
        target.img13 = null;
        target.img14 = null;

        // Removing the listeners stops taps from calling into the target after unbinding.
        viewImg3.setOnClickListener(null);
        viewImg3 = null;
        viewImg4.setOnClickListener(null);
        viewImg4 = null;
        viewImg13.setOnClickListener(null);
        viewImg13 = null;
        viewImg14.setOnClickListener(null);
        viewImg14 = null;
    }
}
