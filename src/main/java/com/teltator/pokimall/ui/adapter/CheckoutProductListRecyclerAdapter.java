/*
 * Lists the products of a checkout order, one row per CheckoutProductModel. Each row shows the
 * image, quantity, name, parameters, original and discounted prices, and the names of the coupons
 * that apply. bindData fills each row from its model, and a tap on a row is passed to
 * OnProductActionListener as the row position. The product list is held by reference, so changes
 * to it need the usual adapter notifications.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.checkout.CheckoutProductCouponModel;
import com.teltator.pokimall.bean.response.checkout.CheckoutProductModel;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CheckoutProductListRecyclerAdapter extends RecyclerView.Adapter<CheckoutProductListRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private OnProductActionListener listener;
    /**
     * Backing data: its size is the row count, and its indices are the positions sent to the
     * listener.
     */
    private List<CheckoutProductModel> productList;

    public CheckoutProductListRecyclerAdapter(Context context, List<CheckoutProductModel> productList) {
        this.context = context;
        this.productList = productList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(position, productList.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_checkout_product_list, parent, false));
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_tv_num)
        TextView itemTvNum;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_param)
        TextView itemTvParam;
        @BindView(R.id.item_tv_price)
        TextView itemTvPrice;
        @BindView(R.id.item_tv_discount_price)
        TextView itemTvDiscountPrice;
        @BindView(R.id.item_tag)
        TagContainerLayout itemTag;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The original price is drawn struck through. The flag is set once here because the
            // paint stays with the view across rebinds. setFlags replaces the existing paint
            // flags, so anti-aliasing is set again alongside the strike.
            itemTvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        void bindData(int position, CheckoutProductModel model) {
            ImageLoader.loadBorderedUrl(itemImg, model.getTradeimage(), 1);
            // Quantity shown with an x prefix; for example, a tradenum of 3 shows "x3".
            itemTvNum.setText("x" + model.getTradenum());
            itemTvName.setText(model.getTradename());
            // Both prices use the same price format string from the application context, so only
            // the value differs.
            itemTvPrice.setText(String.format(MyApplication.getInstance().getString(R.string.price), model.getTradeAllPrice()));
            itemTvDiscountPrice.setText(String.format(MyApplication.getInstance().getString(R.string.price), model.getTradeDisPrice()));
            itemTvParam.setText(model.getParam());
            // A new list is built on every bind, so tags from a previously bound product never
            // carry over. A product with no coupons sets an empty list, which clears the tags.
            List<String> list = new ArrayList<>();
            List<CheckoutProductCouponModel> couponModelList = model.getCartTradeCouponDetailedList();
            if (couponModelList != null && couponModelList.size() > 0) {
                for (CheckoutProductCouponModel couponModel : couponModelList) {
                    // Null entries in the coupon list are skipped.
                    if (couponModel != null) {
                        list.add(couponModel.getCouponName());
                    }
                }
            }
            itemTag.setTags(list);
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_parent:
                    if (listener != null) {
                        // Passes the row's current adapter position, which indexes productList.
                        listener.onItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public void setListener(OnProductActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public interface OnProductActionListener {

        /**
         * 点击商品
         */
        void onItemClicked(int position);
    }
}
