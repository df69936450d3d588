/*
 * ButterKnife binding for BannerView. The constructor writes the required ConvenientBanner with id
 * bannerView into the target's field. unbind nulls that field and clears the target, so a second
 * unbind throws IllegalStateException.
 */
package com.teltator.pokimall.ui.view.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.teltator.pokimall.R;

public class BannerView_ViewBinding implements Unbinder {
  private BannerView target;

  public BannerView_ViewBinding(BannerView target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    BannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
  }
}
