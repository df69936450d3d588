/*
 * Wires GroupView's ButterKnife fields and clicks. The constructor finds both header ImageViews
 * and the RecyclerView, with Utils failing on any missing id, and sends clicks on both images to
 * onViewClicked. The clickable views are kept in clickView1 and clickView2 so unbind can remove
 * their listeners after clearing the target's fields. unbind may run only once, because a cleared
 * target makes it throw.
 */
package com.teltator.pokimall.ui.view.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class GroupView_ViewBinding implements Unbinder {
  private GroupView target;

  private View clickView1;

  private View clickView2;

  public GroupView_ViewBinding(GroupView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_group_img_1, "field 'itemGroupImg1' and method 'onViewClicked'");
    target.itemGroupImg1 = Utils.castView(view, R.id.item_group_img_1, "field 'itemGroupImg1'", ImageView.class);
    clickView1 = view;
    // The clicked view is passed through, so onViewClicked can tell the two images apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_group_img_2, "field 'itemGroupImg2' and method 'onViewClicked'");
    target.itemGroupImg2 = Utils.castView(view, R.id.item_group_img_2, "field 'itemGroupImg2'", ImageView.class);
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGroupImg1 = null;
    target.itemGroupImg2 = null;
    target.recyclerView = null;

    // Listeners are removed so the views stop holding the click callbacks that point back at the
    // target.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
  }
}
