/*
 * Connects ImageViewL2R1's img17, img18 and img9 to their layout ids, in that order, and gives
 * each its own debouncing click listener that calls the target's shared onViewClicked with the
 * clicked view. findRequiredView throws IllegalStateException naming the field and method when an
 * id is missing, so a layout lacking any one of them fails construction. The three click views are
 * kept so unbind can detach their listeners.
 */
package com.teltator.pokimall.ui.view.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class ImageViewL2R1_ViewBinding implements Unbinder {
  private ImageViewL2R1 target;

  private View img17ClickView;

  private View img18ClickView;

  private View img9ClickView;

  public ImageViewL2R1_ViewBinding(final ImageViewL2R1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img17, "field 'img17' and method 'onViewClicked'");
    target.img17 = Utils.castView(view, R.id.img17, "field 'img17'", ImageView.class);
    img17ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id onViewClicked uses to choose type 17, 18 or 9.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img18, "field 'img18' and method 'onViewClicked'");
    target.img18 = Utils.castView(view, R.id.img18, "field 'img18'", ImageView.class);
    img18ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img9, "field 'img9' and method 'onViewClicked'");
    target.img9 = Utils.castView(view, R.id.img9, "field 'img9'", ImageView.class);
    img9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageViewL2R1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of calling setOnClickListener on
    // fields that were already nulled.
    this.target = null;

    target.img17 = null;
    target.img18 = null;
    target.img9 = null;

    img17ClickView.setOnClickListener(null);
    img17ClickView = null;
    img18ClickView.setOnClickListener(null);
    img18ClickView = null;
    img9ClickView.setOnClickListener(null);
    img9ClickView = null;
  }
}
