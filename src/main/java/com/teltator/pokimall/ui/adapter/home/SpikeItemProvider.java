package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.a.a.g.a_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.SpikeView;

public class SpikeItemProvider extends a_2<HomeData2>
{

  @Override
  public void a(BaseViewHolder helper, HomeData2 item)
  {
    SpikeView spikeView = helper.getView(R.id.spikeView);
    spikeView.setData(item.getImageUrl(),item.getLinkUrl(),item.getLabel(),item.getCode(),
        item.getBanners(),item.getTimestamp());
  }

  @Override
  public int i()
  {
    return R.layout.home_spike_layout;
  }

  /**
   * 108 must match what HomeMultiTypeAdapter.U returns for data type 8; change both together or
   * the pairing breaks.
   */
  @Override
  public int h()
  {
    return 108;
  }
}
