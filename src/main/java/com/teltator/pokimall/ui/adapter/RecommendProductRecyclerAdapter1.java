/*
 * Shows recommended products in cards from item_recommend_list_1. onCreateViewHolder inflates a
 * card, and the holder binds its views and applies fonts once. bind loads a rounded,
 * center-cropped image, sets the name and picks promotional or regular price styling. Card and
 * image sizes are never changed here, so they come from the layout. Taps on a card go to the
 * optional OnItemClickListener with the adapter position.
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
import com.teltator.pokimall.utils.PriceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

public class RecommendProductRecyclerAdapter1 extends RecyclerView.Adapter<RecommendProductRecyclerAdapter1.BaseViewHolder> {

    private Context context;
    /**
     * The caller's list, held by reference; getItemCount and onBindViewHolder read it directly.
     */
    private List<ProductModel> products;
    private OnItemClickListener listener;

    public RecommendProductRecyclerAdapter1(Context context, List<ProductModel> data) {
        this.context = context;
        this.products = data;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ProductModel data = products.get(position);

        holder.bind(position, data);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_list_1, parent, false);
        return new BaseViewHolder(view);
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

        public BaseViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Fonts are applied once here rather than on every bind.
            FontUtils.applyFont(false, itemTvName, itemTvPrice, itemTvOriginalPrice);
        }

        void bind(int position, ProductModel data) {
            // The image is loaded on every bind so a recycled card does not keep the previous
            // product's picture.
            ImageLoader.loadCenterCropRoundedUrl(itemImg, data.getTradeimage(), 2);

            itemTvName.setText(data.getTradename() + "\n");

            // Both branches set text, padding, text color and background, so no styling is left
            // over from the card's previous product.
            if (data.getIspromote()) {
                itemTvPrice.setText(PriceUtils.formatPrice(data.getPromoteprice()));
                itemTvPrice.setPadding(DeviceUtils.dpToPx(0), DeviceUtils.dpToPx(4), DeviceUtils.dpToPx(0), DeviceUtils.dpToPx(4));
                itemTvPrice.setTextColor(context.getResources().getColor(R.color.tab_Selected));
                itemTvPrice.setBackgroundColor(context.getResources().getColor(R.color.white));

                itemTvOriginalPrice.setText(PriceUtils.formatPrice(data.getPrice()));
                // The strike-through flag is ORed into the view's Paint and stays set on this
                // TextView afterwards; the regular branch hides the view rather than clearing the
                // flag.
                itemTvOriginalPrice.getPaint().setFlags(itemTvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemTvOriginalPrice.setVisibility(View.VISIBLE);
            } else {
                itemTvPrice.setText(PriceUtils.formatPrice(data.getPrice()));
                // A regular price gets 10 dp side padding, black text and the gray border
                // drawable.
                itemTvPrice.setPadding(DeviceUtils.dpToPx(10), DeviceUtils.dpToPx(4), DeviceUtils.dpToPx(10), DeviceUtils.dpToPx(4));
                itemTvPrice.setTextColor(context.getResources().getColor(R.color.black));
                itemTvPrice.setBackgroundResource(R.drawable.btn_border_gray_high);

                itemTvOriginalPrice.setVisibility(View.GONE);
            }

        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            // Only item_parent is handled; any other view ID falls through with no action.
            switch (view.getId()) {
                case R.id.item_parent:
                    if (listener != null) {
                        // This may pass RecyclerView.NO_POSITION (-1) if the item was removed
                        // before the tap was processed.
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }


    /**
     * The field is read on each tap, so changes apply to cards already shown.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
