/*
 * Shows brands grouped under an A–Z side index and keeps the list and the index in step in both
 * directions. The brands are fetched from the server and regrouped by first letter in bindBrands.
 * The same brandDataList then feeds the RecyclerView adapter and the letters given to
 * BrandListView. Touching a letter smooth-scrolls to that group. Scroll callbacks then either move
 * the highlight to the first visible group or, after a letter jump, finish the jump. autoChoose
 * and pendingPosition carry that state between the callbacks, and initView must run before any
 * load because bindBrands uses adapter and brandListView.
 */
package com.teltator.pokimall.ui.fragment.main.sort;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.android.FragmentEvent;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.sort.BrandData;
import com.teltator.pokimall.bean.response.sort.SortBrandData;
import com.teltator.pokimall.event.CountryChangedEvent;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.ui.adapter.BrandFirstRecyclerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.BrandListView;
import com.teltator.pokimall.ui.view.ZeroOffsetScroller;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：品牌筛选节目
 */
public class SortBrandFragment extends BaseFragment implements BrandListView.OnTouchingLetterChangedListener {


    @BindView(R.id.brandListView)
    BrandListView brandListView;
    BrandFirstRecyclerAdapter adapter;
    LinearLayoutManager layoutManager;
    ZeroOffsetScroller smoothScroller;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    List<BrandData> brandDataList = new ArrayList<>();


    private Unbinder unbinder;

    /**
     * When true, scrolling moves the index highlight to the first visible group. A letter touch
     * sets it to false so the touched letter stays lit, and a drag sets it back to true.
     */
    private boolean autoChoose = true;

    //    字母索引触发的目标滚动位置
    private int pendingPosition = -1;

    //    RecyclerView当前的滚动位置
    private int currentPosition = 0;

    public static SortBrandFragment newInstance() {
        return new SortBrandFragment();
    }

    /**
     * findFirstVisibleItemPosition returns -1 when nothing is laid out. The equality check skips
     * callbacks that stay within the same top group. currentPosition is updated even while
     * autoChoose is false, because the jump correction in onScrollStateChanged compares against
     * it.
     */
    private void syncChooseWithScroll() {
        int p = layoutManager.findFirstVisibleItemPosition();
        if (p == -1) return;
        if (currentPosition == p) return;
        currentPosition = p;
        if (autoChoose) {
            brandListView.setChoose(p);
        }
    }

    /**
     * pendingPosition is recorded before the scroll starts, which lets the idle callback in
     * initView recognise the end of a letter jump. The one ZeroOffsetScroller is reused for every
     * jump with a new target.
     */
    private void scrollToPosition(int position) {
        pendingPosition = position;
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    private void initView() {

        brandListView.setOnTouchingLetterChangedListener(this);


        smoothScroller = new ZeroOffsetScroller(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        //        布局
        recyclerView.setLayoutManager(layoutManager);
//      适配器
        adapter = new BrandFirstRecyclerAdapter(getContext(),brandDataList);
//        监听
        adapter.setListener((parent, child) -> onBrandClicked(parent, child));
//              设置适配器
        recyclerView.setAdapter(adapter);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A user drag cancels any unfinished letter jump and hands the highlight back to
                // the scroll position.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { //  开始滑动
                    pendingPosition = -1;
                    autoChoose = true;
                }
                // When a letter jump settles, the index stays on the chosen letter. If
                // currentPosition still differs and the list can still move toward the target,
                // the scroll is issued again; otherwise pendingPosition returns to -1.
                if (pendingPosition != -1 && newState == RecyclerView.SCROLL_STATE_IDLE) { // 动画结束
                    // 每次滚动结束修正autoChoose
                    autoChoose = false;
                    brandListView.setChoose(pendingPosition);
                    // Example: pendingPosition is 5 and currentPosition is 3, with content still
                    // below, so canScrollVertically(1) is true and the scroll is issued again. If
                    // the list reaches its bottom while currentPosition is still 3, the test fails
                    // and the jump ends there.
                    if (pendingPosition != currentPosition && (pendingPosition > currentPosition
                            ? recyclerView.canScrollVertically(1) : recyclerView.canScrollVertically(-1))) {
                        // 每次small scroller滚动结束可能没有完全到达目标位置，进行补全
                        scrollToPosition(pendingPosition);
                    } else {
                        // 复位
                        pendingPosition = -1;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                syncChooseWithScroll();
            }
        });
    }
    /**
     * On success the brands go to bindBrands, with fromTouching passed through unchanged.
     * bindUntilEvent(DESTROY_VIEW) disposes the request when the view is destroyed, so a late
     * response does not reach the unbound views.
     */
    private void loadBrands(boolean fromTouching) {
        ApiClient.getApi().getBrandInfo(JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new BaseObserver<BaseModel<List<List<SortBrandData>>>>(getContext()) {
                    @Override
                    public void handleData(BaseModel<List<List<SortBrandData>>> model) {

                        bindBrands(model.getData(), fromTouching);
                    }
                });
    }

    /**
     * Rebuilds brandDataList: one bucket per letter A-Z and "#", brands filed by
     * PinyinUtils.getFirstLetter of their name, then empty buckets dropped. Example: if only the
     * "A" and "C" buckets receive brands, both the list and the side index end up as [A, C].
     */
    private void bindBrands(List<List<SortBrandData>> data, boolean fromTouching) {
        brandDataList.clear();
        // "#" ends up as the final bucket, and the else branch below relies on that when it
        // appends to the last entry.
        for (String l : "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".split("")) {
            brandDataList.add(new BrandData(l, new ArrayList<>()));
        }
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).size(); j++) {
                //                转换成拼音
                String s = data.get(i).get(j).getBrand().getBrandname();
                // A first letter that matches no bucket name leaves the brand out, because the
                // loop below adds only on a match.
                String sw = PinyinUtils.getFirstLetter(s);
                // Every brand whose letter is "#" goes to the last bucket,
                // without the duplicate check used below.
                if (!sw.equals("#")) {
                    boolean isContainBrand = false;
                    //                品牌集合
                    for (int m = 0; m < brandDataList.size(); m++) {
                        if (brandDataList.get(m).getBrand().equals(sw)) {

                            for (int n = 0; n < brandDataList.get(m).getBrandList().size(); n++) {
                                // A brand whose id is already in its bucket is skipped, so a brand
                                // that arrives in several sublists of data is listed once.
                                if (brandDataList.get(m).getBrandList().get(n).getId() == data.get(i).get(j).getBrand().getId()) {
                                    isContainBrand = true;
                                    break;
                                }
                            }
                            if (!isContainBrand) {
                                brandDataList.get(m).getBrandList().add(data.get(i).get(j).getBrand());
                            }
                            break;
                        }
                    }
                } else {
                    //                    将不是字母的全部放在最后
                    brandDataList.get(brandDataList.size() - 1).getBrandList().add(data.get(i).get(j).getBrand());
                }
            }
        }
        // integers collects the indices of the non-empty buckets. brandDatas is a snapshot taken
        // before brandDataList is cleared, so those indices still point at the right buckets.
        List<Integer> integers = new ArrayList<>();
        List<BrandData> brandDatas = new ArrayList<>();

        brandDatas.addAll(brandDataList);

        for (int i = 0; i < brandDataList.size(); i++) {
            if (brandDataList.get(i).getBrandList().size() != 0) {
                integers.add(i);
            }
        }
        // The list is emptied and refilled in place, so the field keeps referring to the same
        // object that initView passed to the adapter.
        brandDataList.clear();
        //            实例化数组
        String[] sl = new String[integers.size()];
        for (int i = 0; i < integers.size(); i++) {
            brandDataList.add(brandDatas.get(integers.get(i)));
            sl[i] = brandDatas.get(integers.get(i)).getBrand();
        }

        // 设置右边标签
        brandListView.setLetter(sl);

        // 刷新adapter
        adapter.notifyDataSetChanged();
        // With fromTouching, the highlight and the list both return to the first group. Otherwise
        // the index is only invalidated so it redraws with its new letters.
        if (fromTouching) {
            brandListView.setChoose(0);
            recyclerView.scrollToPosition(0);
        } else brandListView.invalidate();
    }

    private void loadBrandsIfNeeded() {
        // Loads only while the cached string under "app_date" is something other than "0".
        if (!CacheUtils.getString("app_date").equals("0")) {
            loadBrands(false);
        }
    }

    private void onBrandClicked(int parentPosition, int childPosition) {
        // A parentPosition at or past brandDataList's size is ignored. The brand's id and name are
        // passed with 2 as the last argument, where SortSortFragment passes 1.
        if (brandDataList.size()>parentPosition)
            ProductListActivity.start(getContext(), brandDataList.get(parentPosition).getBrandList().get(childPosition).getId(), brandDataList.get(parentPosition).getBrandList().get(childPosition).getBrandname(), 2);
    }

    @Override
    public void onTouchingLetterChanged(int position, String letter, boolean fromTouching) {
        // A touch freezes the automatic highlight until the next drag, while a call that is not
        // from touching keeps it on.
        autoChoose = !fromTouching;
        int f = layoutManager.findFirstCompletelyVisibleItemPosition();
        int l = layoutManager.findLastCompletelyVisibleItemPosition();
        // When the list is already at its bottom and the letter lies within the fully visible span
        // of the end, only the highlight moves. Example: 10 letters, position 7, fully visible
        // items 2 to 6 gives |10-7| = 3 <= 4, so no scroll starts.
        if (!recyclerView.canScrollVertically(1) && Math.abs(BrandListView.letters.length - position) <= Math.abs(l - f)) {
            brandListView.setChoose(position);
        } else scrollToPosition(position);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        initView();
        loadBrandsIfNeeded();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Reloads on becoming visible only when no groups are held, for example after an earlier
        // load failed or was skipped because of app_date.
        if (visible && brandDataList.size() == 0 && !CacheUtils.getString("app_date").equals("0")) {
            loadBrands(false);
        }
    }
    /**
     * A country change refetches regardless of app_date or of the data already held.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CountryChangedEvent event) {
        loadBrands(false);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_sort_brand, container, false);
        unbinder=ButterKnife.bind(this,v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder!=null){
            unbinder.unbind();
        }
    }
}
