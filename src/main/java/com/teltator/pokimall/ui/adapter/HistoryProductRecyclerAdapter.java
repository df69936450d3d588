/*
 * Shows a horizontal row of product cards of equal width. onCreateViewHolder inflates
 * item_home_product, and the holder constructor binds the views and applies the font.
 * onBindViewHolder passes the position and product to bind, which sizes the card, chooses margins
 * from the position, loads the image and picks promotional or regular price styling. A click on a
 * card reports its adapter position to the listener given to setListener. The context and product
 * list from the constructor are shared by all holders.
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

/**
 * 历史商品
 */
public class HistoryProductRecyclerAdapter extends RecyclerView.Adapter<HistoryProductRecyclerAdapter.BaseViewHolder> {

    /**
     * Non-static inner class, so bind and the click handler read the adapter's products, context
     * and listener directly.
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

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            FontUtils.applyFont(false, itemTvName, itemTvPrice, itemTvOriginalPrice);
        }

        void bind(int position, ProductModel product) {
            // One third of the screen width minus 104dp. For example, on a 1080-px screen where
            // dpToPx(104) is 312, each card and its square image are (1080 - 312) / 3 = 256 px.
            itemParent.getLayoutParams().width = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(104.0F)) / 3;
            // The first card gets only a right margin, the last only a left margin and the others
            // 17dp on both sides. With a single item, position 0 matches first, so that card gets
            // a right margin only.
            if (position == 0) {
                ((RecyclerView.LayoutParams)itemParent.getLayoutParams())
                        .setMargins(0, 0, DeviceUtils.dpToPx(17.0F), 0);
            } else if (position == products.size() - 1) {
                ((RecyclerView.LayoutParams)itemParent.getLayoutParams())
                        .setMargins(DeviceUtils.dpToPx(17.0F), 0, 0, 0);
            } else {
                ((RecyclerView.LayoutParams)itemParent.getLayoutParams())
                        .setMargins(DeviceUtils.dpToPx(17.0F), 0, DeviceUtils.dpToPx(17.0F), 0);
            }
            itemImg.getLayoutParams().width = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(104.0F)) / 3;
            itemImg.getLayoutParams().height = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(104.0F)) / 3;
            // Caps the name at a third of the full screen width, independent of the card width
            // computed above.
            itemTvName.setMaxWidth(DeviceUtils.getScreenWidth() / 3);

            ImageLoader.loadCenterCropRoundedUrl(itemImg, product.getTradeimage(), 2);
            itemTvName.setText(product.getTradename() + "\n");

            // Each branch sets its own text, padding, colour and background, so a recycled holder
            // does not keep styling from the other case. Promoted items show the promote price on
            // white and the regular price in a visible original-price view. Other items show the
            // regular price on the red shape and hide the original-price view.
            if (product.getIspromote()) {
                itemTvPrice.setText(PriceUtils.formatPrice(product.getPromoteprice()));
                itemTvPrice.setPadding(DeviceUtils.dpToPx(0.0F), DeviceUtils.dpToPx(4.0F),
                        DeviceUtils.dpToPx(0.0F), DeviceUtils.dpToPx(4.0F));
                itemTvPrice.setTextColor(context.getResources().getColor(R.color.global_main_color));
                itemTvPrice.setBackgroundColor(context.getResources().getColor(R.color.white));
                itemTvOriginalPrice.setText(PriceUtils.formatPrice(product.getPrice()));
                // Adds the strike-through flag with OR, keeping the paint's other flags.
                itemTvOriginalPrice.getPaint().setFlags(itemTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemTvOriginalPrice.setVisibility(View.VISIBLE);
            } else {
                itemTvPrice.setText(PriceUtils.formatPrice(product.getPrice()));
                itemTvPrice.setPadding(DeviceUtils.dpToPx(10.0F), DeviceUtils.dpToPx(4.0F),
                        DeviceUtils.dpToPx(10.0F), DeviceUtils.dpToPx(4.0F));
                itemTvPrice.setTextColor(context.getResources().getColor(R.color.red));
                itemTvPrice.setBackgroundResource(R.drawable.shape_product_price_red);
                itemTvOriginalPrice.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            // The position is read when the click happens, not when the holder was bound, so it
            // follows later moves in the list.
            switch (view.getId()) {
                case R.id.item_parent:

                    if (null != listener) {
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private Context context;
    /**
     * Held by reference, not copied. getItemCount and the last-item check in bind read its current
     * size.
     */
    private List<ProductModel> products;

    public HistoryProductRecyclerAdapter(Context context, List<ProductModel> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ProductModel product = products.get(position);
        holder.bind(position, product);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_product, parent, false));
    }

    /**
     * Stays null until setListener is called; clicks made before then are ignored.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int productPosition);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
