/*
 * Binds every view field of NoticeDialog253 from the dialog's content view: the four panels, both
 * buttons, the ll_2 container and the title, content and time texts. It also routes btn_1 and
 * btn_2 clicks to the dialog's onClick. unbind clears all ten fields and detaches both click
 * listeners, and it may be called only once.
 */
package com.teltator.pokimall.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class NoticeDialog253_ViewBinding implements Unbinder {
  private NoticeDialog253 target;

  private View btn1View;

  private View btn2View;

  public NoticeDialog253_ViewBinding(NoticeDialog253 target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type makes binding fail here.
    // The layout must therefore hold all four panels, even though setType makes only one of them
    // visible.
    target.llSafeCode = Utils.findRequiredViewAsType(source, R.id.ll_safe_code, "field 'llSafeCode'", LinearLayout.class);
    target.llLoginException = Utils.findRequiredViewAsType(source, R.id.ll_login_exception, "field 'llLoginException'", LinearLayout.class);
    target.llCreditException = Utils.findRequiredViewAsType(source, R.id.ll_credit_exception, "field 'llCreditException'", LinearLayout.class);
    target.llOrderException = Utils.findRequiredViewAsType(source, R.id.ll_order_exception, "field 'llOrderException'", LinearLayout.class);
    // btn_1 is first found as a plain View so the same reference can serve the typed field, the
    // click listener and the copy kept for unbind.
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
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeDialog253 target = this.target;
    // Clearing target before the fields means a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSafeCode = null;
    target.llLoginException = null;
    target.llCreditException = null;
    target.llOrderException = null;
    target.btn1 = null;
    target.btn2 = null;
    target.ll2 = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
