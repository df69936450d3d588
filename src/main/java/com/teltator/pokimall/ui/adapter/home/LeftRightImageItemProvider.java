/*
 * Binds a home feed entry of view type 109. It passes the entry's code and banner list to the
 * ImageViewL2R1 in home_image_lr_layout.
 */
package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.ImageViewL2R1;

public class LeftRightImageItemProvider extends BaseItemProvider<HomeData2>
{

  @Override
  public void convert(BaseViewHolder helper, HomeData2 item)
  {
    // The cast assumes the imageView id in home_image_lr_layout is an ImageViewL2R1; any other
    // type there throws ClassCastException on bind.
    ImageViewL2R1 img = (ImageViewL2R1) helper.getView(R.id.imageView);
    img.setBanners(item.getCode(),item.getBanners());
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.home_image_lr_layout;
  }

  /**
   * 109 must match what HomeMultiTypeAdapter.getItemType returns for data type 9; change both together or
   * pairing breaks.
   */
  @Override
  public int getItemViewType()
  {
    return 109;
  }
}
