/*
 * Displays products as rows showing image, name and price, plus an add-to-cart button whose
 * background reflects whether the product is already in the cart. The adapter holds the caller's
 * list by reference and reads it on every bind and count, so the caller must notify the adapter
 * after changing that list. The holder turns taps on the row or the button into the row's adapter
 * position and passes it to one optional listener.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.image.ImageLoader;
import com.teltator.pokimall.utils.PriceUtils;

import java.util.List;

public class SaleTopRecommendProductThreeRecyclerAdapter extends RecyclerView.Adapter<SaleTopRecommendProductThreeRecyclerAdapter.BaseViewHolder> {
    private Context context;
    private List<ProductModel> products;
    /**
     * Stays null until set; while it is null, taps are ignored.
     */
    private OnItemChildClickListener clickListener;

    public SaleTopRecommendProductThreeRecyclerAdapter(Context context, List<ProductModel> items) {
        this.context = context;
        this.products = items;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, products.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sale_top_recommend_product_three, parent, false));
    }

    public void setOnItemChildClickListener(OnItemChildClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public interface OnItemChildClickListener {
        void onItemClick(int position);

        void onAddCartClick(int position);
    }

    /**
     * Non-static so the holder reads clickListener at click time; a listener set after rows are
     * bound still receives their taps.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        FrameLayout itemParent;
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_price)
        TextView itemTvPrice;
        @BindView(R.id.item_tv_price1)
        TextView itemTvPrice1;
        @BindView(R.id.item_tv_original_price)
        TextView itemTvOriginalPrice;
        @BindView(R.id.btn_add_cart)
        ImageView btnAddCart;

        public BaseViewHolder(View view) {
            super(view);
            // Binding must come first, because the view fields stay null until ButterKnife fills
            // them and applyFont reads them on the next line.
            ButterKnife.bind(this, view);
            FontUtils.applyFont(false, itemTvName, itemTvPrice, itemTvOriginalPrice);
        }

        /**
         * Every changing view is set on each call, because a recycled holder still carries the
         * state of the product it showed before.
         */
        void bind(int position, ProductModel product) {
            if (product.isCart()) {
                btnAddCart.setBackgroundResource(R.drawable.bg_add_cart_active);
            } else {
                btnAddCart.setBackgroundResource(R.drawable.bg_add_cart);
            }
            ImageLoader.loadUrl(itemImg, product.getTradeimage());
            // The appended newline gives even a one-line name a second, empty line of text.
            itemTvName.setText(product.getTradename() + "\n");

            // A promoted product shows its promote price next to the struck-through regular price;
            // otherwise only itemTvPrice1 shows the regular price. The strike flag is only ever
            // added, and it stays on a recycled view whose original-price line the else branch
            // hides.
            if (product.getIspromote()) {
                itemTvPrice.setVisibility(View.VISIBLE);
                itemTvOriginalPrice.setVisibility(View.VISIBLE);
                itemTvPrice1.setVisibility(View.GONE);
                itemTvPrice.setText(PriceUtils.formatPrice(product.getPromoteprice()));
                itemTvOriginalPrice.setText(PriceUtils.formatPrice(product.getPrice()));
                itemTvOriginalPrice.getPaint().setFlags(itemTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                itemTvPrice.setVisibility(View.GONE);
                itemTvOriginalPrice.setVisibility(View.GONE);
                itemTvPrice1.setVisibility(View.VISIBLE);
                itemTvPrice1.setText(PriceUtils.formatPrice(product.getPrice()));
            }
        }

        /**
         * getAdapterPosition is passed on unchanged, so a listener can receive
         * RecyclerView.NO_POSITION (-1) for a row that is being removed.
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
