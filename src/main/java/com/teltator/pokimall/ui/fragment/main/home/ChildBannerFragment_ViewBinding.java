/*
 * Binds and clears the two view fields of ChildBannerFragment: the constructor looks up each
 * required id in the inflated view and assigns it, and unbind nulls them again.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.home.BannerView;
import com.teltator.pokimall.ui.view.home.IconView;

public class ChildBannerFragment_ViewBinding implements Unbinder {
  private ChildBannerFragment target;

  public ChildBannerFragment_ViewBinding(ChildBannerFragment target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", IconView.class);
  }

  @Override
  public void unbind() {
    ChildBannerFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.iconView = null;
  }
}
