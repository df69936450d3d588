package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.a.a.g.a_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.ImageView2;

public class ImageItemProvider extends a_2<HomeData2>
{

  @Override
  public void a(BaseViewHolder helper, HomeData2 item)
  {
    ImageView2 img = helper.getView(R.id.imageView);
    img.setBanners(item.getCode(),item.getBanners());
  }

  @Override
  public int i()
  {
    return R.layout.home_image2_layout;
  }

  /**
   * 105 must match what HomeMultiTypeAdapter.U returns for data type 5; change both together.
   */
  @Override
  public int h()
  {
    return 105;
  }
}
