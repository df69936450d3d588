/*
 * Draws a column of category rows from SortGroup entries, each labelled with its trade category's
 * classify text. The selected group is drawn with a different font flag, background, width and
 * text color. The constructor fixes the row width from the screen width, and each holder fixes its
 * height. bindData applies the selection style and gives the last row extra bottom space. The
 * selection flag is read from each SortGroup, so callers change it there and rebind to restyle the
 * rows. Taps report the adapter position to the optional listener.
 */
package com.teltator.pokimall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.sort.SortGroup;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.FontUtils;

import java.util.List;

public class LinkFirstRecyclerAdapter extends RecyclerView.Adapter<LinkFirstRecyclerAdapter.BaseViewHolder> {
  private Context context;
  private List<SortGroup> groups;
  /**
   * This is the width of a selected row, scaled against a 414-unit-wide design. Unselected rows
   * use this value minus 18 dp.
   */
  private int itemWidth;
  private OnItemClickListener listener;

  public LinkFirstRecyclerAdapter(Context context, List<SortGroup> groups) {
    this.context = context;
    this.groups = groups;
    int width = DeviceUtils.getScreenWidth();
    // Multiplying before dividing keeps the integer math exact enough. For example, 1080 * 151 /
    // 414 = 393 px, while computing 151 / 414 first would give 0.
    itemWidth = width * 151 / 414;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    holder.bindData(position, groups.get(position));
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_link_first, parent, false));
  }


  class BaseViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_parent)
    LinearLayout itemParent;
    @BindView(R.id.item_tv_name)
    TextView itemTvName;

    public BaseViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      FontUtils.applyFont(false, itemTvName);
      int width = DeviceUtils.getScreenWidth();
      // The height uses the same 414-unit scale. For example, a 1080 px screen gives 1080 * 64 /
      // 414 = 166 px.
      int itemHeight = width * 64 / 414;
      itemParent.getLayoutParams().height = itemHeight;
    }

    void bindData(int position, SortGroup group) {
      // The last row gets an 84 dp bottom margin and every other row gets 0, so a recycled holder
      // never keeps the last row's margin. The cast requires itemParent's params to be
      // RecyclerView.LayoutParams.
      if (position == groups.size() - 1) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemParent.getLayoutParams();
        layoutParams.bottomMargin = DeviceUtils.dpToPx(84.0F);
      } else {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemParent.getLayoutParams();
        layoutParams.bottomMargin = DeviceUtils.dpToPx(0.0F);
      }
      itemTvName.setText(group.getTradeCategory().getClassify());
      // Font, background, width and color are set in both branches so a recycled holder carries
      // over no styling from its previous row.
      if (group.isSelect()) {
        FontUtils.applyFont(true, itemTvName);
        itemParent.setBackgroundResource(R.drawable.bg_link_first_selected);
        itemParent.getLayoutParams().width = itemWidth;
        itemTvName.setTextColor(context.getResources().getColor(R.color.theme_color));
      } else {
        FontUtils.applyFont(false, itemTvName);
        itemParent.setBackgroundResource(R.drawable.bg_link_first_normal);
        itemParent.getLayoutParams().width = itemWidth - DeviceUtils.dpToPx(18.0F);
        itemTvName.setTextColor(context.getResources().getColor(R.color.text_main));
      }
    }

    @OnClick(R.id.item_parent)
    public void onViewClicked(View view) {
      switch (view.getId()) {
        case R.id.item_parent:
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
    return groups.size();
  }
}
