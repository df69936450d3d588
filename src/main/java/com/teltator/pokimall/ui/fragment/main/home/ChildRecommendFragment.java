/*
 * Shows a recommendation banner image above a two-column product grid and keeps each product's
 * cart flag in step with cart changes. setRecommendData loads the image and products, then, for
 * logged-out users, recomputes cart flags from the local database. Tapping a product opens its
 * detail page. Tapping its cart button opens the detail page, asks for confirmation, or adds the
 * product directly, and addToCart writes to the local database or the server depending on the
 * login token. Cart add and remove events from EventBus update rows with a matching product id.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.AddCartReq;
import com.teltator.pokimall.bean.response.home.HomeRecommendData;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.event.CartAddedHolder;
import com.teltator.pokimall.event.CartRemovedHolder;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.adapter.SaleTopRecommendProductTwoRecyclerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.NoticeDialogWithImage;
import com.teltator.pokimall.utils.AnalyticsEvents;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.ToastUtils;
import com.teltator.pokimall.utils.database.DbOperations;
import com.teltator.pokimall.utils.db.CartProductBean;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChildRecommendFragment extends BaseFragment {

    @BindView(R.id.img_recommend)
    ImageView imgRecommend;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private SaleTopRecommendProductTwoRecyclerAdapter productAdapter;

    /**
     * Backing list shared with the adapter; an iscart value of 0 marks a product as in the cart
     * and 1 as not, as set by refreshCartState and the event handlers.
     */
    private List<ProductModel> products = new ArrayList<>();

    private void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setNestedScrollingEnabled(false);

        productAdapter = new SaleTopRecommendProductTwoRecyclerAdapter(getContext(), products);
        recyclerView.setAdapter(productAdapter);

        productAdapter.setOnItemChildClickListener(new SaleTopRecommendProductTwoRecyclerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemClick(int position) {
                ProductActivity.start(getContext(), products.get(position).getId());
            }

            private void confirmAddToCart(int position, ProductModel product, View v) {
                // Adds with parameter ids 0, the same call as the no-prompt path below.
                addToCart(position, product.getId(), 0,0, product.getTradeclass());
            }

            @Override
            public void onAddCartClick(int position) {
                ProductModel product = products.get(position);
                // Products that carry parameters or have no stock are sent to the detail page
                // instead of being added here; otherwise the prompt flag decides whether a
                // confirmation dialog comes first.
                if (product.getIscontainparam() || product.getTradenum() <= 0) {
                    ProductActivity.start(getContext(), product.getId());
                } else {
                    if (product.getPrompt()) {
                        NoticeDialogWithImage.create(getContext())
                                .setTitleAndContent(R.string.notice, R.string.add_to_cart_notice)
                                .setButtonTexts(R.string.cancel, R.string.confirm)
                                .setRightClickListener(v -> confirmAddToCart(position, product, v))
                                .show();
                    } else {
                        addToCart(position, product.getId(), 0, 0, product.getTradeclass());
                    }
                }
            }
        });
    }

    /**
     * typeCode is the product id. When logged out, an existing local row found by id, the PT code
     * and paraNameId has its count raised by one; otherwise a row with count 1 is created. When
     * logged in, the server request runs and the row is updated only on success, bound to the
     * fragment's DESTROY event so the subscription is disposed when the fragment is destroyed.
     */
    private void addToCart(int position, int typeCode, int paraId, int paraNameId, int pClass) {
        // Without a login token the cart is kept in the local database
        if (TextUtils.isEmpty(CacheUtils.getString("token"))) {
            CartProductBean recordBean = DbOperations.findByKeys(typeCode, "PT", paraNameId);
            if (recordBean != null) {
                // Example: a stored count of 2 is written back as 3 under the same keys.
                DbOperations.addEntry(typeCode, pClass, "PT", recordBean.getProductNum() + 1, paraNameId, paraId);
            } else {
                DbOperations.addEntry(typeCode, pClass, "PT", 1, paraNameId, paraId);
            }
            // Marks the row and posts CartAddedHolder so other subscribers can mark the same product.
            products.get(position).setIscart("0");
            productAdapter.notifyItemChanged(position);
            ToastUtils.showDialogResWithType(getContext(), R.string.add_to_cart_success, 4);
            org.greenrobot.eventbus.EventBus.getDefault().post(new CartAddedHolder(typeCode));
        } else {
            ApiClient.getApi().addMyCart(JsonBodyFactory.toJsonBody(new AddCartReq(typeCode, paraId, paraNameId, pClass)))
                    .compose(SchedulerTransformers.applySchedulers())
                    .compose(bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY))
                    .subscribe(new BaseObserver<BaseModel>(getContext()) {
                        @Override
                        public void handleData(BaseModel data) {
                            // Same updates as the local path, plus an analytics event that only
                            // this server path sends.
                            products.get(position).setIscart("0");
                            productAdapter.notifyItemChanged(position);
                            ToastUtils.showDialogResWithType(getContext(), R.string.add_to_cart_success, 4);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new CartAddedHolder(typeCode));
                            AnalyticsEvents.addToCart(typeCode);
                        }
                    });
        }
    }

    /**
     * Runs only when no token is stored: each product is flagged 0 if the local database holds a
     * PT row for its id and 1 otherwise. With a token, the flags from the server data are left
     * unchanged.
     */
    private void refreshCartState() {
        if (CacheUtils.getString("token").isEmpty()) {
            for (ProductModel product : products) {
                if (isInCart(product.getId())) {
                    product.setIscart("0");
                } else {
                    product.setIscart("1");
                }
            }
        }
    }

    private boolean isInCart(int pTradecode) {
        // Looks up by product id and the PT code alone, unlike addToCart, which also keys on
        // paraNameId.
        CartProductBean recordBean = DbOperations.findByCodeAndName(pTradecode, "PT");
        if (recordBean == null) {
            return false;
        }
        return true;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartAddedHolder data) {
        int tradeCode = data.getProductId();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getId() == tradeCode) {
                products.get(i).setIscart("0");
                productAdapter.notifyItemChanged(i);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setRecommendData(HomeRecommendData data) {
        // getName supplies the URL for the banner image.
        ImageLoader.loadUrl(imgRecommend, data.getName());

        // The list is replaced, and cart flags are fixed before notifyDataSetChanged so rows bind
        // with the recomputed values; getTradeInfoList must not be null.
        products.clear();
        products.addAll(data.getTradeInfoList());

        refreshCartState();
        productAdapter.notifyDataSetChanged();
    }

    /**
     * The reverse of the CartAddedHolder handler: marks matching rows as not in the cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(CartRemovedHolder data) {
        int tradeCode = data.getProductId();
        // Same matching as the add handler, setting each match back to 1.
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getId() == tradeCode) {
                products.get(i).setIscart("1");
                productAdapter.notifyItemChanged(i);
            }
        }
    }

}
