/*
 * Assigns PhotoFragment's five view fields from the inflated layout by id, failing on a missing or
 * wrongly typed view, and sets them back to null in unbind. No click listeners are bound here.
 */
package com.teltator.pokimall.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.bgImgPeople = Utils.findRequiredViewAsType(source, R.id.bg_img_people, "field 'bgImgPeople'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.flNewPeople = Utils.findRequiredViewAsType(source, R.id.fl_new_people, "field 'flNewPeople'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PhotoFragment target = this.target;
    // The first unbind clears the target, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.bgImgPeople = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.flNewPeople = null;
  }
}
