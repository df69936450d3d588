/*
 * Binds the refresh layout, list and image fields of HomeAreaFragment to views found by id in its
 * layout, and nulls them in unbind.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;

public class HomeAreaFragment_ViewBinding implements Unbinder {
    private HomeAreaFragment target;

    public HomeAreaFragment_ViewBinding(HomeAreaFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is absent or of the wrong type, naming the field
        // in the message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.homeRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imgTemp = Utils.findRequiredViewAsType(source, R.id.img_temp, "field 'imgTemp'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeAreaFragment target = this.target;
        // A second unbind throws, because target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.imgTemp = null;
    }
}
