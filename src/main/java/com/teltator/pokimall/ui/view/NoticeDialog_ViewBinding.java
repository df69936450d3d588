/*
 * Binding class for NoticeDialog: the constructor looks up the source's tv_title as a required
 * TextView, and unbind checks the target first.
 */
package com.teltator.pokimall.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  public NoticeDialog_ViewBinding(NoticeDialog target, View source) {
    // The lookup fails at once when tv_title is missing or is not a TextView.
    TextView tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
