/*
 * Lists Places autocomplete predictions in a RecyclerView, one row per prediction showing its full
 * text. The adapter position of a tapped row goes to an optional listener. The prediction list is
 * stored as given, so after changing it the caller must use the usual notify methods. The listener
 * is read at tap time, so setListener may be called after rows exist.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.FontUtils;

import java.util.List;

/**
 * 地址自动匹配
 */

public class AddressAutoCompleteRecyclerAdapter extends RecyclerView.Adapter<AddressAutoCompleteRecyclerAdapter.BaseViewHolder> {

    private Context context;
    /**
     * Must not be null, since getItemCount and onBindViewHolder dereference it without a check.
     */
    private List<AutocompletePrediction> predictions;
    private AutocompleteSelectListener listener;

    public AddressAutoCompleteRecyclerAdapter(Context context, List<AutocompletePrediction> predictions) {
        this.context = context;
        this.predictions = predictions;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, predictions.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_all, parent, false));
    }

    public void setListener(AutocompleteSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_address)
        TextView itemTvAddress;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The font is applied once, when the holder is created, not again on each rebind.
            FontUtils.applyFont(false, itemTvAddress);
        }

        void bind(int position, AutocompletePrediction item) {
            // Passing null to getFullText returns the prediction text with no style spans on the
            // matched parts.
            itemTvAddress.setText(item.getFullText(null).toString());
        }

        @OnClick({R.id.item_parent})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_parent:
                    if (listener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row was
                        // removed before the tap, and the listener receives that value unchanged.
                        listener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public interface AutocompleteSelectListener {
        void onItemClick(int position);
    }


}
