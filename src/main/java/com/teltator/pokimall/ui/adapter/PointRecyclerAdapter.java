/*
 * Lists point history entries, each with a formatted creation time, a source description and a
 * signed point amount. The sign comes from the entry's source type code, checked in bind. Row taps
 * go through the generated binding to onViewClicked and then to an optional listener with the
 * adapter position. The list is the caller's and is read live on each bind and count.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.mine.PointModel;
import com.teltator.pokimall.utils.DateUtils;
import com.teltator.pokimall.utils.FontUtils;

import java.util.List;

public class PointRecyclerAdapter extends RecyclerView.Adapter<PointRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private List<PointModel> points;
    private OnItemClickListener listener;

    public PointRecyclerAdapter(Context context, List<PointModel> points) {
        this.context = context;
        this.points = points;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_point, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position, points.get(position));
    }

    /**
     * Replaces any earlier listener; null turns click forwarding off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return points.size();
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.item_tv_time)
        TextView itemTvTime;
        @BindView(R.id.item_tv_point)
        TextView itemTvPoint;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Title and time use the false font variant and the amount the true one, set once per
            // holder.
            FontUtils.applyFont(false, itemTvTitle, itemTvTime);
            FontUtils.applyFont(true, itemTvPoint);
        }


        void bind(int position, PointModel point) {
            // The creation time is turned into a value with getTime() before DateUtils formats it;
            // a null creation time throws NullPointerException here.
            itemTvTime.setText(DateUtils.formatDateTime(point.getCreatetime().getTime()));
            itemTvTitle.setText(point.getSourceinfo());

            //sourcetype:点数来源类型,DK-扣减,GW/JL-增加
            switch (point.getSourcetype()) {
                // GW and JL fall through to the same plus sign, e.g. operagral 50 shows +50 while
                // DK shows -50; any other code matches no case and leaves the amount text
                // unchanged, and a null code throws.
                case "GW":
                case "JL":
                    itemTvPoint.setText("+" + point.getOperagral());
                    break;
                case "DK":
                    itemTvPoint.setText("-" + point.getOperagral());
                    break;
            }
        }

        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            // Only item_parent is wired to this method; the listener may receive -1 (NO_POSITION)
            // for a row being removed.
            if (view.getId() == R.id.item_parent) {
                if (listener != null)
                    listener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
