/*
 * Lists favorited products with a rounded image, name and price, plus add-price and delete buttons
 * whose taps reach an optional OnItemActionListener with the adapter position. A promoted product
 * shows its promotional price in the main color with the regular price struck through; otherwise
 * only the regular price shows, in the normal text color. The isEditable flag, fixed at
 * construction, decides whether bind manages the row's bottom margin. The product list is the
 * caller's and is read live on every bind and count.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

public class ProductFavoriteRecyclerAdapter extends RecyclerView.Adapter<ProductFavoriteRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private List<ProductModel> products;
    private OnItemActionListener listener;
    /**
     * Set only by the constructor, which overwrites this false initializer.
     */
    private boolean isEditable = false;

    public ProductFavoriteRecyclerAdapter(Context context, List<ProductModel> products, boolean isEditable) {
        this.context = context;
        this.products = products;
        this.isEditable = isEditable;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_product_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position, products.get(position));
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }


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
        @BindView(R.id.item_btn_add_price)
        TextView itemBtnAddPrice;
        @BindView(R.id.item_btn_del)
        TextView itemBtnDel;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            FontUtils.applyFont(false, itemTvName, itemTvOriginalPrice);
            // Price and both buttons use the true font variant, name and original price the false
            // one, applied once when the holder is built.
            FontUtils.applyFont(true, itemTvPrice, itemBtnAddPrice, itemBtnDel);
        }


        void bind(int position, ProductModel product) {

            // Only in non-editable mode: the last row gets an 84dp bottom margin and every other
            // row 0, e.g. with 5 products only position 4 gets 84dp. Both branches assign the
            // margin so a recycled holder never keeps the last row's space; in editable mode the
            // layout's margin is left untouched.
            if (!isEditable) {
                if (position == products.size() - 1) {
                    ((RecyclerView.LayoutParams) itemParent.getLayoutParams()).bottomMargin = DeviceUtils.dpToPx(84.0F);
                } else {
                    ((RecyclerView.LayoutParams) itemParent.getLayoutParams()).bottomMargin = DeviceUtils.dpToPx(0.0F);
                }
            }

            // A null product skips every content update; only the margin step above runs for it.
            if (product != null) {
                ImageLoader.loadCenterCropRoundedUrl(itemImg, product.getTradeimage(), 4);

                itemTvName.setText(product.getTradename());

                // A promoted row shows the promotional price in its own color, with the regular
                // price beside it struck through. The strike-through flag is added to the paint's
                // existing flags.
                if (product.getIspromote()) { //有优惠
                    itemTvPrice.setText(PriceUtils.formatPrice(product.getPromoteprice()));
                    // Color is set in both branches because holders move between promoted and
                    // regular products when recycled.
                    itemTvPrice.setTextColor(context.getResources().getColor(R.color.global_main_color));
                    itemTvOriginalPrice.setText(PriceUtils.formatPrice(product.getPrice()));
                    // The else branch hides this view rather than clearing the flag, so a flag
                    // left on a recycled holder is never seen.
                    itemTvOriginalPrice.getPaint().setFlags(itemTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    itemTvOriginalPrice.setVisibility(View.VISIBLE);

                } else {
                    itemTvPrice.setText(PriceUtils.formatPrice(product.getPrice()));
                    itemTvPrice.setTextColor(context.getResources().getColor(R.color.text_main));
                    itemTvOriginalPrice.setVisibility(View.GONE);
                }
            }
        }

        @OnClick({R.id.item_btn_add_price, R.id.item_btn_del})
        public void onViewClicked(View view) {
            // One handler for both buttons, split by id; getAdapterPosition can be -1
            // (NO_POSITION) while the row is being removed, and that value is passed on unchanged.
            switch (view.getId()) {
                case R.id.item_btn_add_price:
                    if (listener != null)
                        listener.onAddPriceClick(getAdapterPosition());
                    break;
                case R.id.item_btn_del:
                    if (listener != null)
                        listener.onDeleteClick(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Callbacks for the two row buttons, each given the holder's adapter position.
     */
    public interface OnItemActionListener {
        void onAddPriceClick(int position);

        void onDeleteClick(int position);
    }
}
