/*
 * Binds VerifyEmailActivity's title and email TextViews and routes the Back and Resend buttons to
 * onViewClicked. The buttons are not stored on the activity, so their views are held here only so
 * unbind can remove their listeners. unbind clears everything once and throws on a repeated call.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class VerifyEmailActivity_ViewBinding implements Unbinder {
  private VerifyEmailActivity target;

  /**
   * Held only so unbind can detach the click listener, since the activity has no field for this
   * button.
   */
  private View backView;

  private View resendView;

  public VerifyEmailActivity_ViewBinding(final VerifyEmailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    // The message mentions only the method because the view feeds just the click handler and fills
    // no field.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReSend, "method 'onViewClicked'");
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyEmailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEmail = null;

    backView.setOnClickListener(null);
    backView = null;
    resendView.setOnClickListener(null);
    resendView = null;
  }
}
