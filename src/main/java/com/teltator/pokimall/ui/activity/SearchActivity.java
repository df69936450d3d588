/*
 * Runs a search screen with two sources of keywords: up to eight popular terms fetched from the
 * server and shown in a two-column grid, and a local search history kept through DbOperations and
 * shown as tags. Pressing enter in the text box or tapping a history tag stores the keyword,
 * inserting it or refreshing its timestamp, and then opens ProductListActivity with it. Tapping a
 * popular term opens the list without touching the history. refreshHistory rebuilds the tags from
 * the stored entries after every change and hides the history block when there are none.
 */
package com.teltator.pokimall.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.lujun.androidtagview.TagContainerLayout;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.sort.SearchHotModel;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.HotSearchRecyclerAdapter;
import com.teltator.pokimall.ui.view.ClearEditText;
import com.teltator.pokimall.utils.DateUtils;
import com.teltator.pokimall.utils.KeyboardUtils;
import com.teltator.pokimall.utils.database.DbOperations;
import com.teltator.pokimall.utils.db.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseSwipeBackActivity {

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tag_history)
    TagContainerLayout tagHistory;
    @BindView(R.id.btn_del)
    ImageView btnDel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    private Unbinder unbinder;

    private HotSearchRecyclerAdapter adapter;
    /**
     * The adapter is given this list. loadHotSearch clears and refills it rather than replacing
     * it, and onHotItemClicked reads from it by position.
     */
    private List<SearchHotModel> hotModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setImmersiveBar();
        unbinder = ButterKnife.bind(this);
        initViews();
        // initViews runs first because the callback of loadHotSearch calls
        // adapter.notifyDataSetChanged, which needs the adapter to exist.
        loadHotSearch();
    }

    @OnClick({R.id.btn_back, R.id.close_btn, R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_del:
                clearHistory();
                break;
            case R.id.btn_back:
            case R.id.close_btn:
                finish();
                break;
        }
    }

    /**
     * If the keyword is already stored, the first match has its timestamp updated instead of a
     * second entry being inserted. Otherwise a new entry with the current time is added. The text
     * box then shows the keyword with the cursor at its end before the product list opens.
     */
    private void recordAndSearch(String keyword) {
        List<SearchBean> list = DbOperations.getEntriesByName(keyword);
        if (list.size() == 0) {
            SearchBean searchBean = new SearchBean();
            searchBean.setSearch(keyword);
            searchBean.setTimeStamp(DateUtils.currentTimeMillis());
            DbOperations.insert(searchBean);
        } else {
            SearchBean searchBean = list.get(0);
            searchBean.setTimeStamp(DateUtils.currentTimeMillis());
            DbOperations.update(searchBean);
        }
        refreshHistory();
        etSearch.setText(keyword);
        etSearch.setSelection(keyword.length());
        ProductListActivity.start(this, 0, keyword, 3);
    }

    /**
     * Deletes the stored entries one at a time. refreshHistory then finds none and hides the
     * history block.
     */
    private void clearHistory() {
        List<SearchBean> list = DbOperations.getAllSorted();
        for (SearchBean bean : list) {
            DbOperations.delete(bean);
        }
        refreshHistory();
    }

    private void loadHotSearch() {
        ApiClient.getApi().searchHot(JsonBodyFactory.toJsonBody(
                new TokenReq()
        ))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<SearchHotModel>>>(this) {
                    @Override
                    public void handleData(BaseModel<List<SearchHotModel>> listBaseModel) {
                        List<SearchHotModel> data = listBaseModel.getData();
                        hotModels.clear();
                        // Keeps at most the first 8 terms: a response of 12 shows 8, one of 5
                        // shows all 5. subList is only a view of data, but addAll copies its
                        // elements into hotModels.
                        if (data.size() > 8) {
                            hotModels.addAll(data.subList(0, 8));
                        } else {
                            hotModels.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void initViews() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new HotSearchRecyclerAdapter(this, hotModels);
        adapter.setOnItemClickListener(position -> onHotItemClicked(position));
        recyclerView.setAdapter(adapter);
        refreshHistory();
        etSearch.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
    }

    private void onHotItemClicked(int position) {
        // Position is checked against the current list, since a reload may have shortened it after
        // the item was drawn.
        if (hotModels.size() > position) {
            ProductListActivity.start(this, 0, hotModels.get(position).getClassname(), 3);
        }
    }

    /**
     * Acts only on the key-down of the enter key, so the matching key-up does not search a second
     * time. The keyword is trimmed and ignored when empty. Otherwise it is stored the same way as
     * in recordAndSearch, the product list opens and the keyboard is hidden. Returning false
     * leaves the event unconsumed, so the text box still handles it.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            String keyword = etSearch.getText().toString().trim();
            if (!keyword.isEmpty()) {
                List<SearchBean> list = DbOperations.getEntriesByName(keyword);
                if (list.size() == 0) {
                    SearchBean searchBean = new SearchBean();
                    searchBean.setSearch(keyword);
                    searchBean.setTimeStamp(DateUtils.currentTimeMillis());
                    DbOperations.insert(searchBean);
                } else {
                    SearchBean searchBean = list.get(0);
                    searchBean.setTimeStamp(DateUtils.currentTimeMillis());
                    DbOperations.update(searchBean);
                }
                refreshHistory();

                ProductListActivity.start(this, 0, keyword, 3);
                KeyboardUtils.hideKeyboard(SearchActivity.this);
            }
        }
        return false;
    }

    private void onHistoryTagClicked(int position, String text) {
        recordAndSearch(text);
    }

    private void refreshHistory() {
        List<SearchBean> list = DbOperations.getAllSorted();
        List<String> historyItems = new ArrayList<>();
        for (SearchBean item : list) {
            historyItems.add(item.search);
        }
        // The history block is visible only while at least one entry is stored.
        if(historyItems.size() > 0){
            llHistory.setVisibility(View.VISIBLE);
        }else{
            llHistory.setVisibility(View.GONE);
        }
        tagHistory.setTags(historyItems);
        // The listener is set again on every refresh and receives the tapped tag's text, which
        // recordAndSearch stores and searches for.
        tagHistory.setClickListener((position, text) -> onHistoryTagClicked(position, text));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
