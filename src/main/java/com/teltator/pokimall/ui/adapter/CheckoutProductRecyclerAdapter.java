/*
 * Shows checkout products as a row of thumbnail images, one per CheckoutProductModel, and reports
 * taps by position to OnProductClickListener. Before loading each picture, bindData sets the
 * image's horizontal margins from its position in the list.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.checkout.CheckoutProductModel;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

public class CheckoutProductRecyclerAdapter extends RecyclerView.Adapter<CheckoutProductRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private OnProductClickListener listener;
    private List<CheckoutProductModel> productList;

    public CheckoutProductRecyclerAdapter(Context context, List<CheckoutProductModel> productList) {
        this.context = context;
        this.productList = productList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(position, productList.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_checkout_product, parent, false));
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_img)
        ImageView itemImg;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each image gets 4dp on every side that faces another item, so adjacent images end up 8dp
         * apart. Example with three items: position 0 gets a right margin of 4dp, position 1 gets
         * 4dp on both sides, and position 2 gets a left margin of 4dp.
         */
        void bindData(int position, CheckoutProductModel model) {
            // first and last items get no outer margin
            if (position == 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemImg.getLayoutParams();
                // In a single-item list, position 0 is also the last index, so the ternary gives
                // that item no margin at all.
                params.setMargins(0, 0, position == (productList.size() - 1) ? 0 : DeviceUtils.dpToPx(4.0f), 0);
            } else if (position == (productList.size() - 1)) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemImg.getLayoutParams();
                params.setMargins(DeviceUtils.dpToPx(4.0f), 0, 0, 0);
            } else {
                // Margins are reset on every bind because holders are recycled between positions.
                // The cast requires the image's layout params to be LinearLayout params.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemImg.getLayoutParams();
                params.setMargins(DeviceUtils.dpToPx(4.0f), 0, DeviceUtils.dpToPx(4.0f), 0);
            }

            ImageLoader.loadBorderedUrl(itemImg, model.getTradeimage(), 1);
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_parent:
                    if (listener != null) {
                        // Passes the row's current adapter position, which indexes productList.
                        listener.onItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public void setListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public interface OnProductClickListener {

        void onItemClicked(int position);
    }
}
