/*
 * Lists a product's parameter options with single selection: each row shows the parameter text,
 * greyed when its trade count is below 1, and a selected or normal marker image. A tap tells the
 * listener the position, stores it as selectedPosition and redraws the whole list so the old and
 * new rows swap markers. Selection lives in the adapter rather than in the items and starts at -1,
 * so at first no row is marked.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.product.ProductParaModel;
import com.teltator.pokimall.utils.FontUtils;

import java.util.List;

public class ProductParamRecyclerAdapter extends RecyclerView.Adapter<ProductParamRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private List<ProductParaModel> params;
    private OnItemClickListener listener;
    /**
     * Holds a position, not an item, so after the list changes it marks whatever item now sits at
     * that index; -1 means none.
     */
    private int selectedPosition = -1;

    public ProductParamRecyclerAdapter(Context context, List<ProductParaModel> params) {
        this.context = context;
        this.params = params;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_product_param, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position, params.get(position));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return params.size();
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_param)
        TextView tvParam;
        @BindView(R.id.img_param)
        ImageView imgParam;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            FontUtils.applyFont(false, tvParam);
        }

        @OnClick(R.id.item_parent)
        public void OnClick(View view) {
            if (view.getId() == R.id.item_parent) {
                // Selection is stored and the list redrawn only when a listener is set; without
                // one a tap changes nothing.
                if (listener != null) {
                    // The listener is called before selectedPosition changes; both use the same
                    // getAdapterPosition value.
                    listener.onItemClick(getAdapterPosition());
                    selectedPosition = getAdapterPosition();

                    // 数据改变，刷新UI
                    notifyDataSetChanged();
                }
            }
        }

        void bind(int position, ProductParaModel productParaModel) {
            tvParam.setText(productParaModel.getParam());

            // E.g. tradenum 0 gives the disabled color and 1 the main color; the click handler
            // does not check tradenum, so a greyed row can still be selected.
            if (productParaModel.getTradenum() < 1) {
                tvParam.setTextColor(context.getResources().getColor(R.color.text_disabled));
            } else {
                tvParam.setTextColor(context.getResources().getColor(R.color.text_main));
            }

            // Both branches set the marker so a recycled holder never keeps the image of its
            // previous position.
            if (position == selectedPosition) {
                imgParam.setImageResource(R.drawable.ic_param_selected);
            } else {
                imgParam.setImageResource(R.drawable.ic_param_normal);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
