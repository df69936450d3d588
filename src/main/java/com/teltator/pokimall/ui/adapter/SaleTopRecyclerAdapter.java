/*
 * Lists products ranked by sales, marking the first three positions with medal images and the rest
 * with their one-based number. Each row shows the product image, name, sales volume and price, an
 * add-to-cart button whose background marks cart state, and two images loaded from URLs shared by
 * every row. The caller's product list is held by reference and read on each bind. Taps on the row
 * or the button are reported to an optional listener by adapter position.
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

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.utils.image.ImageLoader;
import com.teltator.pokimall.utils.PriceUtils;

import java.util.List;

public class SaleTopRecyclerAdapter extends RecyclerView.Adapter<SaleTopRecyclerAdapter.BaseViewHolder> {
    private Context context;
    private List<ProductModel> products;
    private OnItemChildClickListener clickListener;

    /**
     * Shared by all rows and loaded into every bound holder; setting it does not refresh rows
     * already on screen, which pick it up on their next bind.
     */
    private String saleImageUrl;
    /**
     * Follows the same rule as saleImageUrl, for the itemImgOnSale view.
     */
    private String onSaleImageUrl;

    public SaleTopRecyclerAdapter(Context context, List<ProductModel> items) {
        this.context = context;
        this.products = items;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, products.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sale_top, parent, false));
    }

    public void setOnItemChildClickListener(OnItemChildClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSaleImageUrl(String saleImageUrl) {
        this.saleImageUrl = saleImageUrl;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setOnSaleImageUrl(String onSaleImageUrl) {
        this.onSaleImageUrl = onSaleImageUrl;
    }

    public interface OnItemChildClickListener {
        void onItemClick(int position);

        void onAddCartClick(int position);
    }

    /**
     * An inner class, so bind can read both shared URLs and onViewClicked can read the current
     * listener.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_img_onSale)
        ImageView itemImgOnSale;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_price)
        TextView itemTvPrice;
        @BindView(R.id.item_tv_original_price)
        TextView itemTvOriginalPrice;
        @BindView(R.id.btn_add_cart)
        ImageView btnAddCart;
        @BindView(R.id.item_ranking)
        ImageView itemRanking;
        @BindView(R.id.item_ranking_default)
        TextView itemRankingDefault;
        @BindView(R.id.item_img_sale)
        ImageView itemImgSale;
        @BindView(R.id.item_tv_sale_num)
        TextView itemTvSaleNum;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(int position, ProductModel product) {
            // Set in both branches so a recycled row does not keep another product's cart state.
            if (product.isCart()) {
                btnAddCart.setBackgroundResource(R.drawable.bg_add_cart_active);
            } else {
                btnAddCart.setBackgroundResource(R.drawable.bg_add_cart);
            }
            ImageLoader.loadUrl(itemImgOnSale, onSaleImageUrl);
            ImageLoader.loadUrl(itemImgSale, saleImageUrl);
            ImageLoader.loadUrl(itemImg, product.getTradeimage());
            itemTvName.setText(product.getTradename());
            // If the sales volume is an int, passing it to setText directly would be treated as a
            // string resource id; String.valueOf avoids that.
            itemTvSaleNum.setText(String.valueOf(product.getSalesvolume()));

            // Promoted rows show the promote price in itemTvPrice with the struck-through regular
            // price beside it; otherwise itemTvPrice shows the regular price alone. The strike
            // flag is only ever added, and the else branch hides that view by making it GONE.
            if (product.getIspromote()) {
                itemTvPrice.setText(PriceUtils.formatPrice(product.getPromoteprice()));
                itemTvOriginalPrice.setText(PriceUtils.formatPrice(product.getPrice()));
                itemTvOriginalPrice.getPaint().setFlags(itemTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemTvOriginalPrice.setVisibility(View.VISIBLE);
            } else {
                itemTvPrice.setText(PriceUtils.formatPrice(product.getPrice()));
                itemTvOriginalPrice.setVisibility(View.GONE);
            }

            // The first three places show a medal image, the rest a plain number
            switch (position) {
                // Each branch sets the visibility of both ranking views, since a recycled row may
                // have shown the other kind.
                case 0:
                    itemRankingDefault.setVisibility(View.GONE);
                    itemRanking.setVisibility(View.VISIBLE);
                    itemRanking.setImageResource(R.drawable.ic_ranking_1);
                    break;
                case 1:
                    itemRankingDefault.setVisibility(View.GONE);
                    itemRanking.setVisibility(View.VISIBLE);
                    itemRanking.setImageResource(R.drawable.ic_ranking_2);
                    break;
                case 2:
                    itemRankingDefault.setVisibility(View.GONE);
                    itemRanking.setVisibility(View.VISIBLE);
                    itemRanking.setImageResource(R.drawable.ic_ranking_3);
                    break;
                // The number is one-based: position 3 shows "4" and position 9 shows "10".
                default:
                    itemRankingDefault.setVisibility(View.VISIBLE);
                    itemRanking.setVisibility(View.GONE);
                    itemRankingDefault.setText(String.valueOf(position + 1));
                    break;
            }

        }

        /**
         * The binding class wires both ids; the position passed on can be RecyclerView.NO_POSITION
         * (-1) if the row is being removed.
         */
        @OnClick({R.id.item_parent, R.id.btn_add_cart})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_parent:
                    if (clickListener != null) {
                        clickListener.onItemClick(getAdapterPosition());
                    }
                    break;
                case R.id.btn_add_cart:
                    if (clickListener != null) {
                        clickListener.onAddCartClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
