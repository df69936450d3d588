/*
 * Lists a product's gifts as rows inflated from item_gift, each showing the gift's name, and opens
 * ProductActivity for the gift's product when a row is tapped. onBindViewHolder passes each
 * position's gift to the holder. The holder keeps that gift so that a later tap opens the gift
 * last bound to that row.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.product.ProductGift;
import com.teltator.pokimall.ui.activity.ProductActivity;

import java.util.List;

/**
 * 赠品列表: the gifts that come with a product. A tap opens the gift's own product page.
 */
public class GiftRecyclerAdapter extends RecyclerView.Adapter<GiftRecyclerAdapter.BaseViewHolder> {

    private Context context;
    /**
     * Kept as passed and read directly by getItemCount and onBindViewHolder, so the adapter always
     * reflects the caller's current list.
     */
    private List<ProductGift> gifts;

    public GiftRecyclerAdapter(Context context, List<ProductGift> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false: RecyclerView attaches rows itself, while parent still
        // supplies the layout params.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(gifts.get(position));
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        LinearLayout itemParent;
        private TextView tvName;
        /**
         * Replaced on every bind, so a recycled holder opens the gift it now shows rather than one
         * from an earlier position.
         */
        private ProductGift gift;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The binding covers item_parent only.
            tvName = itemView.findViewById(R.id.tv_name);
        }

        void bind(ProductGift item) {
            gift = item;
            tvName.setText(item.getGivetradename());
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            // givetradeid is the id of the product given away.
            ProductActivity.start(view.getContext(), gift.getGivetradeid());
        }
    }
}
