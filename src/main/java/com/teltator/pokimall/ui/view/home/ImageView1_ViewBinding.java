/*
 * Connects ImageView1 to its layout: finds R.id.img, casts it into target.img, and routes its
 * clicks through a debouncing listener to onViewClicked. imgClickView keeps the view so unbind can
 * detach the listener after nulling target and img.
 */
package com.teltator.pokimall.ui.view.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class ImageView1_ViewBinding implements Unbinder {
  private ImageView1 target;

  private View imgClickView;

  public ImageView1_ViewBinding(final ImageView1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageView1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.img = null;

    imgClickView.setOnClickListener(null);
    imgClickView = null;
  }
}
