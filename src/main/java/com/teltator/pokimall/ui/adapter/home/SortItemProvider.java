/*
 * Binds a home feed entry of view type 110. It passes the entry's code and sort list to the
 * SortView inside home_sort_layout.
 */
package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.SortView;

public class SortItemProvider extends BaseItemProvider<HomeData2>
{

  @Override
  public void convert(BaseViewHolder helper, HomeData2 item)
  {
    // Called on every bind and reuse, so setData always receives the current entry's code and
    // sorts.
    SortView sortView = helper.getView(R.id.sortView);
    sortView.setData(item.getCode(),item.getSorts());
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.home_sort_layout;
  }

  /**
   * 110 must match what HomeMultiTypeAdapter.getItemType returns for data type 10; change both together.
   */
  @Override
  public int getItemViewType()
  {
    return 110;
  }
}
