/*
 * Shows and edits the shopping cart, choosing on each refresh between the guest cart kept in the
 * local database and the user's cart on the server. Pull-to-refresh, EventBus events and the
 * results of edits all lead back to refreshCart or loadCartFromServer. Each load refills
 * cartDataList, builds a new cart adapter and calls updateCartCount, which posts the entry count
 * and recomputes the total. The static RuntimeFlags.selectedCartType ties these paths together:
 * loaders set it, deletions and some events reset it, and the price, checkout and quantity code
 * reads it. Checkout first checks the selected group's entries on the device, then asks the server
 * whether the account is verified before the checkout screen opens.
 */
package com.teltator.pokimall.ui.fragment.main.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.android.FragmentEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.AddDelCartReq;
import com.teltator.pokimall.bean.request.BuyLaterReq;
import com.teltator.pokimall.bean.request.DelCartReq;
import com.teltator.pokimall.bean.request.GetCartListNoLoginReq;
import com.teltator.pokimall.bean.request.SyncCartProductListReq;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.cart.CartData;
import com.teltator.pokimall.bean.response.cart.CartInfo;
import com.teltator.pokimall.bean.response.cart.HistoryAndRecommendModel;
import com.teltator.pokimall.bean.response.cart.ProductInfo;
import com.teltator.pokimall.bean.response.mine.UserModel;
import com.teltator.pokimall.bean.response.product.ProductComposeModel;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.event.CartCountHolder;
import com.teltator.pokimall.event.WishlistChangedEvent;
import com.teltator.pokimall.event.CountryChangedEvent;
import com.teltator.pokimall.event.LogoutEvent;
import com.teltator.pokimall.event.PaySucceededEvent;
import com.teltator.pokimall.event.UserInvalidEvent;
import com.teltator.pokimall.event.ProductViewedEvent;
import com.teltator.pokimall.event.CartAddedHolder;
import com.teltator.pokimall.event.LoginHolder;
import com.teltator.pokimall.event.LoginResHolder;
import com.teltator.pokimall.event.CartRemovedHolder;
import com.teltator.pokimall.config.RuntimeFlags;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.CheckoutActivity;
import com.teltator.pokimall.ui.activity.LoginActivity;
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.adapter.CartProductRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.CartRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.HistoryProductRecyclerAdapter;
import com.teltator.pokimall.ui.adapter.RecommendProductRecyclerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.LinearDividerDecoration;
import com.teltator.pokimall.ui.view.NoticeDialogWithImage;
import com.teltator.pokimall.ui.view.SingleNoticeDialogWithImage;
import com.teltator.pokimall.utils.AnalyticsEvents;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.database.DbOperations;
import com.teltator.pokimall.utils.db.CartProductBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Cart screen. It shows the local cart while the "token" cache entry is empty, and the server cart
 * plus history and recommendations once it is set. RuntimeFlags.selectedCartType holds the type of the
 * selected cart group, with -1 meaning none is selected yet.
 */
public class CartCartFragment extends BaseFragment implements CartRecyclerAdapter.OnCartActionListener {

    /**
     * Set from the "isActivity" argument in applyBottomPadding and used only to choose the bottom
     * padding and margin. It stays false when the fragment has no arguments bundle.
     */
    private boolean isActivityMode = false;
    /**
     * Holds one entry per cart group. Each new CartRecyclerAdapter receives this same list, so it
     * is cleared and refilled in place and never replaced. The adapter callbacks pass an index
     * into this list, named type or parentIndex, which is not the same as CartData.getType().
     */
    private List<CartData> cartDataList = new ArrayList<>();
    /**
     * A new adapter is created on every successful cart load, so this field is null until the
     * first response arrives.
     */
    private CartRecyclerAdapter cartAdapter;
    private HistoryProductRecyclerAdapter historyAdapter;
    private RecommendProductRecyclerAdapter recommendAdapter;
    /**
     * historyAdapter shares this list by reference, so loads change its contents and then notify
     * the adapter. It holds at most 100 entries.
     */
    private List<ProductModel> historyProducts = new ArrayList<>();
    /**
     * recommendAdapter shares this list by reference in the same way, and it is cleared and
     * refilled on each history load.
     */
    private List<ProductModel> recommendProducts = new ArrayList<>();
    private Unbinder unbinder;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.bottom)
    FrameLayout bottom;
    @BindView(R.id.ll_recycler_view)
    LinearLayout llRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.view_history)
    View viewHistory;
    @BindView(R.id.view_recommend)
    View viewRecommend;
    @BindView(R.id.recommend_recycler_view)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.history_recycler_view)
    RecyclerView historyRecyclerView;
    @BindView(R.id.ll_history_recommend)
    LinearLayout llHistoryRecommend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The layout is bound here, but the views are set up later in onViewCreated through
     * applyBottomPadding and initView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.layout_fragment_cart_cart, viewgroup, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a destroy that happens without a bound view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initView() {
        // Each underline view gets the measured width of its label, so it spans exactly that
        // heading's text.
        viewRecommend.getLayoutParams().width = DeviceUtils.measureWidth(tvRecommend);
        viewHistory.getLayoutParams().width = DeviceUtils.measureWidth(tvHistory);

        // This screen has no paging, so load-more is turned off. autoRefresh starts the refresh,
        // and the listener set below runs refreshCart, which is how the screen loads its data at
        // start.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshCart();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider of width 6 in the given colour between the vertical cart group rows.
        recyclerView.addItemDecoration(new LinearDividerDecoration(getContext(), 6, R.color.color_6000, LinearLayout.VERTICAL));

        // History and recommendations scroll sideways. Their adapters wrap the field lists, so
        // later loads only change those lists and call notifyDataSetChanged.
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        historyAdapter = new HistoryProductRecyclerAdapter(getContext(), historyProducts);
        historyRecyclerView.setAdapter(historyAdapter);
        // The adapter position passed on a click indexes historyProducts directly.
        historyAdapter.setListener(position -> {
            openHistoryProduct(position);
        });

        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new RecommendProductRecyclerAdapter(getContext(), recommendProducts);
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(position -> {
            openRecommendProduct(position);
        });
    }

    /**
     * Every path has to end in finishRefresh so the refresh spinner stops. The empty guest branch
     * calls it here, and the other branches leave it to the loader callbacks. An empty guest cart
     * makes no network call: the list is cleared and updateCartCount posts a count of 0 and shows
     * a zero total.
     */
    private void refreshCart() {
        if (CacheUtils.getString("token").isEmpty()) {
            llHistoryRecommend.setVisibility(View.GONE);

            // Guest cart rows live in the local database. loadCartFromLocal sends them to the
            // server only to get prices and product details back.
            List<CartProductBean> list = DbOperations.getAllEntries();
            if (list.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                viewEmpty.setVisibility(View.VISIBLE);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }

                cartDataList.clear();
                updateCartCount();
            } else {
                loadCartFromLocal(list);
            }
        } else {
            // The cart and history requests run at the same time. Only the cart request's
            // callbacks end the refresh animation.
            llHistoryRecommend.setVisibility(View.VISIBLE);

            loadCartFromServer();
            loadHistoryAndRecommend();
        }
    }

    private void loadCartFromServer() {
        // bindUntilEvent(DESTROY) drops the subscription when the fragment is destroyed.
        // refreshLayout is null-checked in every callback because unbind in onDestroyView clears
        // the bound fields before that event.
        ApiClient.getApi().getCartList(JsonBodyFactory.toJsonBody(new TokenReq())).compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<CartData>>>() {
                    @Override
                    public void onModelFail(BaseModel listBaseModel) {
                        super.onModelFail(listBaseModel);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void handleData(BaseModel<List<CartData>> listBaseModel) {
                        // Refilling the list in place keeps the object that updateCartCount and
                        // the adapters read.
                        cartDataList.clear();
                        cartDataList.addAll(listBaseModel.getData());

                        // A default group is chosen only when none is selected, so an existing
                        // selection survives reloads. For example, groups with types 3 and 7 and a
                        // selection of -1 leave the selection at 3.
                        if (cartDataList.size() != 0 && RuntimeFlags.selectedCartType == -1) {
                            RuntimeFlags.selectedCartType = cartDataList.get(0).getType();
                        }

                        // This has to run after the list is refilled, because it reads the new
                        // groups and the current selection.
                        updateCartCount();

                        // A new adapter is built on every load. This fragment is its listener, so
                        // row actions reach the OnCartActionListener methods further down.
                        cartAdapter = new CartRecyclerAdapter(CartCartFragment.this.getContext(), cartDataList);
                        cartAdapter.setListener(CartCartFragment.this);
                        recyclerView.setAdapter(cartAdapter);

                        if (cartDataList.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                        }

                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void loadCartFromLocal(List<CartProductBean> list) {
        // Handled the same way as loadCartFromServer, except that the request carries the local
        // database rows instead of the token. A guest therefore sees server details for the
        // products stored on the device.
        ApiClient.getApi().getNoLoginCartList(JsonBodyFactory.toJsonBody(new GetCartListNoLoginReq(list))).compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<CartData>>>() {
                    @Override
                    public void onModelFail(BaseModel listBaseModel) {
                        super.onModelFail(listBaseModel);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void handleData(BaseModel<List<CartData>> listBaseModel) {
                        cartDataList.clear();
                        cartDataList.addAll(listBaseModel.getData());

                        if (cartDataList.size() != 0 && RuntimeFlags.selectedCartType == -1) {
                            RuntimeFlags.selectedCartType = cartDataList.get(0).getType();
                        }

                        updateCartCount();

                        cartAdapter = new CartRecyclerAdapter(CartCartFragment.this.getContext(), cartDataList);
                        cartAdapter.setListener(CartCartFragment.this);
                        recyclerView.setAdapter(cartAdapter);

                        if (cartDataList.size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            viewEmpty.setVisibility(View.VISIBLE);
                        }

                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * This repeats the token check because ProductViewedEvent calls it directly, not through
     * refreshCart.
     */
    private void loadHistoryAndRecommend() {
        if (CacheUtils.getString("token").isEmpty()) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            return;
        }

        // This observer overrides only handleData, so the history and recommendation lists are
        // left as they were when the request fails.
        ApiClient.getApi().queryBrowseRecord(JsonBodyFactory.toJsonBody(new TokenReq())).compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<HistoryAndRecommendModel>>() {
                    @Override
                    public void handleData(BaseModel<HistoryAndRecommendModel> listBaseModel) {
                        HistoryAndRecommendModel historyAndRecommendModel = listBaseModel.getData();
                        historyProducts.clear();
                        List<ProductModel> browseRecord = historyAndRecommendModel.getBrowseRecord();
                        // Browse history is cut to its first 100 records. For example, 130 records
                        // leave entries 0 to 99 in historyProducts.
                        if (browseRecord.size() > 100) {
                            historyProducts.addAll(browseRecord.subList(0, 100));
                        } else {
                            historyProducts.addAll(browseRecord);
                        }
                        historyAdapter.notifyDataSetChanged();
                        // Scrolling back to position 0 shows the start of the refreshed list
                        // rather than the old scroll offset.
                        historyRecyclerView.scrollToPosition(0);

                        recommendProducts.clear();
                        recommendProducts.addAll(historyAndRecommendModel.getYoulike());
                        recommendAdapter.notifyDataSetChanged();
                        recommendRecyclerView.scrollToPosition(0);
                    }
                });
    }

    /**
     * count adds up the number of CartInfo entries in every group, not their quantities, so two
     * entries of quantity 3 each count as 2. The total is recomputed only for the group whose type
     * equals selectedCartType, using that group's list index. If no group matches, the total text
     * keeps its previous value. For example, groups with 2 and 1 entries post CartCountHolder(3).
     */
    private void updateCartCount() {
        int count = 0;
        if (cartDataList.size() == 0) {
            updateTotalPrice(0);
            EventBus.getDefault().post(new CartCountHolder(0));
            return;
        }

        for (int i = 0; i < cartDataList.size(); i++) {
            CartData cartData = cartDataList.get(i);
            count += cartData.getCartInfoOuts().size();

            if (RuntimeFlags.selectedCartType == cartData.getType()) {
                updateTotalPrice(i);
            }
        }

        EventBus.getDefault().post(new CartCountHolder(count));
    }

    /**
     * The argument is used as an index into cartDataList. Each entry's unit price is the new-user
     * price when the group has the new-user flag and the product offers one; otherwise it is the
     * promote price when promoted, and otherwise the regular price. An entry with no product info
     * uses its compose price. For example, 12.5 × 2 plus a compose entry of 30 × 1 shows a total
     * of 55.0 and 3 items.
     */
    private void updateTotalPrice(int type) {
        if (cartDataList.size() == 0) {
            // An empty cart shows the currency code, a colon and a formatted zero, along with zero
            // items.
            tvTotalPrice.setText(PriceUtils.getCurrencyCode() + ":" + PriceUtils.formatPrice(0));
            tvItem.setText(String.format(getResources().getString(R.string.cart_items), 0));
            return;
        }

        float totalPrice = 0;
        float singlePrice;
        int num;
        int singleNum;
        int totalNum = 0;
        for (CartInfo cartinfo : cartDataList.get(type).getCartInfoOuts()) {
            ProductInfo productInfo = cartinfo.getTradeInfoOut();
            ProductComposeModel compose = cartinfo.getTradeComposeout();
            num = cartinfo.getTradenum();
            singleNum = cartinfo.getTradenum();
            // totalNum adds up quantities, unlike the entry count posted by updateCartCount.
            totalNum += num;

            if (productInfo != null) {
                // The new-user price wins over a promotion when both apply.
                if (cartDataList.get(type).isIsnewuser() && productInfo.getTradeInfo().getIsnewpeopleprice()) {
                    singlePrice = productInfo.getTradeInfo().getNewpeopleprice();
                } else {
                    if (productInfo.getTradeInfo().getIspromote()) {
                        singlePrice = productInfo.getTradeInfo().getPromoteprice();
                    } else {
                        singlePrice = productInfo.getTradeInfo().getPrice();
                    }
                }
            } else {
                // In this branch getTradeComposeout() is dereferenced, so every entry needs either
                // a product info or a compose model.
                singlePrice = compose.getComposeprice();
                singleNum = cartinfo.getTradenum();
            }

            totalPrice += (singlePrice * singleNum);
        }
        tvTotalPrice.setText(PriceUtils.getCurrencyCode() + ":" + PriceUtils.formatPrice(totalPrice));
        tvItem.setText(String.format(getResources().getString(R.string.cart_items), totalNum));
    }

    /**
     * Runs after login and does nothing while the token is empty. With no local rows it goes
     * straight to refreshCart. Otherwise it uploads the rows to the server cart, and only on
     * success deletes them locally and reloads, so a failed upload keeps the guest items on the
     * device.
     */
    private void syncCartProducts() {
        if (CacheUtils.getString("token").isEmpty()) {
            return;
        }

        List<CartProductBean> list = DbOperations.getAllEntries();
        if (list.size() == 0) {
            refreshCart();
            return;
        }

        ApiClient.getApi().addMyCartList(JsonBodyFactory.toJsonBody(new SyncCartProductListReq(list))).compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(getContext()) {
                    @Override
                    public void handleData(BaseModel baseModel) {
                        // The local rows are removed before refreshCart, so that refresh does not
                        // read the uploaded guest rows again.
                        DbOperations.deleteAll();
                        refreshCart();
                    }
                });
    }

    /**
     * Guests are sent to login, and nothing happens while no group is selected. Each entry of the
     * selected group is checked. The first failing entry blocks checkout without any message, and
     * a missing entry list, product info or product model also returns without checkout.
     */
    @OnClick({R.id.btn_buy})
    public void onViewClicked() {
        if (CacheUtils.getString("token").isEmpty()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        if (RuntimeFlags.selectedCartType == -1) {
            return;
        }

        boolean bCheckOut = true;
        cart_out:
        for (CartData cartData : cartDataList) {
            if (cartData == null) {
                continue;
            }
            if (cartData.getType() == RuntimeFlags.selectedCartType) {
                List<CartInfo> cartInfos = cartData.getCartInfoOuts();
                if (cartInfos == null) {
                    return;
                }

                for (CartInfo cartinfo : cartInfos) {
                    ProductInfo tradeinfo = cartinfo.getTradeInfoOut();
                    if (tradeinfo == null) {
                        return;
                    }

                    ProductModel productmodel = tradeinfo.getTradeInfo();
                    if (productmodel == null) {
                        return;
                    }

                    // Available stock is the product's tradenum, unless the entry has a non-empty
                    // parameter name; in that case the parameter's own count is used. For example,
                    // a product stock of 20, a parameter count of 2 and a cart quantity of 3 block
                    // checkout.
                    int num = productmodel.getTradenum();
                    if (cartinfo.getTradeInfoOut() != null &&
                            (cartinfo.getTradeInfoOut().getTradeParamName() != null && !cartinfo.getTradeInfoOut().getTradeParamName().isEmpty())) {
                        num = cartinfo.getTradeInfoOut().getTradeParamnum();
                    }

                    // Checkout is blocked when the invalid flag is 1, the product or parameter
                    // stock is zero, the cart quantity is above that stock, or the cart quantity
                    // is above 10. The labelled break leaves both loops at the first failure.
                    if (productmodel.getInvalid() == 1 ||
                            productmodel.getTradenum() == 0 ||
                            num == 0 ||
                            cartinfo.getTradenum() > num ||
                            cartinfo.getTradenum() > 10) {
                        bCheckOut = false;
                        break cart_out;
                    }
                }
            }
        }
        if (bCheckOut) {
            goToCheckout();
        }
    }

    /**
     * Fetches the user again with the token instead of relying on cached data. A verified account
     * opens CheckoutActivity with the selected group type; otherwise a dialog offers to send
     * verification through its right-hand button.
     */
    private void goToCheckout() {
        ApiClient.getApi().getUserInfoByToken(JsonBodyFactory.toJsonBody(new TokenReq())).compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<UserModel>>(getContext()) {
                    @Override
                    public void handleData(BaseModel<UserModel> listBaseModel) {
                        if (listBaseModel.getData().isVerified()) {
                            CheckoutActivity.start(CartCartFragment.this.getContext(), RuntimeFlags.selectedCartType);
                        } else {
                            NoticeDialogWithImage.create(CartCartFragment.this.getContext())
                                    .setTitleAndContent(R.string.account_verification, R.string.cart_checkout_verification_notice)
                                    .setButtonTexts(R.string.later, R.string.verify)
                                    .setRightClickListener(CartCartFragment.this::onVerifyClicked)
                                    .show();
                        }
                    }
                });
    }

    private void onVerifyClicked(View view) {
        showVerifyNotice();
    }

    /**
     * Calls bindEmail with the token. Only on success does it show a one-button dialog saying the
     * verification email was sent.
     */
    private void showVerifyNotice() {
        ApiClient.getApi().bindEmail(JsonBodyFactory.toJsonBody(new TokenReq())).compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<UserModel>>(getContext()) {
                    @Override
                    public void handleData(BaseModel<UserModel> listBaseModel) {
                        SingleNoticeDialogWithImage.create(CartCartFragment.this.getContext())
                                .setContentResId(R.string.verification_email_sent)
                                .setRightTextResId(R.string.later)
                                .show();
                    }
                });
    }

    /**
     * type is the group's list index, which is passed on so the delete can check whether it
     * removes the group's last entry.
     */
    private void showDeleteConfirm(CartInfo cartInfo, int type) {
        NoticeDialogWithImage.create(getContext())
                .setTitleAndContent(R.string.just_a_sec, R.string.deleting_item_confirm)
                .setButtonTexts(R.string.no, R.string.yes)
                .setRightClickListener(v -> {
                    deleteCartItemOnline(cartInfo, type, v);
                })
                .show();
    }

    /**
     * Moving an entry to the wishlist requires login. Entries with no product info, such as
     * compose entries, return without showing a dialog.
     */
    private void showBuyLaterDialog(int type, int position) {
        if(CacheUtils.getString("token").isEmpty()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        CartInfo cartInfo = cartDataList.get(type).getCartInfoOuts().get(position);
        ProductInfo cartProductInfo = cartInfo.getTradeInfoOut();
        if(cartProductInfo == null) {
            return;
        }

        NoticeDialogWithImage.create(getContext())
                .setTitleAndContent(R.string.move_to_wishlist, R.string.move_to_wishlist_dlg_content)
                .setButtonTexts(R.string.no, R.string.yes)
                .setRightClickListener(view -> {
                    buyLaterCartItem(cartInfo, cartProductInfo, type, view);
                })
                .show();
    }

    private void showDeleteLocalConfirm(CartInfo cartInfo, int type) {
        // The database row is looked up by product id, trade type and param id. getTradeInfoOut()
        // is dereferenced here, so this path expects an entry with product info. When no row
        // matches, no dialog is shown.
        CartProductBean cartProductBean = DbOperations.findByKeys(cartInfo.getTradeInfoOut().getTradeInfo().getId(), cartInfo.getTradetype(), cartInfo.getTradeInfoOut().getParamid());
        if(cartProductBean != null) {
            NoticeDialogWithImage.create(getContext())
                    .setTitleAndContent(R.string.just_a_sec, R.string.deleting_item_confirm)
                    .setButtonTexts(R.string.no, R.string.yes)
                    .setRightClickListener(view -> {
                        deleteCartItemLocal(cartProductBean, type, cartInfo, view);
                    })
                    .show();
        }
    }

    private void deleteCartItemLocal(CartProductBean cartProductBean, int type, CartInfo cartInfo, View view) {
        DbOperations.delete(cartProductBean);
        // Removing the last entry of the selected group clears the selection, so the next load
        // picks the first remaining group. The check reads the list before refreshCart reloads it.
        if(RuntimeFlags.selectedCartType == cartDataList.get(type).getType() && cartDataList.get(type).getCartInfoOuts().size() == 1) {
            RuntimeFlags.selectedCartType = -1;
        }
        // refreshCart reads the database again, so it has to come after the delete.
        refreshCart();

        // The CartRemovedHolder event carries the product id of the removed entry.
        EventBus.getDefault().post(new CartRemovedHolder(cartProductBean.getProductId()));

        if(cartInfo.getTradeInfoOut() != null && cartInfo.getTradeInfoOut().getTradeInfo() != null) {
            AnalyticsEvents.removeFromCart(cartInfo.getTradeInfoOut().getTradeInfo().getId());
        }
    }

    private void deleteCartItemOnline(CartInfo cartInfo, int type, View view) {
        ApiClient.getApi().deleteMyCart(JsonBodyFactory.toJsonBody(new DelCartReq(cartInfo.getCartid()))).compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(getContext()) {
                    @Override
                    public void handleData(BaseModel baseModel) {
                        // The response arrives before the reload below, so this check still sees
                        // the list the user acted on.
                        if(RuntimeFlags.selectedCartType == cartDataList.get(type).getType() && cartDataList.get(type).getCartInfoOuts().size() == 1) {
                            RuntimeFlags.selectedCartType = -1;
                        }

                        // Only the cart is reloaded here, not history or recommendations.
                        loadCartFromServer();

                        if(cartInfo.getTradeInfoOut() != null && cartInfo.getTradeInfoOut().getTradeInfo() != null) {
                            EventBus.getDefault().post(new CartRemovedHolder(cartInfo.getTradeInfoOut().getTradeInfo().getId()));
                            AnalyticsEvents.removeFromCart(cartInfo.getTradeInfoOut().getTradeInfo().getId());
                        }
                    }
                });
    }

    private void openRecommendProduct(int pos) {
        // The adapter position indexes recommendProducts directly.
        ProductActivity.start(getContext(), recommendProducts.get(pos).getId());
    }

    private void openHistoryProduct(int pos) {
        ProductActivity.start(getContext(), historyProducts.get(pos).getId());
    }

    /**
     * The group and entry indices are resolved against the current list before choosing between
     * the local and server paths.
     */
    private void changeCartNum(int type, int index, boolean isIncrease, CartProductRecyclerAdapter adapter) {
        CartInfo cartInfo = cartDataList.get(type).getCartInfoOuts().get(index);

        if(CacheUtils.getString("token").isEmpty()) {
            changeCartNumLocal(cartInfo, type, index, isIncrease, adapter);
        } else {
            changeCartNumOnline(cartInfo, type, index, isIncrease, adapter);
        }
    }

    /**
     * Changes the quantity in memory and in the database together, redraws the group's product
     * adapter, and recomputes the total only when this group is selected. When no database row
     * matches, the adapter is still redrawn and nothing else changes.
     */
    private void changeCartNumLocal(CartInfo cartInfo, int type, int index, boolean isIncrease, CartProductRecyclerAdapter adapter) {
        CartProductBean cartProductBean = DbOperations.findByKeys(cartInfo.getTradeInfoOut().getTradeInfo().getId(), cartInfo.getTradetype(), cartInfo.getTradeInfoOut().getParamid());
        if(cartProductBean != null) {
            if(isIncrease) {
                // isIncrease true raises the quantity by one.
                cartProductBean.setProductNum(cartProductBean.getProductNum() + 1);
                cartDataList.get(type).getCartInfoOuts().get(index).addTradenum();
            } else {
                // A decrease stops at 1 and never removes the entry. Removal goes through
                // confirmDeleteCartItem. For example, a decrease at quantity 1 still upserts the
                // unchanged row and redraws.
                if (cartProductBean.getProductNum() > 1) {
                    cartProductBean.setProductNum(cartProductBean.getProductNum() - 1);
                    cartDataList.get(type).getCartInfoOuts().get(index).subTradenum();
                }
            }

            DbOperations.upsert(cartProductBean);
        }
        adapter.notifyDataSetChanged();

        if(RuntimeFlags.selectedCartType == cartDataList.get(type).getType()) {
            updateTotalPrice(type);
        }
    }

    /**
     * Nothing changes on the device here. The screen updates only from the reloaded server cart,
     * so a failed request leaves the shown quantity as it was.
     */
    private void changeCartNumOnline(CartInfo cartInfo, int type, int index, boolean isIncrease, CartProductRecyclerAdapter adapter) {
        // "JIA" adds one piece, "JIAN" removes one
        String trade_type = isIncrease ? "JIA" : "JIAN";
        ApiClient.getApi().addOrDeleteCart(JsonBodyFactory.toJsonBody(new AddDelCartReq(cartInfo.getCartid(), trade_type))).compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(getContext()) {
                    @Override
                    public void handleData(BaseModel baseModel) {
                        loadCartFromServer();
                    }
                });
    }

    /**
     * The index pair is resolved first, then the local or server delete dialog is chosen by the
     * token.
     */
    private void confirmDeleteCartItem(int type, int index) {
        CartInfo cartInfo = cartDataList.get(type).getCartInfoOuts().get(index);
        if(CacheUtils.getString("token").isEmpty()) {
            showDeleteLocalConfirm(cartInfo, type);
        } else {
            showDeleteConfirm(cartInfo, type);
        }
    }

    /**
     * Sends the cart id together with the product id. In the logged-in case refreshCart only
     * starts a server request, so the selection check below still reads the list the user acted
     * on.
     */
    private void buyLaterCartItem(CartInfo cartInfo, ProductInfo product, int type, View view) {
        ApiClient.getApi().laterBuy(JsonBodyFactory.toJsonBody(new BuyLaterReq(cartInfo.getCartid(), product.getTradeInfo().getId()))).compose(SchedulerTransformers.applySchedulers()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(getContext()) {
                    @Override
                    public void handleData(BaseModel baseModel) {
                        // Reloads the cart and posts WishlistChangedEvent after a successful move.
                        refreshCart();

                        if(RuntimeFlags.selectedCartType == cartDataList.get(type).getType() && cartDataList.get(type).getCartInfoOuts().size() == 1) {
                            RuntimeFlags.selectedCartType = -1;
                        }

                        EventBus.getDefault().post(new WishlistChangedEvent());

                        if(product.getTradeInfo() != null) {
                            AnalyticsEvents.addToWishlist(product.getTradeInfo().getId());
                        }
                    }
                });
    }

    /**
     * In activity mode the list gets 10 of bottom padding and the bottom bar gets no margin.
     * Otherwise the padding is 94 and the bar sits 81 above the bottom; both values are passed
     * through DeviceUtils.dpToPx. Without arguments the layout's own values stay.
     */
    private void applyBottomPadding() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            isActivityMode = bundle.getBoolean("isActivity");
            if(isActivityMode) {
                llRecyclerView.setPadding(llRecyclerView.getPaddingLeft(), llRecyclerView.getPaddingTop(), llRecyclerView.getPaddingRight(), DeviceUtils.dpToPx(10));
                ((FrameLayout.LayoutParams) bottom.getLayoutParams()).setMargins(0, 0, 0, 0);
            } else {
                llRecyclerView.setPadding(llRecyclerView.getPaddingLeft(), llRecyclerView.getPaddingTop(), llRecyclerView.getPaddingRight(), DeviceUtils.dpToPx(94));
                ((FrameLayout.LayoutParams) bottom.getLayoutParams()).setMargins(0, 0, 0, DeviceUtils.dpToPx(81));
            }
        }
    }

    /**
     * The flag is kept in the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static CartCartFragment newInstance(boolean isActivity) {
        CartCartFragment cartCartFragment = new CartCartFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isActivity", isActivity);
        cartCartFragment.setArguments(bundle);

        return cartCartFragment;
    }

    /**
     * Padding and margins are applied before the lists and refresh handler are set up. Cart view
     * analytics is logged once here. This runs as soon as the view exists, also while the page is
     * not the pager's current one, so the event handlers find the history and recommend lists set
     * up.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyBottomPadding();
        initView();

        AnalyticsEvents.viewCart();
    }

    /**
     * Logs another cart view each time the page becomes visible, in addition to the one in
     * onViewCreated.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if(visible) {
            AnalyticsEvents.viewCart();
        }
    }

    /**
     * Resetting the selection first lets the reload select the first group of the new list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CountryChangedEvent data) {
        RuntimeFlags.selectedCartType = -1;
        refreshCart();
    }

    /**
     * Reloads the cart so that an item added elsewhere shows up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartAddedHolder data) {
        refreshCart();
    }

    /**
     * Clears everything without a reload and leaves the empty view showing. cartAdapter is
     * null-checked because no load may have finished yet. Since the list was just cleared, the
     * visibility branch below always takes its empty side.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(UserInvalidEvent data) {
        cartDataList.clear();
        RuntimeFlags.selectedCartType = -1;
        if (cartAdapter != null) {
            cartAdapter.notifyDataSetChanged();
        }
        updateCartCount();

        historyProducts.clear();
        historyAdapter.notifyDataSetChanged();

        recommendProducts.clear();
        recommendAdapter.notifyDataSetChanged();

        if (cartDataList.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Merges the guest cart into the server cart once a login completes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginHolder data) {
        syncCartProducts();
    }

    /**
     * Does the same merge as LoginHolder does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginResHolder data) {
        syncCartProducts();
    }

    /**
     * The selection is reset before refreshCart. With the token now empty, refreshCart loads the
     * guest cart from the local database, and history and recommendations are cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LogoutEvent data) {
        cartDataList.clear();
        cartAdapter.notifyDataSetChanged();
        RuntimeFlags.selectedCartType = -1;
        updateCartCount();
        refreshCart();

        historyProducts.clear();
        historyAdapter.notifyDataSetChanged();

        recommendProducts.clear();
        recommendAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the selection before reloading, the same as CountryChangedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(PaySucceededEvent data) {
        // Sets the selection to -1, so the reload picks a group again after payment.
        RuntimeFlags.selectedCartType = -1;
        refreshCart();
    }

    /**
     * Reloads only history and recommendations, and does nothing for guests because of the token
     * check in that method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(ProductViewedEvent data) {
        loadHistoryAndRecommend();
    }

    /**
     * Recomputes the total for the group at this index. selectedCartType is not changed here.
     */
    @Override
    public void onCartTypeSelected(int position) {
        updateTotalPrice(position);
    }

    /**
     * Opens the local or server delete confirmation for this entry.
     */
    @Override
    public void onCartItemChecked(int parentIndex, int index) {
        confirmDeleteCartItem(parentIndex, index);
    }

    /**
     * Passes isIncrease false, which lowers the local quantity by one or sends "JIAN".
     */
    @Override
    public void onProductDecreased(int parentIndex, int index, CartProductRecyclerAdapter adapter) {
        changeCartNum(parentIndex, index, false, adapter);
    }

    /**
     * Passes isIncrease true, which raises the local quantity by one or sends "JIA".
     */
    @Override
    public void onProductIncreased(int parentIndex, int index, CartProductRecyclerAdapter adapter) {
        changeCartNum(parentIndex, index, true, adapter);
    }

    @Override
    public void onProductRemoved(int parentIndex, int index) {
        showBuyLaterDialog(parentIndex, index);
    }

    /**
     * The quantity value chooses which product page opens: 1 opens the entry's single product, 2
     * the compose model's main product, and 3 its sub product. Any other value does nothing, and
     * each case is skipped when the model it needs is null.
     */
    @Override
    public void onProductQuantityChanged(int parentIndex, int index, int quantity) {
        switch(quantity) {
            case 1:
                if(cartDataList.get(parentIndex).getCartInfoOuts().get(index).getTradeInfoOut() != null) {
                    ProductActivity.start(getContext(), cartDataList.get(parentIndex).getCartInfoOuts().get(index).getTradeInfoOut().getTradeInfo().getId());
                }
                break;

            case 2:
                if(cartDataList.get(parentIndex).getCartInfoOuts().get(index).getTradeComposeout() != null) {
                    ProductActivity.start(getContext(), cartDataList.get(parentIndex).getCartInfoOuts().get(index).getTradeComposeout().getMaintrade().getId());
                }
                break;

            case 3:
                if(cartDataList.get(parentIndex).getCartInfoOuts().get(index).getTradeComposeout() != null) {
                    ProductActivity.start(getContext(), cartDataList.get(parentIndex).getCartInfoOuts().get(index).getTradeComposeout().getSubtrade().getId());
                }
                break;
            default:
        }
    }
}
