package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.a.a.g.a_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.HomeData2;
import com.teltator.pokimall.ui.view.home.SortView;

public class SortItemProvider extends a_2<HomeData2>
{

  @Override
  public void a(BaseViewHolder helper, HomeData2 item)
  {
    SortView sortView = helper.getView(R.id.sortView);
    sortView.setData(item.getCode(),item.getSorts());
  }

  @Override
  public int i()
  {
    return R.layout.home_sort_layout;
  }

  /**
   * 110 must match what HomeMultiTypeAdapter.U returns for data type 10; change both together.
   */
  @Override
  public int h()
  {
    return 110;
  }
}
