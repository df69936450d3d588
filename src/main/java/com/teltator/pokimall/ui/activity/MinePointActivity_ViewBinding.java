/*
 * ButterKnife binding for MinePointActivity. The constructor fills tvTitle, tvPoint and
 * recyclerView from the source view and routes clicks on btn_back through a debouncing listener to
 * onViewClicked. unbind, allowed once, nulls those fields and removes the listener.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class MinePointActivity_ViewBinding implements Unbinder {
    private MinePointActivity target;

    /**
     * btn_back has no activity field, so this is the only reference to it and is needed to detach
     * its listener in unbind.
     */
    private View backView;

    public MinePointActivity_ViewBinding(final MinePointActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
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
    }

    @Override
    public void unbind() {
        MinePointActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-cleared
        // backView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPoint = null;
        target.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
