/*
 * Wires RemarkActivity to its layout. It looks up the title, text box and counter views into the
 * activity's fields and forwards each text change in et_content to the activity's OnTextChanged.
 * Clicks on back and submit go to onViewClicked. unbind reverses this once, removing the watcher
 * and listeners before dropping the references.
 */
package com.teltator.pokimall.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  private View btnBackView;

  private View btnSubmitView;

  /**
   * The watcher and its view are both kept so unbind can remove exactly this watcher instance.
   */
  private View etContentView;

  private TextWatcher etContentTextWatcher;

  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once as a plain View because it serves both the etContent field and the
    // text-changed method.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'OnTextChanged'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    // Only onTextChanged is forwarded, with the same four arguments; the before and after
    // callbacks do nothing.
    etContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Back and submit have no field on the activity; their views are kept only so unbind can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemarkActivity target = this.target;
    // target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.tvNum = null;

    ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
    // Once the watcher is removed, later edits to the detached view no longer call into the
    // activity.
    etContentTextWatcher = null;
    etContentView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
