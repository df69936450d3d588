/*
 * Shows a vertical list of brand groups, where each row has a group title and its own nested list
 * of brands. The nested list is built by BrandSecondRecyclerAdapter from the group's brand list. A
 * tap in a nested list travels from that inner adapter's listener to onSecondItemClicked here. It
 * then goes to OnSecondItemClickListener as a pair: the outer row position and the inner index.
 * The listener field is read at click time, so setListener works whether it is called before or
 * after rows are bound.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.sort.BrandData;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.FontUtils;

import java.util.List;

public class BrandFirstRecyclerAdapter extends RecyclerView.Adapter<BrandFirstRecyclerAdapter.BaseViewHolder> {

    private List<BrandData> brands;
    private Context context;

    private OnSecondItemClickListener listener;

    public BrandFirstRecyclerAdapter(Context context, List<BrandData> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_brand1, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, brands.get(position));
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public void setListener(OnSecondItemClickListener listener) {
        this.listener = listener;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_parent)
        LinearLayout itemParent;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_recyclerView)
        RecyclerView itemRecyclerView;

        BrandSecondRecyclerAdapter secondAdapter;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The font is applied once, when the holder is created, so it is not repeated on each
            // rebind of a recycled holder.
            FontUtils.applyFont(true, itemTvName);
        }

        void bind(int position, BrandData data) {

            // Only the last group gets an 84dp bottom margin under its nested list; with 5 groups,
            // position 4 gets 84dp and positions 0 to 3 get 0. The else branch matters because
            // holders are recycled: a holder that once showed the last row would otherwise keep
            // the extra margin. The cast requires itemRecyclerView's parent in item_brand1 to be a
            // LinearLayout.
            if (position == brands.size() - 1) {
                ((LinearLayout.LayoutParams) itemRecyclerView.getLayoutParams()).
                        bottomMargin = DeviceUtils.dpToPx(84);
            } else {
                ((LinearLayout.LayoutParams) itemRecyclerView.getLayoutParams()).
                        bottomMargin = DeviceUtils.dpToPx(0);
            }

            itemTvName.setText(data.getBrand());

            // Each bind creates a new layout manager and a new nested adapter, replacing whatever
            // the recycled holder showed before.
            itemRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            secondAdapter = new BrandSecondRecyclerAdapter(context, data.getBrandList());
            // The inner adapter reports only the index within its own list; the outer row position
            // is added in onSecondItemClicked.
            secondAdapter.setListener(index -> onSecondItemClicked(index));
            itemRecyclerView.setAdapter(secondAdapter);

            itemRecyclerView.setFocusableInTouchMode(false);
            itemRecyclerView.requestFocus();
        }

        /**
         * listener function
         * @param index item index
         */
        private void onSecondItemClicked(int index) {
            if (null != listener) {
                // getAdapterPosition is read at click time, so the reported row follows later
                // insertions and removals. It is RecyclerView.NO_POSITION (-1) while the holder
                // has no current position.
                listener.onSecondItemClick(getAdapterPosition(), index);
            }
        }
    }

    public interface OnSecondItemClickListener {
        /**
         * parent is the row position in this adapter; index is the brand's position inside that
         * row's nested list.
         */
        void onSecondItemClick(int parent, int index);
    }

}
