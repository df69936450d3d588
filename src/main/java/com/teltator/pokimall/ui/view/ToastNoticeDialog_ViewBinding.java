/*
 * ButterKnife binding for ToastNoticeDialog that only fills the tvToast and imgToast fields and
 * sets no click handlers. unbind nulls both fields and throws IllegalStateException on a second
 * call.
 */
package com.teltator.pokimall.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class ToastNoticeDialog_ViewBinding implements Unbinder {
  private ToastNoticeDialog target;

  @UiThread
  public ToastNoticeDialog_ViewBinding(ToastNoticeDialog target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or holds a view of another type under it.
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tvToast, "field 'tvToast'", TextView.class);
    target.imgToast = Utils.findRequiredViewAsType(source, R.id.imgToast, "field 'imgToast'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToastNoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToast = null;
    target.imgToast = null;
  }
}
