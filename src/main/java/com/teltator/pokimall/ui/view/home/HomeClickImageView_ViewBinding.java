/*
 * Unbinder for HomeClickImageView following the ButterKnife pattern. Construction first requires
 * an ImageView with id imageView inside the source view, which findRequiredViewAsType enforces.
 */
package com.teltator.pokimall.ui.view.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class HomeClickImageView_ViewBinding implements Unbinder {
  private HomeClickImageView target;

  public HomeClickImageView_ViewBinding(HomeClickImageView target, View source) {
    ImageView imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
