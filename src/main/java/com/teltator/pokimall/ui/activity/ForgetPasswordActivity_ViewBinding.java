/*
 * The constructor fills the activity's view fields by id and hooks four clickable views to
 * onViewClicked, keeping each clicked view in its own field. unbind nulls target first, so a
 * second call throws. It then clears the view fields, and then the click listeners through the
 * kept views. Lookups throw when an id is missing or its view has the wrong type.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.ClearEditText;

/**
 * Binds the title, the address, code and password fields and the visibility toggle. The toggle,
 * back, complete and get-code buttons all call onViewClicked.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View viewPasswordVisible;

  private View viewBack;

  private View viewComplete;

  private View viewGetCode;

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup in turn. Each result is saved to its own field before the
    // next lookup overwrites it.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", ClearEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", ClearEditText.class);
    // The visibility toggle is both a field and a click target: it is looked up once and cast to
    // ImageView for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_password_visible, "field 'btnPasswordVisible' and method 'onViewClicked'");
    target.btnPasswordVisible = Utils.castView(view, R.id.btn_password_visible, "field 'btnPasswordVisible'", ImageView.class);
    viewPasswordVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, complete and get-code have no activity fields, so the saved view is unbind's only
    // handle on them.
    view = Utils.findRequiredView(source, R.id.btn_title_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "method 'onViewClicked'");
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etAddress = null;
    target.etCode = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.btnPasswordVisible = null;

    // Listeners are cleared through the saved views, since the target fields are already null at
    // this point.
    viewPasswordVisible.setOnClickListener(null);
    viewPasswordVisible = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
  }
}
