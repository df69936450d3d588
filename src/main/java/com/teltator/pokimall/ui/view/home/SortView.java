/*
 * Shows categories in a five-column grid and opens the product list of a tapped category. setData
 * fills the grid or hides it when there are no categories, and the click handler reads the same
 * list the grid adapter was built over.
 */
package com.teltator.pokimall.ui.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.sort.SortModel;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.ui.adapter.HomeSortRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SortView extends FrameLayout {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    /**
     * Built once over sortList; setData refills that list and notifies it.
     */
    HomeSortRecyclerAdapter adapter;
    private List<SortModel> sortList = new ArrayList<>();
    private String pageCode = "BM";

    public SortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_home_sort, this);
        unbinder = ButterKnife.bind(rootView);

        setupRecyclerView();
    }

    private void setupRecyclerView() {

        // Five cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new HomeSortRecyclerAdapter(getContext(), sortList);
        adapter.setOnSortClickListener(i -> onItemClick(i));
        recyclerView.setAdapter(adapter);
    }

    private void onItemClick(int pos) {
        // Uses the position from the adapter as an index into sortList, passing the category's id,
        // its classify text as the title, and 1 as the last argument.
        ProductListActivity.start(getContext(), sortList.get(pos).getId(), sortList.get(pos).getClassify(), 1);
    }

    public void setData(String pageCode, List<SortModel> sorts) {
        this.pageCode = pageCode;
        // An empty or null list hides the grid and leaves the previous items in sortList
        // untouched.
        if (sorts != null && sorts.size() > 0) {
            recyclerView.setVisibility(VISIBLE);
            sortList.clear();
            sortList.addAll(sorts);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(GONE);
        }
    }
}
