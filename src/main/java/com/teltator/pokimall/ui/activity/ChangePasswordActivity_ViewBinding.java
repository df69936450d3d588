/*
 * Connects ChangePasswordActivity to its layout. It looks up the title and the three password
 * inputs by id, and binds the eye button both as a field and as a click source. Clicks on eye,
 * back and submit all go to onViewClicked, which tells them apart by id. unbind sets the fields to
 * null, detaches all three listeners, and throws if run twice.
 */
package com.teltator.pokimall.ui.activity;

import com.teltator.pokimall.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.ui.view.ClearEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept so unbind can remove the eye button's listener even after the activity's own field has
   * been set to null.
   */
  private View viewPasswordVisible;

  private View viewBack;

  private View viewSubmit;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", ClearEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", ClearEditText.class);
    // One lookup serves both roles. castView checks that the found view is an ImageView before
    // storing it in the field, while the raw view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_password_visible, "field 'btnPasswordVisible' and method 'onViewClicked'");
    target.btnPasswordVisible = Utils.castView(view, R.id.btn_password_visible, "field 'btnPasswordVisible'", ImageView.class);
    viewPasswordVisible = view;
    // The debounced listener drops any click that comes before the main thread has run the
    // callback posted at the previous click, so a fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    // Clearing the listeners below stops the button views from referencing the activity after
    // unbinding.
    target.btnPasswordVisible = null;

    viewPasswordVisible.setOnClickListener(null);
    viewPasswordVisible = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
