/*
 * Shows the signed-in user's favourite products in a pull-to-refresh list, with an empty view when
 * there are none or no token is stored. Every path that changes the list ends in loadFavorites.
 * That includes a pull, a confirmed delete through removeFavorite, and the subscribed events.
 * loadFavorites refills the shared products list in place and then switches between the list and
 * the empty view. onCreateView binds the views, and onViewCreated reads the arguments before
 * building the adapter, because the adapter needs isActivity. Requests touching views are tied to
 * view destruction; the delete request is tied to fragment destruction.
 */
package com.teltator.pokimall.ui.fragment.main.cart;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.CollectProductReq;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.event.WishlistChangedEvent;
import com.teltator.pokimall.event.LogoutEvent;
import com.teltator.pokimall.event.LoginHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.adapter.ProductFavoriteRecyclerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.LinearDividerDecoration;
import com.teltator.pokimall.ui.view.NoticeDialogWithImage;
import com.teltator.pokimall.utils.AnalyticsEvents;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the user's favourite products with pull-to-refresh and delete after confirmation. It
 * reloads on favourite-change, LogoutEvent and login events.
 */
public class CartFavoriteFragment extends BaseFragment {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_empty)
    View viewEmpty;
    /**
     * Created in initView; the event handlers call notifyDataSetChanged on it, so they depend on
     * initView having run.
     */
    private ProductFavoriteRecyclerAdapter adapter;
    /**
     * Never reassigned; the list handed to the adapter in initView is cleared and refilled in
     * place, and every item callback indexes into it.
     */
    private List<ProductModel> products = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * Read from the "isActivity" argument and passed to the adapter constructor; it stays false
     * when no arguments are set.
     */
    private boolean isActivity;

    private void initView() {
        // Only pull-to-refresh is used; the favourites come back as one full list, so there is no
        // paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(this::refreshList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearDividerDecoration(getContext(), 0.5f, R.color.divider_line, 1));
        adapter = new ProductFavoriteRecyclerAdapter(getContext(), products, isActivity);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemActionListener(new ProductFavoriteRecyclerAdapter.OnItemActionListener() {
            @Override
            public void onAddPriceClick(int position) {
                // Positions from the adapter can outlast a reload that shrank the list, so an
                // index at or past the end is ignored.
                if (position >= products.size()) {
                    return;
                }
                // Opens the product page for the item's id.
                ProductActivity.start(getContext(), products.get(position).getId());
            }

            //删除
            @Override
            public void onDeleteClick(int position) {
                if (position >= products.size()) {
                    return;
                }
                // Nothing is removed until the dialog's right-hand button is pressed; the left
                // button only closes it.
                NoticeDialogWithImage.create(getContext())
                        .setTitleAndContent(R.string.cancel_collect, R.string.cancel_collect_tip)
                        .setButtonTexts(R.string.cancel, R.string.ok)
                        .setRightClickListener(view -> confirmDelete(position, view))
                        .show();
            }

            private void confirmDelete(int position, View view) {
                // Passes needToCart as false, so the un-favourite toast is shown and no analytics
                // event is sent.
                removeFavorite(products.get(position).getId(), false);
            }
        });

    }

    /**
     * On success, posts WishlistChangedEvent to other subscribers and reloads the list. needToCart
     * only picks the analytics call and which toast is shown.
     */
    private void removeFavorite(int productId, boolean needToCart) {
        // Sends the product id through loveTrade. Bound to DESTROY rather than DESTROY_VIEW, so
        // the result can still arrive after the view is gone.
        ApiClient.getApi().loveTrade(JsonBodyFactory.toJsonBody(new CollectProductReq(productId)))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(getContext()) {
                    @Override
                    public void handleData(BaseModel baseModel) {
                        // The event is posted before the reload below, so other subscribers update
                        // even though this fragment also reloads itself directly.
                        EventBus.getDefault().post(new WishlistChangedEvent());
                        if (needToCart) {
                            AnalyticsEvents.addToWishlist(productId);
                            ToastUtils.showDialogResWithType(getContext(), R.string.success_favorite, 3);
                        } else {
                            ToastUtils.showDialogResWithType(getContext(), R.string.success_un_favorite, 1);
                        }
                        loadFavorites(false);
                    }
                });
    }

    private void loadFavorites(boolean showLoading) {
        // With an empty stored token, no request is made; the spinner stops and the empty view is
        // shown straight away.
        if (CacheUtils.getString("token").isEmpty()) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            recyclerView.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            return;
        }
        ApiClient.getApi().getInterestList(JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new BaseObserver<BaseModel<List<ProductModel>>>(showLoading ? getContext() : null) {

                    @Override
                    public void onModelFail(BaseModel model) {
                        // On a failed model the old items are dropped as well, so a stale list is
                        // never left on screen next to the empty view.
                        super.onModelFail(model);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        products.clear();
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.GONE);
                        viewEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void handleData(BaseModel<List<ProductModel>> wrapped) {
                        products.clear();
                        // For example, a response with 3 products makes the list visible and hides
                        // the empty view; a response with 0 does the opposite.
                        products.addAll(wrapped.getData());
                        adapter.notifyDataSetChanged();
                        if (products.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);

                        }
                        // The refresh is finished after the list and visibility are updated. The
                        // null check covers a view already unbound.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On a network error only the spinner is stopped; the previous items and
                        // visibility stay as they were.
                        super.onError(throwable);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Without arguments isActivity keeps its default of false.
        if (bundle != null) {
            isActivity = bundle.getBoolean("isActivity");
        }
    }

    /**
     * The RefreshLayout parameter is unused; it only gives the method the listener signature
     * needed at initView.
     */
    private void refreshList(RefreshLayout refreshLayout) {
        loadFavorites(false);
    }

    /**
     * Builds the fragment through arguments so isActivity is restored when the system recreates
     * the fragment.
     */
    public static CartFavoriteFragment newInstance(boolean isActivity) {
        CartFavoriteFragment fragment = new CartFavoriteFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isActivity", isActivity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs as soon as the view exists, also while the page is not the pager's current one, so the
     * event handlers always find the adapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // readArguments must come first so initView hands the adapter the real isActivity value.
        readArguments();
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_cart_favorite, container, false);
        // Bound before the view is returned; readArguments and initView in onViewCreated rely on
        // these fields being set.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never completed, so the guard avoids a crash on that
        // path.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(WishlistChangedEvent notify) {
        // Reloads silently whenever any part of the app posts a wishlist change, including
        // removeFavorite above.
        loadFavorites(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LogoutEvent notify) {
        // The list is emptied at once so the previous user's favourites vanish. If the token has
        // been cleared, loadFavorites then shows the empty view without a request.
        products.clear();
        adapter.notifyDataSetChanged();
        loadFavorites(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginHolder loginHolder) {
        // Reloads after sign-in so the new user's favourites replace the empty view.
        loadFavorites(false);
    }
}
