/*
 * Shows promoted products in item_home_special rows, binding each ProductModel to a holder that
 * displays its image, name, sales count, two sale icons, cart state and one price. The price is
 * chosen from the new-customer, promotion or plain price. The adapter holds the product list
 * reference, an optional click listener and the two icon URLs, and the inner holder reads them
 * directly. Clicks on a row or on its add-to-cart button reach the listener as adapter positions,
 * which the caller uses to index its own list.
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
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

/**
 * 活动专区 - 列表适配器
 */

public class SaleSpecialRecyclerAdapter extends RecyclerView.Adapter<SaleSpecialRecyclerAdapter.BaseViewHolder> {

    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context context;
    /**
     * Stored by reference, not copied: getItemCount and onBindViewHolder see the caller's later
     * edits, so the caller must notify the adapter after changing the list.
     */
    private List<ProductModel> products;
    /**
     * May stay null; clicks are then ignored.
     */
    private SaleSpecialItemClickListener itemClickListener;

    /**
     * Applied to every row in bindData; setting either URL after rows are shown only affects rows
     * bound afterward.
     */
    private String saleIconUrl;
    private String onSaleIconUrl;

    public SaleSpecialRecyclerAdapter(Context context, List<ProductModel> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // position is within 0..getItemCount()-1 as long as the list has not changed without a
        // notify call.
        holder.bindData(position, products.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the root layout params from the
        // RecyclerView without adding the view; the RecyclerView attaches it itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_special, parent, false));
    }

    public void setItemClickListener(SaleSpecialItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSaleIconUrl(String saleIconUrl) { this.saleIconUrl = saleIconUrl; }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setOnSaleIconUrl(String onSaleIconUrl) { this.onSaleIconUrl = onSaleIconUrl; }

    /**
     * Both callbacks receive getAdapterPosition(), which is RecyclerView.NO_POSITION (-1) while
     * the row is being removed or updates are pending, so implementations should check it before
     * indexing.
     */
    public interface SaleSpecialItemClickListener {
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
     * Non-static, so bindData and onViewClicked read the adapter's listener and icon URLs at the
     * moment they run.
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

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field and attaches both click listeners before the holder is
            // returned, so bindData can use the fields without checks.
            ButterKnife.bind(this, itemView);
        }

        void bindData(int position, ProductModel model) {
            // Both branches set the background, so a recycled holder never keeps the previous
            // product's cart state.
            if (model.isCart()) {
                btnAddCart.setBackgroundResource(R.drawable.btn_grey_bg);
            } else {
                btnAddCart.setBackgroundResource(R.drawable.btn_accent_bg);
            }
            ImageLoader.loadUrl(itemImgOnSale, onSaleIconUrl);
            ImageLoader.loadUrl(itemImgSale, saleIconUrl);
            ImageLoader.loadUrl(itemImg, model.getTradeimage());
            itemTvName.setText(model.getTradename());
            itemTvSaleNum.setText(String.valueOf(model.getSalesvolume()));
            // A new-customer price wins over a promotion, and the plain price is shown alone only
            // when neither flag is set; for example, with isnewpeopleprice and ispromote both
            // true, newpeopleprice is shown and price is struck through.
            if (model.getIsnewpeopleprice()) {
                itemTvPrice.setText(PriceUtils.formatPrice(model.getNewpeopleprice()));
                itemTvOriginalPrice.setText(PriceUtils.formatPrice(model.getPrice()));
                // OR-ing keeps the paint's other flags. The flag stays set once added, which does
                // not show because the only branch that skips it hides this view.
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
            // One method serves both click targets, so it dispatches on the view id: the row maps
            // to onItemClick and the button to onAddCartClick.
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
