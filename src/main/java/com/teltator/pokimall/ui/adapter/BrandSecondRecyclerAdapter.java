/*
 * Shows a list of brands, where each row has a name and a circular icon loaded from the model's
 * URL. Tapping a row reports its adapter position to OnBrandClickListener.
 * BrandFirstRecyclerAdapter creates one instance of this adapter per group row and sets its
 * listener, which adds the group position. The model list is read directly on every bind and
 * count, so the adapter shows whatever the caller's list holds at that moment.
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
import com.teltator.pokimall.bean.response.sort.BrandModel;
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

public class BrandSecondRecyclerAdapter extends RecyclerView.Adapter<BrandSecondRecyclerAdapter.BaseViewHolder> {

    private List<BrandModel> models;
    private Context context;

    private OnBrandClickListener listener;

    public BrandSecondRecyclerAdapter(Context context, List<BrandModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_brand2, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setListener(OnBrandClickListener listener) {
        this.listener = listener;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_parent)
        LinearLayout itemParent;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_img_brand)
        ImageView itemImgBrand;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Passes false where BrandFirstRecyclerAdapter passes true, so brand rows get a
            // different font setting from group titles.
            FontUtils.applyFont(false, itemTvName);
        }

        /**
         * position is not used; the row shows only the model's name and icon.
         */
        void bind(int position, BrandModel model) {
            itemTvName.setText(model.getBrandname());
            // ImageLoader receives the icon URL and the target view, so a recycled row is reloaded
            // with the new brand's icon on every bind.
            ImageLoader.loadCircleUrl(itemImgBrand, model.getBrandicon());
        }

        /**
         * listener function
         * @param view view
         */
        @OnClick(R.id.item_parent)
        public void onViewClicked(View view) {
            // Only item_parent is wired to this method, so a view with any other id falls through
            // without doing anything.
            switch (view.getId()) {
                case R.id.item_parent:
                    if (null != listener) {
                        // The index is the adapter position at tap time, or -1 (NO_POSITION) while
                        // the holder has no position; the listener must map it back to models.
                        listener.onBrandClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public interface OnBrandClickListener {
        /**
         * index is the position within this adapter's own list, not within the outer group list.
         */
        void onBrandClick(int index);
    }

}
