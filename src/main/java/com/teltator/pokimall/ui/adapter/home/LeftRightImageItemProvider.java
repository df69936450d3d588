package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.a.a.g.a_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.ImageViewL2R1;

public class LeftRightImageItemProvider extends a_2<HomeData2>
{

  @Override
  public void a(BaseViewHolder helper, HomeData2 item)
  {
    ImageViewL2R1 img = (ImageViewL2R1) helper.getView(R.id.imageView);
    img.setBanners(item.getCode(),item.getBanners());
  }

  @Override
  public int i()
  {
    return R.layout.home_image_lr_layout;
  }

  /**
   * 109 must match what HomeMultiTypeAdapter.U returns for data type 9; change both together or
   * pairing breaks.
   */
  @Override
  public int h()
  {
    return 109;
  }
}
