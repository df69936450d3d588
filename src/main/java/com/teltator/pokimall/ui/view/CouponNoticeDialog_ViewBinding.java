/*
 * Connects CouponNoticeDialog to its layout for ButterKnife. The constructor looks up the required
 * image, confirm and cancel views and routes both buttons' clicks, debounced, to the dialog's
 * onClick. unbind reverses this by clearing the image field and both click listeners, and it can
 * run only once.
 */
package com.teltator.pokimall.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class CouponNoticeDialog_ViewBinding implements Unbinder {
    private CouponNoticeDialog target;

    private View confirmView;
    private View cancelView;

    public CouponNoticeDialog_ViewBinding(final CouponNoticeDialog target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent from the layout, so a layout without these
        // views fails at bind time.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CouponNoticeDialog target = this.target;
        // A second unbind throws, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
