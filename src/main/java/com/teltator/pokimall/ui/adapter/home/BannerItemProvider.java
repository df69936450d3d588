/*
 * Binds a home feed entry of view type 101. It finds banner_view in home_banner_layout and passes
 * it the entry's code and banner list.
 */
package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.BannerView;

public class BannerItemProvider extends BaseItemProvider<HomeData2>
{

  @Override
  public void convert(BaseViewHolder helper, HomeData2 item)
  {
    // Runs on each bind, including reused rows, so the view is always given the current entry's
    // data.
    BannerView bannerView = helper.getView(R.id.banner_view);
    bannerView.setData(item.getCode(),item.getHomeBanners());
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.home_banner_layout;
  }

  /**
   * 101 must match what HomeMultiTypeAdapter.getItemType returns for data type 1; change both together.
   */
  @Override
  public int getItemViewType()
  {
    return 101;
  }
}
