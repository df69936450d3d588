/*
 * Shows the user's coupons in one of two modes chosen by the state argument. With state 0 the
 * claimable list loads first, and its success handler then loads the owned list. Any other state
 * loads only the owned list for that state. Claiming a coupon reloads both lists, and redeeming a
 * typed code reloads only the owned list. The two list sizes together decide the empty view and
 * the section headers. The code field's text watcher enables the redeem button, and the click
 * handler rejects a code that is blank after trimming.
 */
package com.teltator.pokimall.ui.fragment.main.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.android.FragmentEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.GetCouponByCodeReq;
import com.teltator.pokimall.bean.request.GetCouponListReq;
import com.teltator.pokimall.bean.request.GetCouponReq;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.coupon.CouponData;
import com.teltator.pokimall.bean.response.coupon.CouponModel;
import com.teltator.pokimall.event.BackToShopEvent;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.adapter.CouponRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.CouponWaitRecyclerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.EmptyViewCoupon;
import com.teltator.pokimall.ui.view.LinearDividerDecoration;
import com.teltator.pokimall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponFragment extends BaseFragment {

    @BindView(R.id.et_coupon_code)
    EditText etCouponCode;
    @BindView(R.id.btn_exchange)
    TextView btnExchange;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_empty)
    EmptyViewCoupon viewEmpty;
    @BindView(R.id.recyclerView_wait)
    RecyclerView recyclerViewWait;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.ll_no_used)
    LinearLayout llNoUsed;
    /**
     * Adapter for the claimable list. It is only filled when state is 0; otherwise waitCoupons
     * stays empty and this section stays hidden.
     */
    private CouponWaitRecyclerAdapter waitAdapter;
    private List<CouponModel> waitCoupons = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * Selects the flow in loadData, is sent in GetCouponListReq, and gates the llNoUsed header,
     * which is only shown when it is 0.
     */
    private int state;
    private CouponRecyclerAdapter adapter;
    private List<CouponModel> coupons = new ArrayList<>();

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            state = bundle.getInt("state");
        }
    }

    public static CouponFragment newInstance(int state) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 加载待领取的优惠券列表
    private void loadWaitCoupons(boolean showLoading) {
        ApiClient.getApi().queryCoupons(JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new BaseObserver<BaseModel<List<CouponModel>>>() {
                    @Override
                    public void handleData(BaseModel<List<CouponModel>> wrapped) {
                        waitCoupons.clear();
                        waitCoupons.addAll(wrapped.getData());
                        waitAdapter.notifyDataSetChanged();
                        if (waitCoupons.size() > 0) {
                            recyclerViewWait.setVisibility(View.VISIBLE);
                            llWait.setVisibility(View.VISIBLE);
                        } else {
                            recyclerViewWait.setVisibility(View.GONE);
                            llWait.setVisibility(View.GONE);
                        }

                        loadUsableCoupons(showLoading);
                    }
                });
    }

    /**
     * Switches the background and the enabled state together, so the button never looks enabled
     * while rejecting clicks, or the reverse.
     */
    private void updateExchangeButton(boolean enable) {
        if (enable) {
            btnExchange.setBackgroundResource(R.drawable.bg_btn_exchange);
        } else {
            btnExchange.setBackgroundResource(R.drawable.bg_btn_exchange_unable);
        }
        btnExchange.setEnabled(enable);
    }

    private void initView() {
        // Both gestures are off; the lists load only from loadData and after a claim or
        // redemption.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerViewWait.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewWait.addItemDecoration(new LinearDividerDecoration(getContext(), 11.0F, RecyclerView.VERTICAL));
        // Nested scrolling is off on both lists, so they scroll together with the outer container
        // instead of on their own.
        recyclerViewWait.setNestedScrollingEnabled(false);
        waitAdapter = new CouponWaitRecyclerAdapter(getContext(), waitCoupons);
        waitAdapter.setListener(new CouponWaitRecyclerAdapter.OnCouponClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onUseClick(int position) {
                // The position is checked against the current list, since a reload may have shrunk
                // it after the row was drawn.
                if (position >= waitCoupons.size()) {
                    return;
                }
                CouponModel couponModel = waitCoupons.get(position);
                // A null entry in the response list is skipped instead of claimed.
                if (couponModel == null) {
                    return;
                }
                receiveCoupon(couponModel);
            }
        });
        recyclerViewWait.setAdapter(waitAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearDividerDecoration(getContext(), 11.0F, RecyclerView.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (animator != null) {
            // With change animations off, notifyDataSetChanged redraws rows without a cross-fade.
            animator.setSupportsChangeAnimations(false);
        }
        adapter = new CouponRecyclerAdapter(getContext(), coupons);
        adapter.setItemListener(new CouponRecyclerAdapter.CouponItemListener() {
            @Override
            public void onTipClick(int position) {

            }

            @Override
            public void onButtonClick(int position) {
                // Only posts BackToShopEvent. Neither the position nor the coupon is passed on.
                EventBus.getDefault().post(new BackToShopEvent());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void receiveCoupon(CouponModel couponModel) {
        // Claims the coupon by its fid. On success it reloads both lists through loadWaitCoupons,
        // so the claimed coupon moves from the claimable section to the owned one.
        ApiClient.getApi().getCoupon(JsonBodyFactory.toJsonBody(new GetCouponReq(couponModel.getFid())))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(getContext()) {
                    @Override
                    public void handleData(BaseModel wrapped) {
                        loadWaitCoupons(false);
                    }
                });
    }

    private void exchangeCoupon(String code) {
        ApiClient.getApi().getCouponByCdkey(JsonBodyFactory.toJsonBody(new GetCouponByCodeReq(code)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(getContext()) {
                    @Override
                    public void handleData(BaseModel model) {
                        // Clearing the field fires OnTextChanged with an empty text, which
                        // disables the redeem button again.
                        etCouponCode.setText("");
                        ToastUtils.showDialogResWithType(getContext(), R.string.exchange_success, 1);
                        // Only the owned list is reloaded; a redeemed code does not change the
                        // claimable list.
                        loadUsableCoupons(false);
                    }
                });
    }

    private void loadUsableCoupons(boolean showLoading) {
        ApiClient.getApi().getCouponList(JsonBodyFactory.toJsonBody(new GetCouponListReq(state)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new BaseObserver<BaseModel<CouponData>>(showLoading ? getContext() : null) {
                    @Override
                    public void handleData(BaseModel<CouponData> model) {
                        CouponData couponData = model.getData();
                        // A null data payload leaves both lists and all visibility untouched.
                        if (couponData != null) {
                            coupons.clear();
                            coupons.addAll(couponData.getCouponList());
                            adapter.notifyDataSetChanged();
                            // For example, in a state other than 0 with 0 coupons returned,
                            // waitCoupons is still empty, so the empty view replaces both
                            // sections.
                            if (coupons.size() == 0 && waitCoupons.size() == 0) {
                                viewEmpty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                recyclerViewWait.setVisibility(View.GONE);
                                llNoUsed.setVisibility(View.GONE);
                                llWait.setVisibility(View.GONE);
                            } else {
                                viewEmpty.setVisibility(View.GONE);
                                if (coupons.size() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // Otherwise llNoUsed is neither shown nor hidden here, so it
                                    // keeps its layout visibility.
                                    if (state == 0) {
                                        llNoUsed.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    llNoUsed.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * State 0 starts the two-step load, with the loading indicator for its second step; any other
     * state loads its single list without one.
     */
    private void loadData() {
        if (state != 0) {
            loadUsableCoupons(false);
        } else {
            loadWaitCoupons(true);
        }
    }

    @OnClick({R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                // The code is trimmed before the check. For example, "  " leaves the button
                // enabled, because the raw length is 2, yet no request is sent.
                String code = etCouponCode.getText().toString().trim();
                if (code.isEmpty()) {
                    return;
                }
                exchangeCoupon(code);
                break;
        }
    }

    @OnTextChanged(value = R.id.et_coupon_code, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void OnTextChanged(CharSequence s, int start, int before, int count) {
        // Any character, even a space, enables the button. Blank codes are rejected at click time
        // instead.
        if (s.length() > 0) {
            updateExchangeButton(true);
        } else {
            updateExchangeButton(false);
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // Only delegates; visibility changes trigger no reload here, so data loads once per view
        // creation.
        super.onVisibilityChanged(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_coupon, container, false);
        // Binding, then the arguments, then the views, then the load: loadData needs both the
        // state and the adapters created by initView.
        unbinder = ButterKnife.bind(this, root);
        readArguments();
        initView();
        loadData();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView failed before binding, so the guard avoids a crash
        // there.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
