/*
 * Binding class for SingleNoticeDialog under ButterKnife's Unbinder interface; its constructor
 * requires a TextView with the id tvTitle in the source view.
 */
package com.teltator.pokimall.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class SingleNoticeDialog_ViewBinding implements Unbinder {
  private SingleNoticeDialog target;

  @UiThread
  public SingleNoticeDialog_ViewBinding(SingleNoticeDialog target, View source) {
    // SingleNoticeDialog 没有 tvTitle 字段, 绑定无法完成
    TextView titleView = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
