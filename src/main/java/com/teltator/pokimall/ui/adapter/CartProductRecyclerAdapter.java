/*
 * Lists cart entries in a RecyclerView, one row per CartInfo, using a single layout that contains
 * both a single-product section and a two-product bundle section. The holder's bindData shows one
 * section and hides the other depending on whether the entry has single-product info. For each row
 * it works out a purchase cap, maxNum, from stock figures. It uses that cap to pick a warning tip
 * and to block plus presses. Clicks and quantity changes go to the optional OnCartActionListener
 * with the row's adapter position at event time, and are ignored while no listener is set.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.cart.CartInfo;
import com.teltator.pokimall.bean.response.cart.ProductInfo;
import com.teltator.pokimall.bean.response.product.ProductComposeModel;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.ui.view.NumberButton;
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.ToastUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

public class CartProductRecyclerAdapter extends RecyclerView.Adapter<CartProductRecyclerAdapter.BaseViewHolder> {
    private Context context;

    /**
     * Stored as given and read directly by getItemCount and onBindViewHolder, so the caller must
     * notify the adapter after changing the list.
     */
    private List<CartInfo> cartList;

    /**
     * Fixed at construction; only the single-product price choice reads it.
     */
    private boolean isNewPeople;

    /**
     * May be null; every callback site checks it before calling.
     */
    private OnCartActionListener listener;

    public void setListener(OnCartActionListener listener) {
        this.listener = listener;
    }

    public CartProductRecyclerAdapter(Context context, List<CartInfo> list, boolean isNewPeople) {
        this.context = context;
        this.cartList = list;
        this.isNewPeople = isNewPeople;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter has one view type, so viewType is ignored; attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bindData(position, cartList.get(position));
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_ll_normal_product)
        LinearLayout itemLlNormalProduct;
        @BindView(R.id.item_ll_compose_product)
        LinearLayout itemLlComposeProduct;
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_img_main)
        ImageView itemImgMain;
        @BindView(R.id.item_img_sub)
        ImageView itemImgSub;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_name_compose)
        TextView itemTvNameCompose;
        @BindView(R.id.item_tv_name_main)
        TextView itemTvNameMain;
        @BindView(R.id.item_tv_name_sub)
        TextView itemTvNameSub;
        @BindView(R.id.item_tv_param)
        TextView itemTvParam;
        @BindView(R.id.item_tv_param_main)
        TextView itemTvParamMain;
        @BindView(R.id.item_tv_param_sub)
        TextView itemTvParamSub;
        @BindView(R.id.item_tv_price)
        TextView itemTvPrice;
        @BindView(R.id.item_tv_price_compose)
        TextView itemTvPriceCompose;
        @BindView(R.id.item_tv_price_main)
        TextView itemTvPriceMain;
        @BindView(R.id.item_tv_price_sub)
        TextView itemTvPriceSub;
        @BindView(R.id.item_btn_num)
        NumberButton itemBtnNum;
        @BindView(R.id.item_btn_num_compose)
        NumberButton itemBtnNumCompose;
        @BindView(R.id.item_tv_tip)
        TextView itemTvTip;
        @BindView(R.id.item_tv_wait_buy)
        TextView itemTvWaitBuy;
        @BindView(R.id.item_tv_del)
        TextView itemTvDel;

        /**
         * Recomputed on every bindData and read later by the onPlus listeners. Because bindData
         * replaces those listeners each time, a press always checks the cap from the latest bind
         * of this holder.
         */
        int maxNum = 0;
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Fonts are applied once per holder rather than per bind, since recycled rows keep
            // them.
            FontUtils.applyFont(false, itemTvName, itemTvParam, itemTvTip);
            FontUtils.applyFont(true, itemTvPrice, itemTvWaitBuy, itemTvDel);
        }

        void bindData(int position, CartInfo cartInfo) {
            // If this is null the entry is handled as a bundle, so composeProduct must then be
            // non-null or the bundle branch fails at getMaintrade.
            com.teltator.pokimall.bean.response.cart.ProductInfo normalProduct = cartInfo.getTradeInfoOut();
            ProductComposeModel composeProduct = cartInfo.getTradeComposeout();

            if (normalProduct != null) {//当前商品不是组合商品
                itemLlNormalProduct.setVisibility(View.VISIBLE);
                itemLlComposeProduct.setVisibility(View.GONE);

                ProductModel product = normalProduct.getTradeInfo();

                ImageLoader.loadCenterCropRoundedUrl(itemImg, product.getTradeimage(), 4);

                itemTvName.setText(product.getTradename());
                // The cap starts at the product's stock and is replaced by the spec's stock when a
                // spec name is set; for example, a product stock of 50 with a spec stock of 3
                // gives maxNum 3.
                maxNum = product.getTradenum();

                //设置商品规格
                if (cartInfo.getTradeInfoOut() != null && cartInfo.getTradeInfoOut().getTradeParamName() != null
                        && !cartInfo.getTradeInfoOut().getTradeParamName().isEmpty()) {
                    itemTvParam.setText(cartInfo.getTradeInfoOut().getTradeParamName() + ": "
                            + cartInfo.getTradeInfoOut().getTradeParam());
                    maxNum = cartInfo.getTradeInfoOut().getTradeParamnum();
                } else {
                    itemTvParam.setText("");
                }

                //设置商品价格
                if (isNewPeople && product.getIsnewpeopleprice()) {
                    itemTvPrice.setText(PriceUtils.formatPrice(product.getNewpeopleprice()));
                } else if (product.getIspromote()) {
                    itemTvPrice.setText(PriceUtils.formatPrice(product.getPromoteprice()));
                } else {
                    itemTvPrice.setText(PriceUtils.formatPrice(product.getPrice()));
                }

                //兼容库存不足和商品已下架失效
                if (product.getInvalid() == 1) {//商品已下架
                    itemTvTip.setVisibility(View.VISIBLE);
                    itemTvTip.setText(R.string.cart_product_invalid_btn);
                } else if (product.getTradenum() == 0 || maxNum == 0) {//库存不足
                    itemTvTip.setVisibility(View.VISIBLE);
                    itemTvTip.setText(R.string.cart_product_invalid_tip);
                } else if (cartInfo.getTradenum() > maxNum) {
                    itemTvTip.setVisibility(View.VISIBLE);
                    itemTvTip.setText(R.string.pd_buy_out_limit);
                } else if (cartInfo.getTradenum() > 10) {
                    itemTvTip.setVisibility(View.VISIBLE);
                    itemTvTip.setText(R.string.pd_buy_more_than);
                } else {
                    itemTvTip.setVisibility(View.GONE);
                }

                // True only when outstrip is exactly "0"; a null value gives false. The result
                // only chooses the number button's style.
                boolean isNormal = cartInfo.getOutstrip() != null && cartInfo.getOutstrip().equals("0");
                //设置商品数量
                itemBtnNum.setNumber(cartInfo.getTradenum())
                        .applyStyle(isNormal)
                        .setOnNumberChangeListener(new NumberButton.OnNumberChangeListener() {
                            @Override
                            public void onMinus() {
                                if (listener != null) {
                                    // getAdapterPosition is read at press time rather than
                                    // captured at bind time, so the value stays correct after rows
                                    // move; RecyclerView returns NO_POSITION (-1) if the row is
                                    // not currently bound to a position.
                                    listener.onDecrease(getAdapterPosition());
                                }
                            }

                            @Override
                            public void onPlus() {
                                // The check uses the cart quantity held in cartInfo, not the
                                // button's display. The cap is tested before the fixed limit of
                                // 10, so quantity 10 with maxNum 10 shows the limit tip. The
                                // listener hears the increase only when the quantity is below both
                                // limits.
                                if (cartInfo.getTradenum() >= maxNum) {
                                    ToastUtils.showDialogRes(context, R.string.pd_buy_limit_tip);
                                    return;
                                }
                                if (cartInfo.getTradenum() >= 10) {
                                    ToastUtils.showDialogRes(context, R.string.pd_buy_more_than);
                                    return;
                                }
                                if (listener != null) {
                                    listener.onIncrease(getAdapterPosition());
                                }
                            }
                        });
            } else {//当前商品是组合商品
                itemLlNormalProduct.setVisibility(View.GONE);
                itemLlComposeProduct.setVisibility(View.VISIBLE);

                ProductModel normalMainProduct = composeProduct.getMaintrade();
                ProductModel normalSubProduct = composeProduct.getSubtrade();
                // A bundle is capped by its scarcer part and then lowered by each spec stock; for
                // example, main 8, sub 5 and main spec 3 give maxNum 3.
                maxNum = Math.min(normalMainProduct.getTradenum(), normalSubProduct.getTradenum());

                ImageLoader.loadCenterCropRoundedUrl(itemImgMain, normalMainProduct.getTradeimage(), 4);
                ImageLoader.loadCenterCropRoundedUrl(itemImgSub, normalSubProduct.getTradeimage(), 4);

                itemTvNameMain.setText(normalMainProduct.getTradename());
                itemTvNameSub.setText(normalSubProduct.getTradename());

                itemTvNameCompose.setText(composeProduct.getComposename());

                //设置显示规格
                if (cartInfo.getTradeComposeout() != null && cartInfo.getTradeComposeout().getMainparmname() != null
                        && cartInfo.getTradeComposeout().getMainparm() != null
                        && !cartInfo.getTradeComposeout().getMainparm().isEmpty()) {
                    itemTvParamMain.setText(cartInfo.getTradeComposeout().getMainparmname() + ": "
                            + cartInfo.getTradeComposeout().getMainparm());
                    maxNum = Math.min(maxNum, cartInfo.getTradeComposeout().getMainparmnum());
                } else {
                    itemTvParamMain.setText("");
                }
                if (cartInfo.getTradeComposeout() != null && cartInfo.getTradeComposeout().getSubparmname() != null
                        && cartInfo.getTradeComposeout().getSubparm() != null
                        && !cartInfo.getTradeComposeout().getSubparm().isEmpty()) {
                    itemTvParamSub.setText(cartInfo.getTradeComposeout().getSubparmname() + ": "
                            + cartInfo.getTradeComposeout().getSubparm());
                    maxNum = Math.min(maxNum, cartInfo.getTradeComposeout().getSubparmnum());
                } else {
                    itemTvParamSub.setText("");
                }

                //设置显示价格
                itemTvPriceCompose.setText(PriceUtils.formatPrice(composeProduct.getComposeprice()));
                itemTvPriceMain.setText(PriceUtils.formatPrice(normalMainProduct.getPrice()));
                itemTvPriceSub.setText(PriceUtils.formatPrice(normalSubProduct.getPrice()));

                //兼容商品失效、库存不足
                if (composeProduct.getInvalid() == 1) {//商品已下架
                    itemTvTip.setVisibility(View.VISIBLE);
                    itemTvTip.setText(R.string.cart_product_invalid_btn);
                } else if (normalMainProduct.getTradenum() == 0 || normalSubProduct.getTradenum() == 0 || maxNum == 0) {//库存不足
                    itemTvTip.setVisibility(View.VISIBLE);
                    itemTvTip.setText(R.string.cart_product_invalid_tip);
                } else if (cartInfo.getTradenum() > maxNum) {
                    itemTvTip.setVisibility(View.VISIBLE);
                    itemTvTip.setText(R.string.pd_buy_out_limit);
                } else if (cartInfo.getTradenum() > 10) {
                    itemTvTip.setVisibility(View.VISIBLE);
                    itemTvTip.setText(R.string.pd_buy_more_than);
                } else {
                    itemTvTip.setVisibility(View.GONE);
                }

                //设置数量
                itemBtnNumCompose.setNumber(cartInfo.getTradenum())
                        .setOnNumberChangeListener(new NumberButton.OnNumberChangeListener() {
                            @Override
                            public void onMinus() {
                                if (listener != null) {
                                    listener.onDecrease(getAdapterPosition());
                                }
                            }

                            @Override
                            public void onPlus() {
                                if (cartInfo.getTradenum() >= maxNum) {
                                    ToastUtils.showDialogRes(context, R.string.pd_buy_limit_tip);
                                    return;
                                }
                                if (cartInfo.getTradenum() >= 10) {
                                    ToastUtils.showDialogRes(context, R.string.pd_buy_more_than);
                                    return;
                                }

                                if (listener != null) {
                                    listener.onIncrease(getAdapterPosition());
                                }
                            }
                        });
            }
        }

        /**
         * The id list must match the cases below and the ids bound in the generated binding. Both
         * check ids share a case, and both buy-later ids share a case.
         */
        @OnClick({R.id.item_ll_normal_product, R.id.item_btn_del, R.id.item_btn_wait_buy, R.id.item_check, R.id.item_check_compose, R.id.item_buy_later, R.id.item_buy_later_compose})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_ll_normal_product:
                    if (listener != null) {
                        // Action codes sent from this method: 1 for the single-product row, 2 for
                        // item_btn_del, 3 for item_btn_wait_buy.
                        listener.onItemAction(getAdapterPosition(), 1);
                    }
                    break;
                case R.id.item_btn_del:
                    if (listener != null) {
                        listener.onItemAction(getAdapterPosition(), 2);
                    }
                    break;
                case R.id.item_btn_wait_buy:
                    if (listener != null) {
                        listener.onItemAction(getAdapterPosition(), 3);
                    }
                    break;
                case R.id.item_check:
                case R.id.item_check_compose:
                    if (listener != null) {
                        listener.onItemChecked(getAdapterPosition());
                    }
                    break;
                case R.id.item_buy_later:
                case R.id.item_buy_later_compose:
                    if (listener != null) {
                        // Both buy-later ids, normal and bundle, report through onItemDelete.
                        listener.onItemDelete(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Every position passed here is the holder's adapter position at the time of the event.
     */
    public interface OnCartActionListener {
        void onItemChecked(int position);

        /**
         * Receives action 1, 2 or 3 as set in onViewClicked; no other value is sent from this
         * adapter.
         */
        void onItemAction(int position, int action);

        void onDecrease(int position);

        /**
         * Called only after onPlus has checked the quantity against both maxNum and 10.
         */
        void onIncrease(int postion);

        void onItemDelete(int position);
    }
}
