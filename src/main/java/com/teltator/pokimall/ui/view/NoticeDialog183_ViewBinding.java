/*
 * Binds NoticeDialog183's tvContent, btn1, btn2 and ll2 fields from the inflated content view and
 * forwards clicks on both buttons to the dialog's onClick. unbind detaches those listeners and
 * nulls the fields. ButterKnife.bind in the dialog's onCreate creates this binding.
 */
package com.teltator.pokimall.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class NoticeDialog183_ViewBinding implements Unbinder {
  private NoticeDialog183 target;

  private View btn1View;

  private View btn2View;

  public NoticeDialog183_ViewBinding(NoticeDialog183 target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", TextView.class);
    btn1View = view;
    // DebouncingOnClickListener filters out near-simultaneous repeat clicks before calling
    // doClick, so a fast double tap does not reach onClick twice.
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
  }

  @Override
  public void unbind() {
    NoticeDialog183 target = this.target;
    // Calling unbind twice throws. Nulling the fields stops the dialog from pointing at views of a
    // finished layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btn1 = null;
    target.btn2 = null;
    target.ll2 = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
