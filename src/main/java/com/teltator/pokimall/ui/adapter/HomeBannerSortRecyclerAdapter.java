/*
 * Lays out category icons with labels as a grid of cells, five to a screen width. The holder
 * constructor computes a fixed cell width once and sizes the icon from it. bind then only loads
 * the icon and sets the label from the HomeBannerSortModel at that position. A tap on a cell
 * passes its adapter position to the listener set through setListener.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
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

import com.bumptech.glide.Priority;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.home.HomeBannerSortModel;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

/**
 * 轮播图下方分类标签
 */
public class HomeBannerSortRecyclerAdapter extends RecyclerView.Adapter<HomeBannerSortRecyclerAdapter.BaseViewHolder> {

    /**
     * Inner class, so it uses the adapter's listener. All sizing happens once in the constructor
     * because it depends only on the screen width.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_sort)
        ImageView imgSort;
        @BindView(R.id.tv_sort)
        TextView tvSort;
        @BindView(R.id.item_parent)
        LinearLayout itemParent;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            FontUtils.applyFont(false, tvSort);
            // Cell width comes from the screen width minus 18dp, divided by five. For example, on
            // a 1080-px screen with dpToPx(18) at 54, the width is 1026 / 5 = 205 px after integer
            // division.
            int width = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(18.0F)) / 5;
            itemParent.getLayoutParams().width = width;
            // The icon is a square scaled by 54/78 of the cell width, multiplying before dividing.
            // With 205 px this gives 11070 / 78 = 141 px, whereas dividing 54 / 78 first would
            // truncate to 0.
            imgSort.getLayoutParams().width = width * 54 / 78;
            imgSort.getLayoutParams().height = width * 54 / 78;
        }

        void bind(int position, HomeBannerSortModel sort) {
            // Requests the icon with Glide's IMMEDIATE priority.
            ImageLoader.loadUrlWithPriority(imgSort, sort.getIcon(), Priority.IMMEDIATE);
            tvSort.setText(sort.getIconname());
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            // Only the container is wired for clicks, so other ids fall through without action.
            switch (view.getId()) {
                case R.id.item_parent:

                    if (null != listener) {
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    private Context context;
    /**
     * Held by reference and read on every bind and count, so the list must not change without
     * notifying the adapter.
     */
    private List<HomeBannerSortModel> sorts;

    public HomeBannerSortRecyclerAdapter(Context context, List<HomeBannerSortModel> sorts) {
        this.context = context;
        this.sorts = sorts;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        HomeBannerSortModel sort = sorts.get(position);
        holder.bind(position, sort);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_banner_sort, parent, false));
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int sortPosition);
    }

    @Override
    public int getItemCount() {
        return sorts.size();
    }
}
