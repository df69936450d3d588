/*
 * Shows a two-level category picker: a list of top-level groups and a two-column grid of the
 * selected group's subcategories. Groups come from loadGroups, which is triggered by
 * pull-to-refresh, by becoming visible with no data, and by a country change. Choosing a group
 * copies its subcategories into models for the grid, or shows an empty view when there are none.
 * Tapping a subcategory opens the product list for it. selectedIndex and the select flags on
 * groups have to agree, so selection changes go through onGroupSelected or the reload path.
 */
package com.teltator.pokimall.ui.fragment.main.sort;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.android.FragmentEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.LanguageReq;
import com.teltator.pokimall.bean.response.sort.SortGroup;
import com.teltator.pokimall.bean.response.sort.SortModel;
import com.teltator.pokimall.event.CountryChangedEvent;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.ui.adapter.LinkFirstRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.LinkSecondRecyclerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：分类
 */
public class SortSortFragment extends BaseFragment {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.first_recycler)
    RecyclerView firstRecycler;
    @BindView(R.id.second_recycler)
    RecyclerView secondRecycler;
    @BindView(R.id.view_empty)
    View viewEmpty;
    private Unbinder unbinder;


    /**
     * 当前选中的顶级分类位置
     */
    private int selectedIndex = 0;

    /**
     * 大的顶级分类适配器
     */
    private LinkFirstRecyclerAdapter firstAdapter;
    /**
     * 数据
     */
    private List<SortGroup> groups = new ArrayList<>();
    /**
     * Holds the selected group's subcategories and is refilled in place by selectGroup. It is the
     * list handed to secondAdapter in initView.
     */
    private List<SortModel> models = new ArrayList<>();
    /**
     * 第二级子分类适配器
     */
    private LinkSecondRecyclerAdapter secondAdapter;

    public static SortSortFragment newInstance() {
        return new SortSortFragment();
    }


    private void initView() {
        // Pull-to-refresh reloads groups; both handleData and onError below call
        // refreshLayout.finishRefresh(), so every load path reaches it.
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setEnableLoadMore(false);
        // autoRefresh starts the refresh and fires the listener set above, and that is what
        // triggers the first load.
        refreshLayout.autoRefresh();

        firstRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        secondRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));

        firstAdapter = new LinkFirstRecyclerAdapter(getContext(), groups);
        firstRecycler.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener(position -> onGroupSelected(position));

        secondAdapter = new LinkSecondRecyclerAdapter(getContext(), models);
        secondRecycler.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener(position -> onModelClicked(position));
    }

    private void loadGroups() {
        ApiClient.getApi().queryAllCategories(JsonBodyFactory.toJsonBody(new LanguageReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<SortGroup>>>() {


                    @Override
                    public void handleData(BaseModel<List<SortGroup>> model) {
                        List<SortGroup> list = model.getData();

                        groups.clear();
                        groups.addAll(list);

                        // groups is updated even when there are no views. firstAdapter is null
                        // before initView and secondRecycler is null after unbind, and in both
                        // cases the UI steps are skipped.
                        if (firstAdapter == null || secondRecycler == null) return;

                        // selectedIndex survives reloads and is reapplied when still in range.
                        // Example: 5 groups with index 3 selected, then a reload returning 2
                        // groups: the index becomes 0 and group 0 is marked selected.
                        if (groups.size() <= selectedIndex) selectedIndex = 0;
                        // After the reset above, this test fails only when groups is empty, which
                        // leaves no group selected and models unchanged.
                        if (groups.size() > selectedIndex) {
                            groups.get(selectedIndex).setSelect(true);
                            selectGroup(selectedIndex);
                        }

                        firstAdapter.notifyDataSetChanged();
                        // 加载数据成功后收起下拉刷新持续状态
                        if (refreshLayout != null) refreshLayout.finishRefresh();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 出错时同样结束刷新状态
                        if (refreshLayout != null) refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * p must be a valid index into groups. The grid and the empty view are toggled so that exactly
     * one of them is visible.
     */
    private void selectGroup(int p) {
        models.clear();
        models.addAll(groups.get(p).getTradeCategoryList());

        if (models.size() != 0) {
            secondRecycler.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
        } else {
            secondRecycler.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
        }
        secondAdapter.notifyDataSetChanged();

    }

    /**
     * The layout argument is unused, and loadGroups' callbacks end the refresh.
     */
    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadGroups();
        // 加载数据
    }

    private void onGroupSelected(int p) {
        //        越界时不切换
        if (selectedIndex != p) {
            // Returning here leaves the selection untouched, so the old flag is never cleared
            // without a new one being set.
            if (selectedIndex >= groups.size()) return;
            if (p >= groups.size()) return;
//            取消上一个
            groups.get(selectedIndex).setSelect(false);
//            选中当前
            groups.get(p).setSelect(true);
//            刷新
            firstAdapter.notifyDataSetChanged();

            selectGroup(p);
//            记录选中位置
            selectedIndex = p;
        }
    }

    private void onModelClicked(int q) {
        // q indexes models, the selected group's subcategories. 1 is passed as the last argument,
        // where the brand list passes 2.
        ProductListActivity.start(getContext(), models.get(q).getId(), models.get(q).getClassify(), 1);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Only the view setup happens here; the first load comes from autoRefresh inside initView.
        initView();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Also loads when the fragment becomes visible with no groups and app_date is not "0".
        if (visible && groups.size() == 0 && !CacheUtils.getString("app_date").equals("0")) {
            loadGroups();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CountryChangedEvent event) {
        // A country change reloads, and the current selectedIndex is kept if the new list is long
        // enough.
        loadGroups();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_sort_sort, container, false);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
