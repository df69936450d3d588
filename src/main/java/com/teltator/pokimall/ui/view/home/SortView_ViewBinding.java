/*
 * Stores the layout's list view in a SortView field and clears it on unbind; no listeners are set,
 * so unbinding only nulls that field.
 */
package com.teltator.pokimall.ui.view.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class SortView_ViewBinding implements Unbinder {
    private SortView target;

    public SortView_ViewBinding(SortView target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SortView target = this.target;
        // A second unbind throws here since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

    }
}
