/*
 * Binds an InputCvvNoticeDialog's views from a source view. The constructor fills its btn1, btn2
 * and etCvv fields and routes clicks on both buttons to the dialog's onClick, and unbind undoes
 * that. The two button views are also kept in fields so that unbind can detach their listeners
 * later.
 */
package com.teltator.pokimall.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class InputCvvNoticeDialog_ViewBinding implements Unbinder {
  private InputCvvNoticeDialog target;

  private View btn1View;

  private View btn2View;

  public InputCvvNoticeDialog_ViewBinding(InputCvvNoticeDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of another type makes binding fail here
    // in the constructor rather than at first use.
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", TextView.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCvv = Utils.findRequiredViewAsType(source, R.id.et_cvv, "field 'etCvv'", EditText.class);
  }

  @Override
  public void unbind() {
    InputCvvNoticeDialog target = this.target;
    // Clearing target first means a second unbind call hits this check and throws, instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.etCvv = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
