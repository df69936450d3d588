/*
 * Shows the message records fetched for the cached token in a pull-to-refresh list, under a shared
 * header with a cart badge, scan and search buttons. On first visibility initView builds the list
 * and starts an automatic refresh, and the refresh listener calls fetchMessages. That method posts
 * a token request and switches between the list and the empty view depending on the reply. Replies
 * are written into the one messages list handed to the adapter, so that list is cleared and
 * refilled in place and the adapter is notified. EventBus subscribers keep the cart badge, the
 * search icon and the list in step with events posted elsewhere.
 */
package com.teltator.pokimall.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.message.Message;
import com.teltator.pokimall.event.LogoutEvent;
import com.teltator.pokimall.event.CartBadgeHolder;
import com.teltator.pokimall.event.SearchIconHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.SearchActivity;
import com.teltator.pokimall.ui.activity.barcode.QRCodeActivity;
import com.teltator.pokimall.ui.adapter.MessageRecyclerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.LinearDividerDecoration;
import com.teltator.pokimall.utils.ActivityNavigator;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Messages tab. The list is reloaded on lazy load and on each LogoutEvent event. When no
 * token is cached, no request is sent and the empty view is shown instead.
 */
public class MessageFragment extends BaseFragment {

    @BindView(R.id.btn_cart_num)
    TextView btnCartNum;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_empty)
    View viewEmpty;

    private Unbinder unbinder;
    private MessageRecyclerAdapter messageAdapter;
    /**
     * The adapter receives this list in initView, so every reply clears and refills this same
     * instance and then calls notifyDataSetChanged.
     */
    private List<Message> messages = new ArrayList<>();

    private void initView() {

        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        // autoRefresh plays the refresh animation and fires the registered refresh listener, which
        // is how the first fetch starts. Load-more is turned off, so each fetch reloads the whole
        // list.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableLoadMore(false);
        // This call replaces the listener set above, so pulls reach onLoadMore; both handlers only
        // call fetchMessages.
        mRefreshLayout.setOnRefreshListener(this::onLoadMore);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDividerDecoration linearDividerDecoration = new LinearDividerDecoration(getContext(), 10.0F, 1);
        recyclerView.addItemDecoration(linearDividerDecoration);

        messageAdapter = new MessageRecyclerAdapter(getContext(), messages);
        recyclerView.setAdapter(messageAdapter);

        // item clicks are ignored
        messageAdapter.setOnItemClickListener(position -> {
        });
        messageAdapter.notifyDataSetChanged();
    }

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    /**
     * Every path stops the refresh indicator with finishRefresh(). Without that, a pull-to-refresh would keep
     * spinning.
     */
    private void fetchMessages() {
        String token = CacheUtils.getString("token");
        if (token.isEmpty()) {//noLogin
            recyclerView.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.finishRefresh();
        } else {
            // The body wraps a new TokenReq. The request runs on the schedulers from
            // SchedulerTransformers and is disposed when the fragment reaches DESTROY.
            ApiClient.getApi().getMessageRecords(JsonBodyFactory.toJsonBody(new TokenReq()))
                    .compose(SchedulerTransformers.applySchedulers())
                    .compose(bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY))
                    .subscribe(new BaseObserver<BaseModel<List<Message>>>() {
                        @Override
                        public void onModelFail(BaseModel model) {
                            super.onModelFail(model);
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            // On a failed reply the earlier messages are cleared, so no old data
                            // stays on screen.
                            messages.clear();
                            messageAdapter.notifyDataSetChanged();
                            // The subscription lives until DESTROY, but the view fields are set to
                            // null in onDestroyView by the binding's unbind. A late reply must
                            // therefore not touch them.
                            if (recyclerView == null || viewEmpty == null) {
                                return;
                            }
                            recyclerView.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void handleData(BaseModel<List<Message>> model) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                            messages.clear();
                            // The server list replaces the old contents completely, so nothing is
                            // merged or kept between fetches.
                            messages.addAll(model.getData());
                            messageAdapter.notifyDataSetChanged();
                            if (recyclerView == null || viewEmpty == null) {
                                return;
                            }
                            // An empty reply is shown the same way as no login, with the list
                            // hidden and the empty view shown.
                            if (messages.size() != 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                viewEmpty.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                viewEmpty.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport errors only stop the indicator. The list and the view
                            // visibility from the previous fetch stay as they were.
                            super.onError(e);
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        }
                    });
        }
    }

    /**
     * Runs on lazy load and every time the tab becomes visible again. The cart badge itself is set
     * in notify(CartBadgeHolder).
     */
    private void loadData() {
        ActivityNavigator.requestCartCount();
        setImmersiveBar();
    }

    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fetchMessages();
    }

    private void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fetchMessages();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        initView();
        loadData();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LogoutEvent event) {
        fetchMessages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The font can only be applied after ButterKnife.bind, because tvSearch is null before
        // then.
        FontUtils.applyDefaultFont(tvSearch);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // unbind sets every bound view to null and detaches the click listeners; the null
            // checks in the request callbacks depend on this.
            unbinder.unbind();
        }
    }

    @OnClick({R.id.btn_cart, R.id.btn_scan, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cart:
                ActivityNavigator.openCart(getContext());
                break;
            case R.id.btn_scan:
                // Starts a ZXing scan with QRCodeActivity as the capture screen. IntentIntegrator
                // delivers the result to the host activity.
                new com.google.zxing.integration.android.IntentIntegrator(getActivity()).setCaptureActivity(QRCodeActivity.class).initiateScan();
                break;
            case R.id.btn_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartBadgeHolder holder) {
        // Counts above 99 are capped at the text "99". For example, 150 shows "99", 7 shows "7",
        // and 0 or a negative count hides the badge.
        int level = holder.getCount();
        if (level > 0) {
            if (level > 99) {
                btnCartNum.setText("99");
            } else {
                btnCartNum.setText("" + level);
            }
            btnCartNum.setVisibility(View.VISIBLE);
        } else {
            btnCartNum.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(SearchIconHolder holder) {
        // Loads the image URL carried by the event into the header search icon.
        ImageLoader.loadUrl(imgSearch, holder.getImageUrl());
    }

}
