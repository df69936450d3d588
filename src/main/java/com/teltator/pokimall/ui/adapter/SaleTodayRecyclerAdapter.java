/*
 * Shows today's sale products in item_home_today rows. Each row is sized to a fixed fraction of
 * the screen width and gets wider outer margins at the first and last positions. Each ProductModel
 * supplies the image, name, cart state and a price chosen from the new-customer, promotion or
 * plain price. The adapter holds the product list and an optional listener, which the inner holder
 * reads directly. Row and add-to-cart clicks are reported as adapter positions.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

/**
 * 今日特卖 - 列表适配器
 */

public class SaleTodayRecyclerAdapter extends RecyclerView.Adapter<SaleTodayRecyclerAdapter.BaseViewHolder> {

    /**
     * Used only to get the LayoutInflater.
     */
    private Context context;
    /**
     * Held by reference; bindData also reads its size to find the last row, so the caller must
     * notify the adapter after editing it.
     */
    private List<ProductModel> products;
    /**
     * May be null, in which case clicks are ignored.
     */
    private SaleTodayItemClickListener itemClickListener;

    public SaleTodayRecyclerAdapter(Context context, List<ProductModel> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The position is passed on because the margins depend on it.
        holder.bindData(position, products.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the root RecyclerView.LayoutParams, which the cast in bindData
        // requires.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_today, parent, false));
    }

    public void setItemClickListener(SaleTodayItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Callers receive getAdapterPosition(), which can be RecyclerView.NO_POSITION (-1) during
     * removal or pending updates.
     */
    public interface SaleTodayItemClickListener {
        /**
         * 点击item
         *
         * @param position 位置
         */

        void onItemClick(int position);

        /**
         * 点击加入购物车
         *
         * @param position 位置
         */
        void onAddCartClick(int position);
    }

    /**
     * Non-static, so bindData can read the product count and onViewClicked can read the listener.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        LinearLayout itemParent;
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_price)
        TextView itemTvPrice;
        @BindView(R.id.item_tv_original_price)
        TextView itemTvOriginalPrice;
        @BindView(R.id.btn_add_cart)
        ImageView btnAddCart;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because itemParent is null until ButterKnife.bind fills it.
            ButterKnife.bind(this, itemView);
            int screenWidth = DeviceUtils.getScreenWidth();
            // Multiplying first keeps integer precision: a 1080 px screen gives 1080 * 327 / 387 =
            // 912 px. This is set once per holder, since the screen width does not change between
            // binds.
            itemParent.getLayoutParams().width = screenWidth * 327 / 387;
        }

        void bindData(int position, ProductModel model) {
            // 首尾两项的外侧边距更大
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemParent.getLayoutParams();
            // Inner gaps are 8 + 8 = 16 dp, which matches the 16 dp outer edges at each end. A
            // single-item list takes only the first branch, so its right margin stays 8 dp.
            if (position == 0) {
                layoutParams.setMargins(DeviceUtils.dpToPx(16.0F), DeviceUtils.dpToPx(3.0F), DeviceUtils.dpToPx(8.0F), DeviceUtils.dpToPx(3.0F));
            } else if (position == products.size() - 1) {
                layoutParams.setMargins(DeviceUtils.dpToPx(8.0F), DeviceUtils.dpToPx(3.0F), DeviceUtils.dpToPx(16.0F), DeviceUtils.dpToPx(3.0F));
            } else {
                layoutParams.setMargins(DeviceUtils.dpToPx(8.0F), DeviceUtils.dpToPx(3.0F), DeviceUtils.dpToPx(8.0F), DeviceUtils.dpToPx(3.0F));
            }
            // Setting the params again after editing them in place makes the view lay out with the
            // new margins.
            itemParent.setLayoutParams(layoutParams);
            // Both branches set the background, so a recycled row does not keep another product's
            // cart look.
            if (model.isCart()) {
                btnAddCart.setBackgroundResource(R.drawable.btn_grey_bg);
            } else {
                btnAddCart.setBackgroundResource(R.drawable.btn_accent_bg);
            }
            ImageLoader.loadUrl(itemImg, model.getTradeimage());
            itemTvName.setText(model.getTradename());
            // The new-customer price takes precedence over the promotion; with neither flag set,
            // only the plain price is shown and the struck-through view is hidden.
            if (model.getIsnewpeopleprice()) {
                itemTvPrice.setText(PriceUtils.formatPrice(model.getNewpeopleprice()));
                itemTvOriginalPrice.setText(PriceUtils.formatPrice(model.getPrice()));
                itemTvOriginalPrice.getPaint().setFlags(itemTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemTvOriginalPrice.setVisibility(View.VISIBLE);
            } else if (model.getIspromote()) {
                itemTvPrice.setText(PriceUtils.formatPrice(model.getPromoteprice()));
                itemTvOriginalPrice.setText(PriceUtils.formatPrice(model.getPrice()));
                itemTvOriginalPrice.getPaint().setFlags(itemTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemTvOriginalPrice.setVisibility(View.VISIBLE);
            } else {
                itemTvPrice.setText(PriceUtils.formatPrice(model.getPrice()));
                itemTvOriginalPrice.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.item_parent, R.id.btn_add_cart})
        public void onViewClicked(View view) {
            // Dispatches on the clicked view's id, because both targets share this handler.
            switch (view.getId()) {
                case R.id.item_parent:
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
                case R.id.btn_add_cart:
                    if (itemClickListener != null) {
                        itemClickListener.onAddCartClick(getAdapterPosition());
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
