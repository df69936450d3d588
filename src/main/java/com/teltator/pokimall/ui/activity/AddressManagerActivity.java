/*
 * On create, the address list is fetched once with a loading indicator. Each of the three
 * address-change events fetches it again without one. A successful reply replaces addressList in
 * place, the same list the adapter was given, and redraws it. Row and edit taps are bounds-checked
 * against addressList before use, since a reload can shrink it.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.address.AddressModel;
import com.teltator.pokimall.event.AddressHolder;
import com.teltator.pokimall.event.AddressDeletedHolder;
import com.teltator.pokimall.event.AddressAddedEvent;
import com.teltator.pokimall.event.ShippingAddressHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.AddressRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's shipping addresses. A tap picks one for checkout (posted as AddressHolder) and
 * closes; the edit icon and the action button open the address form. The list reloads after the
 * form adds, edits or deletes an address.
 */
public class AddressManagerActivity extends BaseSwipeBackActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter by reference, so it is cleared and refilled, never reassigned.
     */
    private List<AddressModel> addressList = new ArrayList<>();
    private AddressRecyclerAdapter adapter;
    private Unbinder unbinder;

    /**
     * selectedAddressId is the address checkout uses now (0 for none); its row is marked.
     */
    public static void start(Context context, int selectedAddressId) {
        Intent intent = new Intent(context, AddressManagerActivity.class);
        intent.putExtra("selectedAddressId", selectedAddressId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        setImmersiveBar();
        unbinder = ButterKnife.bind(this);

        tvTitle.setText(R.string.address_select);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The selected id is read once at creation, so every reload keeps marking the same
        // address.
        adapter = new AddressRecyclerAdapter(this, getIntent().getIntExtra("selectedAddressId", 0), addressList);
        adapter.setListener(new AddressRecyclerAdapter.AddressActionListener() {
            @Override
            public void onItemClick(int i) {
                if (i < 0 || i >= addressList.size()) {
                    return;
                }
                // The picked address leaves as an event, not as an activity result, and the screen
                // closes right after.
                EventBus.getDefault().post(new AddressHolder(addressList.get(i)));
                finish();
            }

            @Override
            public void onEditClick(int i) {
                if (i < 0 || i >= addressList.size()) {
                    return;
                }
                // The row's model is passed to the form; the action button passes null instead.
                AddressAddActivity.start(AddressManagerActivity.this, addressList.get(i));
            }
        });
        recyclerView.setAdapter(adapter);

        loadAddresses(true);
    }

    /**
     * showLoading decides whether BaseObserver is given this activity or null. The first load
     * passes true and the event reloads pass false.
     */
    private void loadAddresses(boolean showLoading) {
        ApiClient.getApi().getCustomerAddresses(JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<AddressModel>>>(showLoading ? this : null) {
                    @Override
                    public void handleData(BaseModel<List<AddressModel>> response) {
                        // A reply that is not a success leaves the previous list on screen.
                        if (response.isSuccess()) {
                            addressList.clear();
                            addressList.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.btn_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_action:
                AddressAddActivity.start(this, null);
                break;
        }
    }

    // address added
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(AddressAddedEvent event) {
        // All three events trigger the same quiet reload, and their content is not read.
        loadAddresses(false);
    }

    // address edited
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(ShippingAddressHolder event) {
        loadAddresses(false);
    }

    // address deleted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(AddressDeletedHolder event) {
        loadAddresses(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings after the base class's teardown.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
