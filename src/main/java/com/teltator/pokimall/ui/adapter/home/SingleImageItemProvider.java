package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.a.a.g.a_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.ImageView1;

public class SingleImageItemProvider extends a_2<HomeData2>
{

  @Override
  public void a(BaseViewHolder helper, HomeData2 item)
  {
    ImageView1 img = helper.getView(R.id.imageView);
    img.setBanner(item.getCode(),item.getTotal(),item.getPageNum(),item.getBanner());
  }

  @Override
  public int i()
  {
    return R.layout.home_image1_layout;
  }

  /**
   * 107 must match what HomeMultiTypeAdapter.U returns for data type 7; change both together or
   * pairing breaks.
   */
  @Override
  public int h()
  {
    return 107;
  }
}
