/*
 * Displays MineModel entries as service rows of icon and name, and reports row taps by position.
 * RecyclerView inflates item_mine_service rows into BaseViewHolders, which ButterKnife binds on
 * creation. onBindViewHolder fills each row from the list at that position. A tap on the row's
 * parent goes through onViewClicked to the listener registered with setOnItemClickListener,
 * carrying the holder's adapter position. The list is kept by reference, so the owner must notify
 * the adapter after changing it.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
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
import com.teltator.pokimall.bean.response.mine.MineModel;

import java.util.List;

public class MineServiceRecyclerAdapter extends RecyclerView.Adapter<MineServiceRecyclerAdapter.BaseViewHolder> {
    private Context context;
    private List<MineModel> items;
    /**
     * Stays null until a listener is set, and taps do nothing while it is null.
     */
    private OnServiceItemClickListener itemClickListener;

    public void setOnItemClickListener(OnServiceItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Item点击事件监听器
     */
    public interface OnServiceItemClickListener {
        void onItemClick(int position);
    }

    public MineServiceRecyclerAdapter(Context context, List<MineModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The position must lie inside items, or get throws; getItemCount reads the same list.
        holder.bind(position, items.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches it.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_service, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        LinearLayout itemParent;
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(int position, MineModel mineModel) {
            // A null entry returns early, so a reused row keeps the icon and name of whatever was
            // bound to it before.
            if (mineModel == null) return;

            itemImg.setImageResource(mineModel.getResource());
            itemTvName.setText(mineModel.getName());
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_parent:
                    // After a removal, getAdapterPosition can be RecyclerView.NO_POSITION (-1),
                    // which is forwarded as is.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(getAdapterPosition());
                    break;
            }
        }
    }
}
