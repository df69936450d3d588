/*
 * ButterKnife binding for ShowImageNoticeDialog in which one view, image_view, is both the
 * imageView field and the click source forwarded to onViewClicked. unbind releases both and throws
 * IllegalStateException if it is called twice.
 */
package com.teltator.pokimall.ui.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class ShowImageNoticeDialog_ViewBinding implements Unbinder {
  private ShowImageNoticeDialog target;

  private View viewImage;

  @UiThread
  public ShowImageNoticeDialog_ViewBinding(ShowImageNoticeDialog target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View and then cast, because the same view also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.image_view, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.image_view, "field 'imageView'", ImageView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImageNoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Removing the listener drops the view's hold on the released dialog.
    viewImage.setOnClickListener(null);
    viewImage = null;
  }
}
