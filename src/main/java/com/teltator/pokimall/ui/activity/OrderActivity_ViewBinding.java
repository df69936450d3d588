/*
 * ButterKnife binding for OrderActivity. The constructor fills tvTitle, refreshLayout and
 * recyclerView and routes clicks on btn_back and btn_shop through debouncing listeners to
 * onViewClicked. unbind, allowed once, clears those fields and detaches both listeners.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;

public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    private View backView;
    /**
     * Holds the btn_shop view despite its name; neither button has an activity field, so these two
     * references are the only way unbind can reach them.
     */
    private View doneView;

    public OrderActivity_ViewBinding(final OrderActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shop, "method 'onViewClicked'");
        doneView = view;
        // Both listeners call the same onViewClicked, which tells back from shop by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderActivity target = this.target;
        // A repeated unbind throws here instead of dereferencing the nulled backView and doneView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
