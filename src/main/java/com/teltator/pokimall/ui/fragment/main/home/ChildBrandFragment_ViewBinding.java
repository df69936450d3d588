/*
 * Binds recyclerView of ChildBrandFragment from the inflated layout and nulls it on unbind; a
 * repeat unbind throws since target is cleared first.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class ChildBrandFragment_ViewBinding implements Unbinder {
  private ChildBrandFragment target;

  public ChildBrandFragment_ViewBinding(ChildBrandFragment target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChildBrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
