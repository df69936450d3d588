/*
 * Binds a home-group view holder to its layout. The constructor finds the two group images and the
 * nested product list. Clicks on both images go to the holder's single onViewClicked, which tells
 * them apart by view id. unbind clears the three fields and detaches both listeners, and may be
 * called only once.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class HomeGroupRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private HomeGroupRecyclerAdapter.BaseViewHolder target;

  /**
   * One field per clickable image, so unbind can detach each listener separately.
   */
  private View clickView1;

  private View clickView2;

  @UiThread
  public HomeGroupRecyclerAdapter$BaseViewHolder_ViewBinding(
      final HomeGroupRecyclerAdapter.BaseViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.itemGroupImg1, "field 'itemGroupImg1' and method 'onViewClicked'");
    target.itemGroupImg1 = Utils.castView(view, R.id.itemGroupImg1, "field 'itemGroupImg1'", ImageView.class);
    clickView1 = view;
    // The two images get separate debouncing listeners that call the same handler, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemGroupImg2, "field 'itemGroupImg2' and method 'onViewClicked'");
    target.itemGroupImg2 = Utils.castView(view, R.id.itemGroupImg2, "field 'itemGroupImg2'", ImageView.class);
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nested list is only stored and gets no click listener.
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_view, "field 'itemRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGroupRecyclerAdapter.BaseViewHolder target = this.target;
    // Because the target is nulled before the fields are cleared, a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGroupImg1 = null;
    target.itemGroupImg2 = null;
    target.itemRecyclerView = null;

    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
  }
}
