/*
 * Binds a home feed entry of view type 104. It passes the entry's code, title and banner list to
 * the ImageViewT1L1R2 in home_image_t1l1r2_layout.
 */
package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.ImageViewT1L1R2;

public class TitleImageItemProvider extends BaseItemProvider<HomeData2>
{

  @Override
  public void convert(BaseViewHolder helper, HomeData2 item)
  {
    // The cast requires the imageView id in this layout to be an ImageViewT1L1R2; otherwise
    // binding throws ClassCastException.
    ImageViewT1L1R2 img = (ImageViewT1L1R2) helper.getView(R.id.imageView);
    img.setData(item.getCode(),item.getTitle(), item.getBanners());
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.home_image_t1l1r2_layout;
  }

  /**
   * 104 must match what HomeMultiTypeAdapter.getItemType returns for data type 4; change both together or
   * pairing breaks.
   */
  @Override
  public int getItemViewType()
  {
    return 104;
  }
}
