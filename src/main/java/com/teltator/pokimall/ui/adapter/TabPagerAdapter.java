/*
 * Backs a ViewPager with a fixed list of fragments and, optionally, a parallel list of tab titles.
 */
package com.teltator.pokimall.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter
{
  private List<Fragment> fragments;

  /**
   * Starts empty so that getPageTitle's size check still works when the two-argument constructor
   * leaves titles unset.
   */
  private List<String> titles = new ArrayList<>();

  public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments)
  {
    // behavior 1: only the current fragment is resumed
    super(fragmentManager,1);
    this.fragments = fragments;
  }

  @Override
  public Fragment getItem(int i)
  {
    return fragments.get(i);
  }

  @Override
  public int getCount()
  {
    return fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int i)
  {
    // Titles are used only when both lists are the same size. For example, 3 fragments with 2
    // titles falls back to super, which for PagerAdapter returns null.
    if (titles.size() == fragments.size()) return titles.get(i);
    return super.getPageTitle(i);
  }

  public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments,
      List<String> titles)
  {
    super(fragmentManager,1);
    this.fragments = fragments;
    this.titles = titles;
  }
}
