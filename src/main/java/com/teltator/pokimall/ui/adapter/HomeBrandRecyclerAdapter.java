/*
 * Shows brands as square tiles, each a fifth of the screen width. The holder constructor sizes the
 * tile once. bind loads the brand image cropped to a circle from the BrandModel at that position.
 * A tile tap sends its adapter position to the listener set through setListener.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.sort.BrandModel;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

/**
 * 首页品牌列表
 */
public class HomeBrandRecyclerAdapter extends RecyclerView.Adapter<HomeBrandRecyclerAdapter.BaseViewHolder> {

    /**
     * Inner class with access to the adapter's listener. The tile size is set in the constructor
     * because it depends only on the screen width.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgBrand)
        ImageView imgBrand;
        @BindView(R.id.item_parent)
        LinearLayout itemParent;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The tile is square, with width and height both set to the screen width divided by
            // five. For example, a 1080-px screen gives 216-px tiles; a width that is not a
            // multiple of five is truncated.
            int width = DeviceUtils.getScreenWidth() / 5;
            itemParent.getLayoutParams().width = width;
            itemParent.getLayoutParams().height = width;
        }

        void bind(int position, BrandModel brand) {
            // The image source passed to the loader is the value of getBrandinfo(). The position
            // argument is not used.
            ImageLoader.loadCircleUrl(imgBrand, brand.getBrandinfo());
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            // Only the container is registered for clicks; any other id does nothing.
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
     * Held by reference, not copied. Its size is the item count and its entries are read on every
     * bind.
     */
    private List<BrandModel> brands;

    public HomeBrandRecyclerAdapter(Context context, List<BrandModel> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        BrandModel brand = brands.get(position);
        holder.bind(position, brand);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_brand, parent, false));
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int brandPosition);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }
}
