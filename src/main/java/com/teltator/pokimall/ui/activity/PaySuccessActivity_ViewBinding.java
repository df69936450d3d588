/*
 * Connects the payment success activity to its layout. The constructor looks up five required
 * views by id, casts them and stores them in the activity's fields. It also attaches click
 * handlers to the back, continue and order views, and all three forward to onViewClicked. The
 * clickable views are kept so that unbind can detach their listeners, after which unbind nulls
 * every stored reference.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.teltator.pokimall.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and it also marks whether the bindings are still
     * live.
     */
    private PaySuccessActivity target;

    private View backView;
    private View continueView;
    private View orderView;

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type, and the
        // string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.bgRecyclerView = Utils.findRequiredViewAsType(source, R.id.bgRecyclerView, "field 'bgRecyclerView'", FrameLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener ignores a click that comes right after an earlier one, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.continueView, "method 'onViewClicked'");
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderView, "method 'onViewClicked'");
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        // A second unbind fails here instead of reaching the views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.convenientBanner = null;
        target.img = null;
        target.recyclerView = null;
        target.bgRecyclerView = null;

        // Detaching the listeners removes the views' references back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        continueView.setOnClickListener(null);
        continueView = null;
        orderView.setOnClickListener(null);
        orderView = null;
    }
}
