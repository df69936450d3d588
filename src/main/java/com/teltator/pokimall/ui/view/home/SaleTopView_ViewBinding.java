/*
 * Links a SaleTopView to its layout: it stores the header image and the list in the view's fields,
 * sends header taps to onViewClicked through a debouncing listener, and on unbind clears both
 * fields and that listener.
 */
package com.teltator.pokimall.ui.view.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class SaleTopView_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws because of it.
     */
    private SaleTopView target;

    private View viewImg10;

    public SaleTopView_ViewBinding(SaleTopView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img10, "field 'img10' and method 'onViewClicked'");
        target.img10 = Utils.castView(view, R.id.img10, "field 'img10'", ImageView.class);
        viewImg10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SaleTopView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img10 = null;
        target.recyclerView = null;

        // The header view was kept in viewImg10 only so its listener can be removed here.
        viewImg10.setOnClickListener(null);
        viewImg10 = null;
    }
}
