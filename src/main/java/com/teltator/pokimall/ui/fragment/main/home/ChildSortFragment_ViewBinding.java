/*
 * Binds recyclerView of ChildSortFragment from the inflated layout and nulls it on unbind,
 * throwing if unbind runs twice.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class ChildSortFragment_ViewBinding implements Unbinder {
  private ChildSortFragment target;

  public ChildSortFragment_ViewBinding(ChildSortFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChildSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
