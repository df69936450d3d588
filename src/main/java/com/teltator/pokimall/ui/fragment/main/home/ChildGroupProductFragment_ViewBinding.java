/*
 * Binds groupRecyclerView of ChildGroupProductFragment from the inflated layout and nulls it on
 * unbind.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class ChildGroupProductFragment_ViewBinding implements Unbinder {
  private ChildGroupProductFragment target;

  public ChildGroupProductFragment_ViewBinding(ChildGroupProductFragment target, View source) {
    this.target = target;

    target.groupRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_recycler_view, "field 'groupRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChildGroupProductFragment target = this.target;
    // The target is cleared before the field, so a repeat unbind is caught here and throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupRecyclerView = null;
  }
}
