/*
 * Lists hot-search entries as names, shows a marker image only on the first three rows, and
 * reports taps by adapter position. onCreateViewHolder inflates item_hot_search. onBindViewHolder
 * hands each SearchHotModel to bindData, which sets the text, limits its width and shows or hides
 * the image. Taps arrive through the binding class and go to the optional listener.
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
import com.teltator.pokimall.bean.response.sort.SearchHotModel;
import com.teltator.pokimall.utils.DeviceUtils;

import java.util.List;

public class HotSearchRecyclerAdapter extends RecyclerView.Adapter<HotSearchRecyclerAdapter.BaseViewHolder> {
  private Context context;
  private List<SearchHotModel> items;
  private OnItemClickListener listener;

  public HotSearchRecyclerAdapter(Context context, List<SearchHotModel> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    holder.bindData(position, items.get(position));
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_search, parent, false));
  }

  class BaseViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_img)
    ImageView itemImg;
    @BindView(R.id.item_tv_name)
    TextView itemTvName;

    public BaseViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void bindData(int position, SearchHotModel item) {
      itemTvName.setText(item.getClassname());
      // The maximum text width is half the screen minus 60 dp. For example, on a 1080 px screen
      // where 60 dp is 180 px, the width is 540 - 180 = 360 px. It is recomputed on every bind.
      int itemWidth = DeviceUtils.getScreenWidth() / 2 - DeviceUtils.dpToPx(60.0F);
      itemTvName.setMaxWidth(itemWidth);
      // Both branches set visibility because holders are recycled. A holder that showed position 1
      // must hide the image when it is rebound to position 5. Only positions 0, 1 and 2 show it.
      if (position < 3) {
        itemImg.setVisibility(View.VISIBLE);
      } else {
        itemImg.setVisibility(View.GONE);
      }
    }

    @OnClick(R.id.item_parent)
    public void onViewClicked(View view) {
      switch (view.getId()) {
        case R.id.item_parent:
          // Without a listener, taps on the row are dropped.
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
