/*
 * Shows a five-column grid of brands, where a tap opens a dialog with that brand's image. The
 * adapter is built in onCreateView over the fragment's own brands list, and the click callback
 * reads from that same list by position, so the list and what the adapter shows must stay in step.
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
import com.teltator.pokimall.bean.response.sort.BrandModel;
import com.teltator.pokimall.ui.adapter.HomeBrandRecyclerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.ShowImageNoticeDialog;

import java.util.ArrayList;
import java.util.List;

public class ChildBrandFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    HomeBrandRecyclerAdapter adapter;
    Unbinder unbinder;

    private List<BrandModel> brands = new ArrayList<>();

    private void initView() {

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // With nested scrolling off, the grid does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new HomeBrandRecyclerAdapter(getContext(), brands);
        adapter.setListener(position -> {
            showBrandInfo(position);
        });
        recyclerView.setAdapter(adapter);
    }

    private void showBrandInfo(int position) {
        // getBrandinfo supplies the image URL shown in the dialog; position comes straight from
        // the adapter and indexes brands.
        ShowImageNoticeDialog.create(getContext())
                .setImageUrl(brands.get(position).getBrandinfo())
                .show();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_brand, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView running when onCreateView never bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
