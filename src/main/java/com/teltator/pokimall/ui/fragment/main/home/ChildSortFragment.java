/*
 * Shows product categories in a five-column grid and opens that category's product list when one
 * is tapped. A parent fills the grid through setSortData, which replaces the sorts list that both
 * the adapter and the click handler read, so both work on the same data.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.sort.SortModel;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.ui.adapter.HomeSortRecyclerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ChildSortFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    HomeSortRecyclerAdapter adapter;
    Unbinder unbinder;

    private List<SortModel> sorts = new ArrayList<>();

    private void initView() {

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Nested scrolling is off, as in the other home grids.
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new HomeSortRecyclerAdapter(getContext(), sorts);
        adapter.setOnSortClickListener(position -> {
            openSortProducts(position);
        });
        recyclerView.setAdapter(adapter);
    }

    private void openSortProducts(int position) {
        // Passes mode 1, the same value the group fragment passes for a category list, with the
        // category id and its classify name as the label.
        ProductListActivity.start(getContext(), sorts.get(position).getId(), sorts.get(position).getClassify(),1);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_sort, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Replaces the list contents; sortList must be non-null, and the adapter exists only after
     * onCreateView, so this must be called once the view is created.
     */
    public void setSortData(List<SortModel> sortList) {
        sorts.clear();
        sorts.addAll(sortList);
        adapter.notifyDataSetChanged();
    }

}
