/*
 * Drives the home feed list, in which each HomeData2 entry becomes one row whose layout and
 * binding come from a separate item provider. getItemType turns an entry's type into a view type,
 * and the adapter uses that value to pick the provider whose getItemViewType returns it.
 */
package com.teltator.pokimall.ui.adapter.home;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.teltator.pokimall.entity.HomeData2;

import java.util.List;

public class HomeMultiTypeAdapter extends BaseProviderMultiAdapter<HomeData2>
{
  public HomeMultiTypeAdapter(List<HomeData2> list)
  {
    super(list);
    // Registers eleven providers, one per view type from 101 to 111. A new data type needs both a
    // provider here and a branch in getItemType.
    addItemProvider(new BannerItemProvider());
    addItemProvider(new IconItemProvider());
    addItemProvider(new ProductItemProvider());
    addItemProvider(new TitleImageItemProvider());
    addItemProvider(new ImageItemProvider());
    addItemProvider(new SaleTopItemProvider());
    addItemProvider(new SingleImageItemProvider());
    addItemProvider(new SpikeItemProvider());
    addItemProvider(new LeftRightImageItemProvider());
    addItemProvider(new SortItemProvider());
    addItemProvider(new GroupItemProvider());
  }

  @Override
  protected int getItemType(List<? extends HomeData2> list, int i)
  {
    // Maps data type 1..11 to view type 101..111, e.g. type 4 gives 104, which must equal the
    // matching provider's getItemViewType() value. Any other type yields 0, which no provider returns.
    int type = list.get(i).getType();
    if (type == 1)
    {
      return 101;
    }
    else if (type == 2)
    {
      return 102;
    }
    else if (type == 3)
    {
      return 103;
    }
    else if (type == 4)
    {
      return 104;
    }
    else if (type == 5)
    {
      return 105;
    }
    else if (type == 6)
    {
      return 106;
    }
    else if (type == 7)
    {
      return 107;
    }
    else if (type == 8)
    {
      return 108;
    }
    else if (type == 9)
    {
      return 109;
    }
    else if (type == 10){
      return 110;
    }
    else if (type == 11){
      return 111;
    }
    return 0;
  }
}
