/*
 * ButterKnife binding for SingleNoticeDialogWithImage. It fills tvContent and tvRight and forwards
 * clicks on tvRight to the dialog's onClick. unbind nulls both fields, detaches the listener and
 * throws IllegalStateException if it is called a second time.
 */
package com.teltator.pokimall.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class SingleNoticeDialogWithImage_ViewBinding implements Unbinder {
  private SingleNoticeDialogWithImage target;

  private View viewRight;

  @UiThread
  public SingleNoticeDialogWithImage_ViewBinding(SingleNoticeDialogWithImage target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // tvRight is fetched as a plain View first because it is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleNoticeDialogWithImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvRight = null;

    // Detaching the listener stops the released view from calling back into the dialog.
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
