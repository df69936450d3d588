/*
 * Connects CreditManagerActivity's title and list fields and routes clicks on the back and add
 * views to its onViewClicked through debouncing listeners. The constructor finds each view by id
 * in the source root. unbind nulls the fields and detaches the two click listeners, and it may run
 * only once.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class CreditManagerActivity_ViewBinding implements Unbinder {
  private CreditManagerActivity target;

  private View backView;

  private View addView;

  /**
   * A required id that is missing from the source layout fails the lookup, so construction works
   * only on the layout that contains all four views.
   */
  public CreditManagerActivity_ViewBinding(final CreditManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_view, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before teardown so that a second unbind throws instead of repeating
    // work.
    CreditManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
