/*
 * Binds the banner ImageView and product RecyclerView of ChildRecommendFragment from the inflated
 * layout, and nulls both on unbind.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class ChildRecommendFragment_ViewBinding implements Unbinder {
  private ChildRecommendFragment target;

  public ChildRecommendFragment_ViewBinding(ChildRecommendFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is absent or the view has a different type.
    target.imgRecommend = Utils.findRequiredViewAsType(source, R.id.img_recommend, "field 'imgRecommend'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChildRecommendFragment target = this.target;
    // Throws on a second unbind because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRecommend = null;
    target.recyclerView = null;
  }
}
