/*
 * Binds a home feed entry of view type 106. It passes the subtitle, code, banner list and sale-top
 * list to the SaleTopView inside home_sale_top_layout.
 */
package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.SaleTopView;

public class SaleTopItemProvider extends BaseItemProvider<HomeData2>
{

  @Override
  public void convert(BaseViewHolder helper, HomeData2 item)
  {
    // Called on every bind, so all four values are passed each time and a reused row never shows
    // stale data.
    SaleTopView saleTopView = helper.getView(R.id.saleTopView);
    saleTopView.setData(item.getSubtitle(), item.getCode(),item.getBanners(), item.getSaleTops());
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.home_sale_top_layout;
  }

  /**
   * 106 must match what HomeMultiTypeAdapter.getItemType returns for data type 6; change both together or
   * pairing breaks.
   */
  @Override
  public int getItemViewType()
  {
    return 106;
  }
}
