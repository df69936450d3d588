/*
 * Binds IconView's recyclerView field to R.id.recyclerView, throwing if that view is missing or
 * not a RecyclerView. unbind nulls target before clearing the field, so a second call throws
 * IllegalStateException.
 */
package com.teltator.pokimall.ui.view.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class IconView_ViewBinding implements Unbinder {
  private IconView target;

  public IconView_ViewBinding(IconView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IconView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
