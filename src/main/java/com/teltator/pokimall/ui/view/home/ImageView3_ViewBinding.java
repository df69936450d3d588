/*
 * ButterKnife Unbinder meant for ImageView3. The constructor resolves R.id.imageView1 from the
 * source view as an ImageView, which findRequiredViewAsType rejects with an exception if the view
 * is absent or of another type; unbind checks target first.
 */
package com.teltator.pokimall.ui.view.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class ImageView3_ViewBinding implements Unbinder {
  private ImageView3 target;

  public ImageView3_ViewBinding(ImageView3 target, View source) {
    ImageView imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    // Binding cannot complete; construction always fails here.
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
