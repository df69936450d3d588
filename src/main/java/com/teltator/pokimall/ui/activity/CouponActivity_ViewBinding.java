/*
 * Binds CouponActivity's title, radio group, three radio buttons and tab pager. It forwards
 * debounced clicks from the radio buttons, back button and rule button to onViewClicked. Each
 * radio button is both an activity field and a click source. The back and rule buttons are
 * click-only and stay reachable only through this object's private fields. unbind clears six
 * fields, detaches five listeners and throws on a second call.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.CompoundRadioGroup;
import com.teltator.pokimall.ui.view.SetTouchScrollViewPager;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Throws IllegalStateException from Utils when any id is missing or holds the wrong view class,
   * naming the field or method in the message.
   */
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.compoundRadioGroup = Utils.findRequiredViewAsType(source, R.id.compoundRadioGroup, "field 'compoundRadioGroup'", CompoundRadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    rb1View = view;
    // A debouncing listener drops a second click that arrives before the main thread runs its
    // reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb3, "field 'rb3' and method 'onViewClicked'");
    target.rb3 = Utils.castView(view, R.id.rb3, "field 'rb3'", RadioButton.class);
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tabViewPager, "field 'tabViewPager'", SetTouchScrollViewPager.class);
    // btn_back and btn_rule have no activity field; only the private fields below keep them for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rule, "method 'onViewClicked'");
    btnRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails the null check above.
    this.target = null;

    target.tvTitle = null;
    target.compoundRadioGroup = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.tabViewPager = null;

    // Removing each listener ends the view's reference to it, and through it to the activity
    // captured by the constructor.
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRuleView.setOnClickListener(null);
    btnRuleView = null;
  }

  /**
   * References kept only for unbind, one for each view given a click listener.
   */
  private View rb1View;

  private View rb2View;

  private View rb3View;

  private View btnBackView;

  private View btnRuleView;
}
