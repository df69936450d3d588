package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.a.a.g.a_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.BannerView;

public class BannerItemProvider extends a_2<HomeData2>
{

  @Override
  public void a(BaseViewHolder helper, HomeData2 item)
  {
    BannerView bannerView = helper.getView(R.id.bannerView);
    bannerView.setData(item.getCode(),item.getHomeBanners());
  }

  @Override
  public int i()
  {
    return R.layout.home_banner_layout;
  }

  /**
   * 101 must match what HomeMultiTypeAdapter.U returns for data type 1; change both together.
   */
  @Override
  public int h()
  {
    return 101;
  }
}
