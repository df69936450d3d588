/*
 * Binds a home feed entry of view type 102. It passes the entry's code and its getBannerSorts list
 * to the IconView in home_icon_layout.
 */
package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.IconView;

public class IconItemProvider extends BaseItemProvider<HomeData2>
{

  @Override
  public void convert(BaseViewHolder helper, HomeData2 item)
  {
    // Called on every bind, so a reused row always receives this entry's icon data.
    IconView iconView = helper.getView(R.id.iconView);
    iconView.setIconData(item.getCode(),item.getBannerSorts());

  }

  @Override
  public int getLayoutId()
  {
    return R.layout.home_icon_layout;
  }

  /**
   * 102 must match what HomeMultiTypeAdapter.getItemType returns for data type 2; change both together.
   */
  @Override
  public int getItemViewType()
  {
    return 102;
  }
}
