/*
 * ButterKnife Unbinder meant for HomeImageView. The constructor resolves R.id.image_view from the
 * source view as an ImageView, which findRequiredViewAsType rejects with an exception if the view
 * is absent or of another type; unbind checks target first.
 */
package com.teltator.pokimall.ui.view.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class HomeImageView_ViewBinding implements Unbinder {
  private HomeImageView target;

  public HomeImageView_ViewBinding(HomeImageView target, View source) {
    ImageView imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    // Binding cannot complete; construction always fails here.
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
