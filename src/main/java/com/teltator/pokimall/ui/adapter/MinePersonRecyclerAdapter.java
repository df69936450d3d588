/*
 * Shows a list of MineModel entries as rows of icon and name, and reports row taps by position.
 * RecyclerView calls onCreateViewHolder to inflate item_mine_person rows, each wrapped in a
 * BaseViewHolder that ButterKnife binds. It then calls onBindViewHolder to fill each row from the
 * list. A tap on the row's parent layout reaches onViewClicked and, if a listener has been set, is
 * passed on as the holder's adapter position. The list is held by reference, so RecyclerView shows
 * changes to it only after the owner notifies the adapter.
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

public class MinePersonRecyclerAdapter extends RecyclerView.Adapter<MinePersonRecyclerAdapter.BaseViewHolder> {
    private Context context;
    private List<MineModel> items;
    /**
     * Null until setOnItemClickListener is called; until then, taps are ignored.
     */
    private OnPersonItemClickListener itemClickListener;

    public void setOnItemClickListener(OnPersonItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Item点击事件监听器
     */
    public interface OnPersonItemClickListener {
        void onItemClick(int position);
    }

    public MinePersonRecyclerAdapter(Context context, List<MineModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // items.get throws for a position outside the list, so the list must not shrink without
        // notifying the adapter.
        holder.bind(position, items.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to attach it.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_person, parent, false));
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
            // For a null entry, a recycled row keeps the icon and name from its previous binding.
            if (mineModel == null) return;

            itemImg.setImageResource(mineModel.getResource());
            itemTvName.setText(mineModel.getName());
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_parent:
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row was
                    // removed before the tap was handled, and that value is passed on unchanged.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(getAdapterPosition());
                    break;
            }
        }
    }
}
