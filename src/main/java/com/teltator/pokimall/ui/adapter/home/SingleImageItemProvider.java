/*
 * Binds a home feed entry of view type 107. It passes the code, total, page number and single
 * banner to the ImageView1 inside home_image1_layout.
 */
package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.ImageView1;

public class SingleImageItemProvider extends BaseItemProvider<HomeData2>
{

  @Override
  public void convert(BaseViewHolder helper, HomeData2 item)
  {
    // Unlike the other image providers, this one passes getBanner, a single banner, together with
    // the paging values getTotal and getPageNum.
    ImageView1 img = helper.getView(R.id.imageView);
    img.setBanner(item.getCode(),item.getTotal(),item.getPageNum(),item.getBanner());
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.home_image1_layout;
  }

  /**
   * 107 must match what HomeMultiTypeAdapter.getItemType returns for data type 7; change both together or
   * pairing breaks.
   */
  @Override
  public int getItemViewType()
  {
    return 107;
  }
}
