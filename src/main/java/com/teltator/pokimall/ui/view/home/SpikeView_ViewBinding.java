/*
 * Connects a SpikeView to the child views of its layout. The constructor finds each child by
 * resource id, stores it in the matching field of the target, and gives the two image views click
 * listeners that both call the target's onViewClicked. unbind undoes this by clearing those fields
 * and detaching the listeners. It works once per binding: a second call finds the target already
 * null and throws.
 */
package com.teltator.pokimall.ui.view.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltator.pokimall.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpikeView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether the bindings have already been cleared.
   */
  private SpikeView target;

  /**
   * Kept here as well as in target.img15, so unbind can still detach this view's listener after it
   * nulls the target's field.
   */
  private View img15View;

  private View img16View;

  /**
   * Each findRequired or castView call throws when the id is missing from source or the view has a
   * different type. The quoted field text goes into that exception's message, so a layout without
   * one of these ids fails right here.
   */
  public SpikeView_ViewBinding(final SpikeView target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.spkie_ll_parent, "field 'parent'", LinearLayout.class);
    target.fl15 = Utils.findRequiredViewAsType(source, R.id.f15_f16_container_fl15, "field 'fl15'", FrameLayout.class);
    target.fl16 = Utils.findRequiredViewAsType(source, R.id.f15_f16_container_fl16, "field 'fl16'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.spkie_img15, "field 'img15' and method 'onViewClicked'");
    target.img15 = Utils.castView(view, R.id.spkie_img15, "field 'img15'", ImageView.class);
    img15View = view;
    // Both images share one handler on the target, so onViewClicked has to tell them apart by the
    // view it receives, for example by its id. The debouncing listener drops a click that follows
    // another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spkie_img16, "field 'img16' and method 'onViewClicked'");
    target.img16 = Utils.castView(view, R.id.spkie_img16, "field 'img16'", ImageView.class);
    img16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDateDesc = Utils.findRequiredViewAsType(source, R.id.spkie_tv_start_date, "field 'tvDateDesc'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.spkie_tv_date, "field 'tvDate'", TextView.class);
    target.tvDailySpecialsDesc = Utils.findRequiredViewAsType(source, R.id.spkie_tv_daily_specials_of_all_day, "field 'tvDailySpecialsDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    SpikeView target = this.target;
    // A second unbind lands here because the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.fl15 = null;
    target.fl16 = null;
    target.img15 = null;
    target.img16 = null;
    target.tvDateDesc = null;
    target.tvDate = null;
    target.tvDailySpecialsDesc = null;

    // The listeners are detached because each anonymous listener captures target and would
    // otherwise keep it reachable from the views.
    img15View.setOnClickListener(null);
    img15View = null;
    img16View.setOnClickListener(null);
    img16View = null;
  }
}
