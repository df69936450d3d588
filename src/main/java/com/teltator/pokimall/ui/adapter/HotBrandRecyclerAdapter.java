/*
 * Shows BrandModel entries as round brand icons and reports taps by adapter position.
 * onCreateViewHolder inflates item_hot_brand, and each new holder sizes its image from the screen
 * width. onBindViewHolder passes the model at that position to bindData, which loads the icon URL.
 * Taps reach onViewClicked through the binding class and go to the listener set with
 * setOnItemClickListener, if one is set.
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
import com.teltator.pokimall.bean.response.sort.BrandModel;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

public class HotBrandRecyclerAdapter extends RecyclerView.Adapter<HotBrandRecyclerAdapter.BaseViewHolder> {
    private Context context;
    /**
     * The list passed to the constructor is kept by reference. onBindViewHolder reads it by
     * position and getItemCount returns its size.
     */
    private List<BrandModel> brands;
    private OnItemClickListener listener;

    public HotBrandRecyclerAdapter(Context context, List<BrandModel> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(position, brands.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_brand, parent, false));
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        LinearLayout itemParent;
        @BindView(R.id.img_brand)
        ImageView imgBrand;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            int width = DeviceUtils.getScreenWidth();
            // The image height is a quarter of the screen width that remains after removing 52 dp.
            // For example, on a 1080 px screen where 52 dp is 156 px, the height is (1080 - 156) /
            // 4 = 231 px. It is set once per holder, so recycled holders keep it.
            imgBrand.getLayoutParams().height = (width  - DeviceUtils.dpToPx(52.0F)) / 4;
        }

        void bindData(int position, BrandModel brand) {
            ImageLoader.loadCircleUrl(imgBrand, brand.getBrandicon());
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_parent:
                    // The position is read when the tap happens, so it reflects the current
                    // adapter index. With no listener set, the tap is ignored.
                    if (listener != null)
                        listener.onItemClick(getAdapterPosition());
                    break;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }
}
