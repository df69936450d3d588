/*
 * Binds the four @BindView fields of HomeAreaFragment1 (refresh layout, placeholder list, scroll
 * view and image) to views found by id in the inflated layout, and sets them back to null in
 * unbind.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.ObservableScrollView;

public class HomeAreaFragment1_ViewBinding implements Unbinder {
    private HomeAreaFragment1 target;

    public HomeAreaFragment1_ViewBinding(HomeAreaFragment1 target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.homeRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.blankRecyclerView = Utils.findRequiredViewAsType(source, R.id.blankRecyclerView, "field 'blankRecyclerView'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
        target.imgTemp = Utils.findRequiredViewAsType(source, R.id.img_temp, "field 'imgTemp'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeAreaFragment1 target = this.target;
        // unbind works only once: target is cleared before the fields, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.blankRecyclerView = null;
        target.scrollView = null;
        target.imgTemp = null;
    }
}
