/*
 * Binds a home feed entry of view type 111. It passes the entry's code and group data to the
 * GroupView in home_group_layout.
 */
package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.GroupView;

public class GroupItemProvider extends BaseItemProvider<HomeData2>
{

  @Override
  public void convert(BaseViewHolder helper, HomeData2 item)
  {
    // Called for every bind and reuse of the row, so setData replaces the previous entry's data
    // each time.
    GroupView groupView = helper.getView(R.id.groupView);
    groupView.setData(item.getCode(),item.getGroup());
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.home_group_layout;
  }

  /**
   * 111 must match what HomeMultiTypeAdapter.getItemType returns for data type 11; change both together.
   */
  @Override
  public int getItemViewType()
  {
    return 111;
  }
}
