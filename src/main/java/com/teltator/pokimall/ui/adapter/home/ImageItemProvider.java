/*
 * Binds a home feed entry of view type 105. It passes the entry's code and banner list to the
 * ImageView2 inside home_image2_layout.
 */
package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.ImageView2;

public class ImageItemProvider extends BaseItemProvider<HomeData2>
{

  @Override
  public void convert(BaseViewHolder helper, HomeData2 item)
  {
    // The id imageView is shared with other home layouts; here it resolves to an ImageView2 within
    // this provider's own layout.
    ImageView2 img = helper.getView(R.id.imageView);
    img.setBanners(item.getCode(),item.getBanners());
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.home_image2_layout;
  }

  /**
   * 105 must match what HomeMultiTypeAdapter.getItemType returns for data type 5; change both together.
   */
  @Override
  public int getItemViewType()
  {
    return 105;
  }
}
