/*
 * Puts the refresh layout, both category RecyclerViews and the empty-state view into
 * SortSortFragment's fields, and nulls all four on unbind. A lookup throws if an id is missing or
 * a view has the wrong type.
 */
package com.teltator.pokimall.ui.fragment.main.sort;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;

public class SortSortFragment_ViewBinding implements Unbinder {

    private SortSortFragment target;


    public SortSortFragment_ViewBinding(SortSortFragment target, View source) {
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.firstRecycler = Utils.findRequiredViewAsType(source, R.id.first_recycler, "field 'firstRecycler'", RecyclerView.class);
        target.secondRecycler = Utils.findRequiredViewAsType(source, R.id.second_recycler, "field 'secondRecycler'", RecyclerView.class);

        // viewEmpty is fetched without a type check because the field is a plain View.
        target.viewEmpty =Utils.findRequiredView(source,R.id.view_empty,"field 'viewEmpty'");

    }

    @Override
    public void unbind() {
        SortSortFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.firstRecycler = null;
        target.secondRecycler =  null;
        target.viewEmpty =  null;

    }
}
