/*
 * Shows products in rows with image, name, price and an add-to-cart button, whose background marks
 * products already in the cart. Side margins alternate by position: even positions get a right
 * margin and odd ones a left margin, both with the same top margin. The product list is the
 * caller's own and is read on every bind and count. Taps on the row or the button reach the
 * optional listener as the row's adapter position.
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
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.image.ImageLoader;
import com.teltator.pokimall.utils.PriceUtils;

import java.util.List;

public class SaleTopRecommendProductTwoRecyclerAdapter extends RecyclerView.Adapter<SaleTopRecommendProductTwoRecyclerAdapter.BaseViewHolder> {
    private Context context;
    private List<ProductModel> products;
    /**
     * Optional; with no listener set, taps are ignored.
     */
    private OnItemChildClickListener clickListener;

    public SaleTopRecommendProductTwoRecyclerAdapter(Context context, List<ProductModel> items) {
        this.context = context;
        this.products = items;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, products.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sale_top_recommend_product_two, parent, false));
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
     * Non-static so it reads clickListener at click time and sees a listener set after binding.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        LinearLayout itemParent;
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_price1)
        TextView itemTvPrice1;
        @BindView(R.id.item_tv_price)
        TextView itemTvPrice;
        @BindView(R.id.item_tv_original_price)
        TextView itemTvOriginalPrice;
        @BindView(R.id.btn_add_cart)
        ImageView btnAddCart;

        public BaseViewHolder(View view) {
            super(view);
            // applyFont needs the fields that ButterKnife fills here, so these two calls must stay
            // in this order.
            ButterKnife.bind(this, view);
            FontUtils.applyFont(false, itemTvName, itemTvPrice, itemTvOriginalPrice);
        }

        void bind(int position, ProductModel product) {
            // The background is set in both branches so a recycled view never keeps the previous
            // product's cart state.
            if (product.isCart()) {
                btnAddCart.setBackgroundResource(R.drawable.bg_add_cart_active);
            } else {
                btnAddCart.setBackgroundResource(R.drawable.bg_add_cart);
            }

            // Position 0 gets margins (0, 9dp, 6dp, 0) and position 1 gets (6dp, 9dp, 0, 0), so an
            // even item followed by an odd one sit 6 + 6 = 12dp apart, with no margin on their
            // outer sides. The cast needs itemParent to be the row root, whose params come from
            // RecyclerView. Margins are recomputed on every bind because a recycled view may
            // change parity.
            if (position % 2 == 0) {
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams()).setMargins(0, DeviceUtils.dpToPx(9.0F), DeviceUtils.dpToPx(6.0F), 0);
            } else {
                ((RecyclerView.LayoutParams) itemParent.getLayoutParams()).setMargins(DeviceUtils.dpToPx(6.0F), DeviceUtils.dpToPx(9.0F), 0, 0);
            }

            ImageLoader.loadUrl(itemImg, product.getTradeimage());
            // The trailing newline makes a short name still take two lines of text.
            itemTvName.setText(product.getTradename() + "\n");

            // Promoted rows show the promote price plus the regular price struck through, with the
            // single-price view hidden; otherwise only itemTvPrice1 shows the regular price. The
            // strike flag is never removed, but the else branch hides that view.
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
         * The adapter position goes to the listener unchanged and may be RecyclerView.NO_POSITION
         * (-1) while the row is being removed.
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
