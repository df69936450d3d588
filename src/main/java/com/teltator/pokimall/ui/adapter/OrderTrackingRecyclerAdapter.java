/*
 * Shows tracking entries as rows of time, date and a city(description) title, each with a dot view
 * and a connecting line view. The adapter holds the caller's list by reference and reads it on
 * every bind and count, so edits to that list show only after a notify call. Each holder's bind
 * compares its position with the current list size to style the last row apart from the others.
 * Fonts are applied once when a holder is built, not per bind.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.order.Tracking;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.FontUtils;

import java.util.List;

public class OrderTrackingRecyclerAdapter extends RecyclerView.Adapter<OrderTrackingRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private List<Tracking> trackings;

    public OrderTrackingRecyclerAdapter(Context context, List<Tracking> trackings) {
        this.context = context;
        this.trackings = trackings;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_order_tracking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position, trackings.get(position));
    }

    @Override
    public int getItemCount() {
        return trackings.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_time)
        TextView itemTvTime;
        @BindView(R.id.item_tv_date)
        TextView itemTvDate;
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.item_view_circle)
        View itemViewCircle;
        @BindView(R.id.item_view_line)
        View itemViewLine;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Time and date get the false font variant, the title the true one; done in the
            // constructor so recycled holders keep them without reapplying.
            FontUtils.applyFont(false, itemTvTime, itemTvDate);
            FontUtils.applyFont(true, itemTvTitle);
        }

        void bind(int position, Tracking tracking) {

            // With 3 entries only position 2 takes this branch: main-colored dot, no line below it
            // and no bottom margin under the date.
            if (position == trackings.size() - 1) { //最后一项
                itemViewCircle.setBackgroundResource(R.drawable.ic_circle_main);
                itemViewLine.setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) itemTvDate.getLayoutParams()).bottomMargin = 0;

            } else {
                ((RelativeLayout.LayoutParams) itemTvDate.getLayoutParams()).bottomMargin =
                        DeviceUtils.dpToPx(40.0F);

                // Every non-last row gets a 40dp gap under the date; the dot drawable follows the
                // tracking type, where 2 and 3 have their own drawables and any other value uses
                // the main one.
                if (tracking.getType() == 2) {
                    itemViewCircle.setBackgroundResource(R.drawable.ic_circle_transit);
                    // Each branch sets the line back to VISIBLE because a recycled holder may
                    // still carry GONE from an earlier last-row bind.
                    itemViewLine.setVisibility(View.VISIBLE);

                } else if (tracking.getType() == 3) {
                    itemViewCircle.setBackgroundResource(R.drawable.ic_circle_bce0b3);
                    itemViewLine.setVisibility(View.VISIBLE);

                } else {
                    itemViewCircle.setBackgroundResource(R.drawable.ic_circle_main);
                    itemViewLine.setVisibility(View.VISIBLE);
                }
            }

            itemTvTime.setText(tracking.getTime());
            itemTvDate.setText(tracking.getDate());
            // Built by string concatenation, so a null city or description appears as the text
            // null inside the title.
            itemTvTitle.setText(tracking.getCity() + "(" + tracking.getDescription() + ")");
        }
    }
}
