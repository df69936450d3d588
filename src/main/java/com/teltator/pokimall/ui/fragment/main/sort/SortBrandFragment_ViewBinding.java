/*
 * Puts the brand index and the brand RecyclerView from the inflated layout into
 * SortBrandFragment's fields, throwing if either id is missing or has the wrong type, and nulls
 * both on unbind.
 */
package com.teltator.pokimall.ui.fragment.main.sort;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.BrandListView;

public class SortBrandFragment_ViewBinding implements Unbinder {

    private SortBrandFragment target;


    public SortBrandFragment_ViewBinding(SortBrandFragment target, View source) {
        this.target = target;
        target.brandListView = Utils.findRequiredViewAsType(source, R.id.brandListView, "field 'brandListView'", BrandListView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        SortBrandFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.brandListView = null;
        target.recyclerView =  null;

    }
}
