/*
 * Binds NoticeDialogWithImage's tvContent, tvLeft and tvRight fields from the content view and
 * sends clicks on tv_left and tv_right to the dialog's onClick. The two clickable views are also
 * kept here so that unbind, which may run only once, can detach their listeners and null the
 * fields.
 */
package com.teltator.pokimall.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class NoticeDialogWithImage_ViewBinding implements Unbinder {
  private NoticeDialogWithImage target;

  private View tvLeftView;

  private View tvRightView;

  public NoticeDialogWithImage_ViewBinding(NoticeDialogWithImage target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tv_left serves as both a field and a click source, so it is looked up once and the reference
    // is reused for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDialogWithImage target = this.target;
    // Repeat calls throw, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvLeft = null;
    target.tvRight = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
