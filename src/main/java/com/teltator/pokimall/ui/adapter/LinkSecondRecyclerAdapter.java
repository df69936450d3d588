/*
 * Shows SortModel entries as a rounded, center-cropped image with a classify label, and reports
 * taps by adapter position. onCreateViewHolder inflates item_link_second and sets the regular font
 * once per holder. onBindViewHolder passes each model to bindData. Taps arrive through the binding
 * class and go to the listener, if one is set.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.sort.SortModel;
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.List;

public class LinkSecondRecyclerAdapter extends RecyclerView.Adapter<LinkSecondRecyclerAdapter.BaseViewHolder> {
  private Context context;
  private List<SortModel> items;
  private OnItemClickListener listener;

  public LinkSecondRecyclerAdapter(Context context, List<SortModel> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    holder.bindData(position, items.get(position));
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_link_second, parent, false));
  }


  class BaseViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_parent)
    View itemParent;
    @BindView(R.id.item_img)
    ImageView itemImg;
    @BindView(R.id.item_tv_name)
    TextView itemTvName;

    public BaseViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      // bindData never changes the font, so this one-time setting holds across recycling.
      FontUtils.applyFont(false, itemTvName);
    }

    void bindData(int position, SortModel item) {
      itemTvName.setText(item.getClassify());
      // The image is loaded center-cropped with the rounding argument 8. Each bind starts a new
      // load into the same ImageView.
      ImageLoader.loadCenterCropRoundedUrl(itemImg, item.getClassifyimage(), 8);
    }

    @OnClick(R.id.item_parent)
    public void onViewClicked(View view) {
      switch (view.getId()) {
        case R.id.item_parent:
          // With no listener set, the tap has no effect.
          if (listener != null)
            listener.onItemClick(getAdapterPosition());
          break;
      }
    }
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
