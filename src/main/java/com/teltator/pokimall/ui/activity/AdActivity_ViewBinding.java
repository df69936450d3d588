/*
 * Binds AdActivity's GIF view and skip button by id and routes skip clicks to onViewClicked
 * through a debouncing listener. unbind clears those fields and the listener, and can succeed only
 * once.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

import pl.droidsonroids.gif.GifImageView;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  private View clickSource;

  public AdActivity_ViewBinding(AdActivity target, View source) {
    this.target = target;

    target.imgGif = Utils.findRequiredViewAsType(source, R.id.imgGif, "field 'imgGif'", GifImageView.class);
    View view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onViewClicked'");
    target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", TextView.class);
    clickSource = view;
    // The debouncing listener drops clicks that arrive right after one already handled, so a quick
    // double tap navigates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGif = null;
    target.btnSkip = null;

    // Removing the listener drops the button's reference back to the activity.
    clickSource.setOnClickListener(null);
    clickSource = null;
  }
}
