/*
 * Lists the user's orders with pull-to-refresh. onCreate binds the views and calls setupViews,
 * which wires the refresh layout and adapter and makes the first load, the only one that passes
 * the activity to the observer. Later loads from pull-to-refresh and from the three EventBus
 * handlers pass false. Every load goes through loadOrders, which replaces orderList in place,
 * notifies the adapter, ends the refresh animation and hides the list when it is empty.
 */
package com.teltator.pokimall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.GetOrderListReq;
import com.teltator.pokimall.bean.response.order.OrderData;
import com.teltator.pokimall.event.BackToShopEvent;
import com.teltator.pokimall.event.message.OrderChangeEvent;
import com.teltator.pokimall.event.bus.OrderCancelledEvent;
import com.teltator.pokimall.event.bus.AddressChangedEvent;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.OrderRecyclerAdapter;
import com.teltator.pokimall.ui.view.LinearDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseSwipeBackActivity {

    private Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Shared by reference with OrderRecyclerAdapter and read by the item click handler, so it must
     * be refilled in place rather than reassigned.
     */
    private List<OrderData> orderList = new ArrayList<>();
    private OrderRecyclerAdapter adapter;

    /**
     * showLoding chooses what BaseObserver receives: the activity when true, null when false; only
     * the initial load in setupViews passes true.
     */
    private void loadOrders(boolean showLoding) {
        ApiClient.getApi().getAllOrders(JsonBodyFactory.toJsonBody(new GetOrderListReq("")))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<OrderData>>>(showLoding ? OrderActivity.this : null) {

                    @Override
                    public void handleData(BaseModel<List<OrderData>> response) {
                        // Clearing before addAll makes each response a full replacement, so
                        // repeated refreshes or events do not stack duplicate orders.
                        orderList.clear();
                        orderList.addAll(response.getData());
                        adapter.notifyDataSetChanged();

                        // unbind sets refreshLayout to null in onDestroy; the check keeps this
                        // callback from dereferencing it in that case.
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh();

                        // An empty result hides the list entirely: with 0 orders it becomes GONE,
                        // and with 1 or more it is VISIBLE again.
                        if (orderList.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    // finishRefresh() is called here as well as on success, so a failed load and a successful
                    // one end the same way.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh();
                    }
                });
    }

    private void setupViews() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefreshOrders(refreshLayout);
        });
        // Only pull-down refresh is enabled; there is no paging, and each refresh reloads the full
        // order list.
        refreshLayout.setEnableLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearDividerDecoration(this, 8.0F, 1));

        adapter = new OrderRecyclerAdapter(OrderActivity.this, orderList);
        adapter.setOnItemClickListener(new OrderRecyclerAdapter.OnOrderItemClickListener() {
            @Override
            public void onItemClick(int adapterPosition) {
                // The clicked position indexes orderList directly, so the adapter's rows must stay
                // in the same order as this list.
                OrderDetailsActivity.start(OrderActivity.this, orderList.get(adapterPosition).getOrderInfo().getOrderid());
            }

            @Override
            public void onItemChildClick(int adapterPosition, int viewId) {
            }
        });
        recyclerView.setAdapter(adapter);

        loadOrders(true);
    }

    private void onRefreshOrders(RefreshLayout refreshLayout) {
        loadOrders(false);
    }

    /**
     * Order cancellation, address change and order change events all trigger the same reload
     * without the loading argument, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(OrderCancelledEvent msg) {
        loadOrders(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(AddressChangedEvent msg) {
        loadOrders(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(OrderChangeEvent msg) {
        loadOrders(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        setImmersiveBar();

        unbinder = ButterKnife.bind(this);

        tvTitle.setText(R.string.status_my_order);

        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * The binding wires this to btn_back and btn_shop only, and both cases end this screen.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_shop:
                // BackToShopEvent is handed to EventBus.getDefault().post before this screen finishes.
                org.greenrobot.eventbus.EventBus.getDefault().post(new BackToShopEvent());
                finish();
                break;
        }
    }
}
