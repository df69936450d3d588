/*
 * Connects ImageView2's img5 and img6 to R.id.img5 and R.id.img6 and sends clicks on either, each
 * through its own debouncing listener, to the shared onViewClicked, which tells them apart by view
 * id. Each click view is kept so unbind can detach its listener; the lookup message names both
 * field and method for the exception findRequiredView throws when an id is missing.
 */
package com.teltator.pokimall.ui.view.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class ImageView2_ViewBinding implements Unbinder {
  private ImageView2 target;

  private View img5ClickView;

  private View img6ClickView;

  public ImageView2_ViewBinding(final ImageView2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onViewClicked'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
    img5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img6, "field 'img6' and method 'onViewClicked'");
    target.img6 = Utils.castView(view, R.id.img6, "field 'img6'", ImageView.class);
    img6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageView2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes a second unbind throw rather than touch click views
    // that were already nulled.
    this.target = null;

    target.img5 = null;
    target.img6 = null;

    img5ClickView.setOnClickListener(null);
    img5ClickView = null;
    img6ClickView.setOnClickListener(null);
    img6ClickView = null;
  }
}
