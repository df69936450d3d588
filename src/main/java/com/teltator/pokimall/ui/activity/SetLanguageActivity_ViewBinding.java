/*
 * Connects SetLanguageActivity to its layout: the constructor looks up every required view under
 * source by id, casts it into the matching field on target, and points seven of them at the single
 * target.onViewClicked handler. The private View fields keep the clickable views so that unbind
 * can detach their listeners after the target fields have been cleared. unbind must come after
 * construction and may run only once, because a second call finds target null and throws. The
 * views in the constructor and the fields in unbind follow the same order, so a new binding needs
 * an entry in both.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class SetLanguageActivity_ViewBinding implements Unbinder {
  private SetLanguageActivity target;

  /**
   * Private copies of the clickable views, kept apart from the target fields so that unbind can
   * still reach them after it has nulled the target.
   */
  private View btnBackView;

  private View btnNextView;

  private View btnCanadaView;

  private View btnAmericaView;

  private View rbSimpleView;

  private View rbTraditionalView;

  private View rbEnglishView;

  public SetLanguageActivity_ViewBinding(final SetLanguageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in source or the view has another type, and
    // the quoted text names the field in that error.
    target.topBg = Utils.findRequiredViewAsType(source, R.id.llTopBg, "field 'topBg'", FrameLayout.class);
    // The view is looked up first as a plain View, so the same reference can be cast for the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", ImageView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCanada, "field 'btnCanada' and method 'onViewClicked'");
    target.btnCanada = Utils.castView(view, R.id.btnCanada, "field 'btnCanada'", TextView.class);
    btnCanadaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAmerica, "field 'btnAmerica' and method 'onViewClicked'");
    target.btnAmerica = Utils.castView(view, R.id.btnAmerica, "field 'btnAmerica'", TextView.class);
    btnAmericaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three radio buttons also go through onViewClicked instead of a checked-change listener,
    // so the activity tells a language choice apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rb_simple, "field 'rbSimple' and method 'onViewClicked'");
    target.rbSimple = Utils.castView(view, R.id.rb_simple, "field 'rbSimple'", RadioButton.class);
    rbSimpleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_traditional, "field 'rbTraditional' and method 'onViewClicked'");
    target.rbTraditional = Utils.castView(view, R.id.rb_traditional, "field 'rbTraditional'", RadioButton.class);
    rbTraditionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_english, "field 'rbEnglish' and method 'onViewClicked'");
    target.rbEnglish = Utils.castView(view, R.id.rb_english, "field 'rbEnglish'", RadioButton.class);
    rbEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any cleanup, so a repeated
    // unbind fails fast instead of clearing twice.
    SetLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBg = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.btnNext = null;
    target.btnCanada = null;
    target.btnAmerica = null;
    target.rbSimple = null;
    target.rbTraditional = null;
    target.rbEnglish = null;

    // Removing each listener drops the anonymous listener that captures target, so the views no
    // longer keep the activity reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnCanadaView.setOnClickListener(null);
    btnCanadaView = null;
    btnAmericaView.setOnClickListener(null);
    btnAmericaView = null;
    rbSimpleView.setOnClickListener(null);
    rbSimpleView = null;
    rbTraditionalView.setOnClickListener(null);
    rbTraditionalView = null;
    rbEnglishView.setOnClickListener(null);
    rbEnglishView = null;
  }
}
