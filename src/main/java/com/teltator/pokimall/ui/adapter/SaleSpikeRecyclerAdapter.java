/*
 * Lists flash-sale products in item_home_spike rows, showing for each ProductModel its image,
 * name, a formatted sold count, a sold-share progress bar with a percentage, the cart state and a
 * price. The adapter holds the product list, an optional click listener and two icon URLs shared
 * by all rows. The inner holder reads them directly when it binds or handles a click. Row and
 * add-to-cart clicks are reported as adapter positions.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

/**
 * 秒杀专区 - 列表适配器
 */

public class SaleSpikeRecyclerAdapter extends RecyclerView.Adapter<SaleSpikeRecyclerAdapter.BaseViewHolder> {

    /**
     * Used both to inflate rows and, in bindData, to read the sold-count string resource.
     */
    private Context context;
    /**
     * Held by reference; the caller's later edits are what getItemCount and onBindViewHolder see,
     * so changes must be followed by a notify call.
     */
    private List<ProductModel> products;
    /**
     * Optional; while null, clicks do nothing.
     */
    private SaleSpikeItemClickListener itemClickListener;

    /**
     * Shared by every row; a change only shows on rows bound after it.
     */
    private String saleIconUrl;
    private String onSaleIconUrl;

    public SaleSpikeRecyclerAdapter(Context context, List<ProductModel> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // bindData reads the model at this position and rewrites every view it sets, so recycled
        // holders show no stale values.
        holder.bindData(position, products.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies its layout params.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_spike, parent, false));
    }

    public void setItemClickListener(SaleSpikeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setSaleIconUrl(String saleIconUrl) {
        this.saleIconUrl = saleIconUrl;
    }

    public void setOnSaleIconUrl(String onSaleIconUrl) {
        this.onSaleIconUrl = onSaleIconUrl;
    }

    /**
     * Positions come from getAdapterPosition(), which is RecyclerView.NO_POSITION (-1) when the
     * row is being removed or updates are pending.
     */
    public interface SaleSpikeItemClickListener {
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
     * Non-static, so it can use the adapter's context, listener and icon URLs.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_img_on_sale)
        ImageView itemImgOnSale;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_price)
        TextView itemTvPrice;
        @BindView(R.id.item_tv_original_price)
        TextView itemTvOriginalPrice;
        @BindView(R.id.btn_add_cart)
        ImageView btnAddCart;
        @BindView(R.id.item_img_sale)
        ImageView itemImgSale;
        @BindView(R.id.item_tv_sale_num)
        TextView itemTvSaleNum;
        @BindView(R.id.item_progress_bar)
        ProgressBar itemProgressBar;
        @BindView(R.id.item_tv_progress)
        TextView itemTvProgress;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position, ProductModel model) {
            // The sales count is formatted into the already_sale_num string resource, read through
            // the adapter's context.
            itemTvSaleNum.setText(String.format(context.getString(R.string.already_sale_num), model.getSalesvolume()));
            // The total is the sold count plus tradenum, so the bar shows the sold share of that
            // sum.
            int allNum = model.getSalesvolume() + model.getTradenum();
            int saleNum = model.getSalesvolume();
            // When both counts are 0, the division is skipped and 0% is shown, to avoid dividing by zero.
            if (allNum != 0){
                // Multiplying before dividing keeps precision in integer math, which truncates: 37
                // sold with tradenum 63 gives 3700/100 = 37, and 1 sold with tradenum 2 gives
                // 100/3 = 33, whereas 1/3*100 would give 0.
                int percent = saleNum * 100 / allNum;
                itemProgressBar.setProgress(percent);
                itemTvProgress.setText(percent + "%");
            } else {
                itemProgressBar.setProgress(0);
                itemTvProgress.setText(0 + "%");
            }
            // Both branches set a background, so recycling cannot carry over another product's
            // cart state.
            if (model.isCart()) {
                btnAddCart.setBackgroundResource(R.drawable.btn_grey_bg);
            } else {
                btnAddCart.setBackgroundResource(R.drawable.btn_accent_bg);
            }
            ImageLoader.loadUrl(itemImgOnSale, onSaleIconUrl);
            ImageLoader.loadUrl(itemImgSale, saleIconUrl);
            ImageLoader.loadUrl(itemImg, model.getTradeimage());
            itemTvName.setText(model.getTradename());
            // Only the promotion flag is checked here; this row never shows a new-customer price.
            if (model.getIspromote()) {
                itemTvPrice.setText(PriceUtils.formatPrice(model.getPromoteprice()));
                itemTvOriginalPrice.setText(PriceUtils.formatPrice(model.getPrice()));
                // OR-ing keeps the paint's existing flags. The strike-through is never cleared,
                // but the else branch hides this view.
                itemTvOriginalPrice.getPaint().setFlags(itemTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemTvOriginalPrice.setVisibility(View.VISIBLE);
            } else {
                itemTvPrice.setText(PriceUtils.formatPrice(model.getPrice()));
                itemTvOriginalPrice.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.item_parent, R.id.btn_add_cart})
        public void onViewClicked(View view) {
            // Dispatches on the id of the clicked view, because one method handles both targets.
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
