/*
 * Binds a home feed entry of view type 108. It passes the image url, link url, label, code,
 * banners and timestamp to the SpikeView in home_spike_layout.
 */
package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.SpikeView;

public class SpikeItemProvider extends BaseItemProvider<HomeData2>
{

  @Override
  public void convert(BaseViewHolder helper, HomeData2 item)
  {
    // All six values come from the same entry and are passed together on every bind, so a reused
    // row gets a full replacement.
    SpikeView spikeView = helper.getView(R.id.spikeView);
    spikeView.setData(item.getImageUrl(),item.getLinkUrl(),item.getLabel(),item.getCode(),
        item.getBanners(),item.getTimestamp());
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.home_spike_layout;
  }

  /**
   * 108 must match what HomeMultiTypeAdapter.getItemType returns for data type 8; change both together or
   * the pairing breaks.
   */
  @Override
  public int getItemViewType()
  {
    return 108;
  }
}
