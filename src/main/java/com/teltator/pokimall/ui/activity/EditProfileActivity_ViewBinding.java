/*
 * Connects an EditProfileActivity to its inflated layout. The constructor looks up each widget in
 * source by resource id and casts it into the matching activity field. For the selectable widgets
 * and the three buttons it also attaches a listener that forwards to an activity method: check
 * changes go to one of five handlers by group (lens color, skin type, skin concern, eye color,
 * disposable period), and clicks go to onViewClicked. Every view that gets a listener is also kept
 * in a private field here, so unbind can first null the activity's fields and then detach each
 * listener. unbind works once per instance; a second call throws IllegalStateException.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

/**
 * Implements Unbinder so that its owner can later call unbind to release every binding made in the
 * constructor.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Target of the bindings; set in the constructor and nulled at the start of unbind, which is how
   * a repeated unbind is detected.
   */
  private EditProfileActivity activity;

  /**
   * Private reference to the first lens-color widget as a plain View. It outlives the activity's
   * rbLensColor1 field during unbind, so the listener can still be detached after that field is
   * nulled; the other *View fields below follow the same pattern.
   */
  private View lensColor1View;

  private View lensColor2View;

  private View lensColor3View;

  private View lensColor4View;

  private View lensColor5View;

  private View lensColor6View;

  /**
   * Skin-type widgets, one for each RadioButton bound below, held only so that unbind can remove
   * their listeners.
   */
  private View skinType1View;

  private View skinType2View;

  private View skinType3View;

  private View skinType4View;

  private View skinType5View;

  /**
   * Skin-concern CheckBox views, held only for listener removal in unbind.
   */
  private View skinConcern1View;

  private View skinConcern2View;

  private View skinConcern3View;

  private View skinConcern4View;

  private View skinConcern5View;

  /**
   * Eye-color widgets, held only for listener removal in unbind.
   */
  private View eyeColor1View;

  private View eyeColor2View;

  private View eyeColor3View;

  private View eyeColor4View;

  private View eyeColor5View;

  /**
   * Disposable-period widgets, held only for listener removal in unbind.
   */
  private View disposablePeriod1View;

  private View disposablePeriod2View;

  private View disposablePeriod3View;

  /**
   * Left and right action buttons, kept because unbind must clear their click listeners.
   */
  private View leftButtonView;

  private View rightButtonView;

  /**
   * The back button has no activity field, so this is the only reference through which unbind can
   * reach it.
   */
  private View backButtonView;

  /**
   * Binds against source, the root searched for every id. Each lookup uses a required-view call
   * that throws when the id is absent, and the quoted description names the field or method so the
   * failing binding can be identified. The constructor therefore stops at the first missing
   * widget, leaving the earlier fields already assigned.
   */
  public EditProfileActivity_ViewBinding(EditProfileActivity activity, View source) {
    this.activity = activity;

    // These six views only get fields and no listener, so findRequiredViewAsType finds and casts
    // in one call and no private reference is kept.
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle'", TextView.class);
    activity.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    activity.llSkinType = Utils.findRequiredViewAsType(source, R.id.ll_skin_type, "field 'llSkinType'", LinearLayout.class);
    activity.llSkinConcern = Utils.findRequiredViewAsType(source, R.id.ll_skin_concern, "field 'llSkinConcern'", LinearLayout.class);
    activity.llEyeColor = Utils.findRequiredViewAsType(source, R.id.ll_eye_color, "field 'llEyeColor'", LinearLayout.class);
    activity.llContactLensPreference = Utils.findRequiredViewAsType(source, R.id.ll_contact_lens_preference, "field 'llContactLensPreference'", LinearLayout.class);
    // Reused for each widget that gets a listener; it must be copied into its own private field
    // before the next lookup overwrites it.
    View view;
    // Finding and casting are split here because the untyped view is needed both for the private
    // field and for the listener. castView throws if the widget in the layout is not of the
    // requested class.
    view = Utils.findRequiredView(source, R.id.rb_lenses_color_1, "field 'rbLensColor1' and method 'onLensColorCheck'");
    // The six lens-color widgets are cast to CheckBox rather than RadioButton.
    activity.rbLensColor1 = Utils.castView(view, R.id.rb_lenses_color_1, "field 'rbLensColor1'", CheckBox.class);
    lensColor1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes buttonView through, so the single handler shared by all six lens-color boxes
        // receives which one changed. Android calls this whenever the checked state changes,
        // including through setChecked from code, so state the activity sets after binding also
        // runs the handler.
        activity.onLensColorCheck(buttonView, isChecked);
      }
    });
    // Boxes two to six repeat the first box's pattern with the same handler and differ only in id
    // and field.
    view = Utils.findRequiredView(source, R.id.rb_lenses_color_2, "field 'rbLensColor2' and method 'onLensColorCheck'");
    activity.rbLensColor2 = Utils.castView(view, R.id.rb_lenses_color_2, "field 'rbLensColor2'", CheckBox.class);
    lensColor2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onLensColorCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lenses_color_3, "field 'rbLensColor3' and method 'onLensColorCheck'");
    activity.rbLensColor3 = Utils.castView(view, R.id.rb_lenses_color_3, "field 'rbLensColor3'", CheckBox.class);
    lensColor3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onLensColorCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lenses_color_4, "field 'rbLensColor4' and method 'onLensColorCheck'");
    activity.rbLensColor4 = Utils.castView(view, R.id.rb_lenses_color_4, "field 'rbLensColor4'", CheckBox.class);
    lensColor4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onLensColorCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lenses_color_5, "field 'rbLensColor5' and method 'onLensColorCheck'");
    activity.rbLensColor5 = Utils.castView(view, R.id.rb_lenses_color_5, "field 'rbLensColor5'", CheckBox.class);
    lensColor5View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onLensColorCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lenses_color_6, "field 'rbLensColor6' and method 'onLensColorCheck'");
    activity.rbLensColor6 = Utils.castView(view, R.id.rb_lenses_color_6, "field 'rbLensColor6'", CheckBox.class);
    lensColor6View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onLensColorCheck(buttonView, isChecked);
      }
    });
    // Skin types switch widget class: all five are cast to RadioButton and report to
    // onSkinTypeCheck. If checking one button unchecks another, the handler receives a call with
    // isChecked false as well as one with true.
    view = Utils.findRequiredView(source, R.id.rb_skin_type_1, "field 'rbSkinType1' and method 'onSkinTypeCheck'");
    activity.rbSkinType1 = Utils.castView(view, R.id.rb_skin_type_1, "field 'rbSkinType1'", RadioButton.class);
    skinType1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onSkinTypeCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_skin_type_2, "field 'rbSkinType2' and method 'onSkinTypeCheck'");
    activity.rbSkinType2 = Utils.castView(view, R.id.rb_skin_type_2, "field 'rbSkinType2'", RadioButton.class);
    skinType2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onSkinTypeCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_skin_type_3, "field 'rbSkinType3' and method 'onSkinTypeCheck'");
    activity.rbSkinType3 = Utils.castView(view, R.id.rb_skin_type_3, "field 'rbSkinType3'", RadioButton.class);
    skinType3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onSkinTypeCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_skin_type_4, "field 'rbSkinType4' and method 'onSkinTypeCheck'");
    activity.rbSkinType4 = Utils.castView(view, R.id.rb_skin_type_4, "field 'rbSkinType4'", RadioButton.class);
    skinType4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onSkinTypeCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_skin_type_5, "field 'rbSkinType5' and method 'onSkinTypeCheck'");
    activity.rbSkinType5 = Utils.castView(view, R.id.rb_skin_type_5, "field 'rbSkinType5'", RadioButton.class);
    skinType5View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onSkinTypeCheck(buttonView, isChecked);
      }
    });
    // Skin concerns are CheckBox widgets reporting to onSkinConcernCheck, so any combination of
    // the five can be checked.
    view = Utils.findRequiredView(source, R.id.cb_skin_concern_1, "field 'cbSkinConcern1' and method 'onSkinConcernCheck'");
    activity.cbSkinConcern1 = Utils.castView(view, R.id.cb_skin_concern_1, "field 'cbSkinConcern1'", CheckBox.class);
    skinConcern1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onSkinConcernCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_skin_concern_2, "field 'cbSkinConcern2' and method 'onSkinConcernCheck'");
    activity.cbSkinConcern2 = Utils.castView(view, R.id.cb_skin_concern_2, "field 'cbSkinConcern2'", CheckBox.class);
    skinConcern2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onSkinConcernCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_skin_concern_3, "field 'cbSkinConcern3' and method 'onSkinConcernCheck'");
    activity.cbSkinConcern3 = Utils.castView(view, R.id.cb_skin_concern_3, "field 'cbSkinConcern3'", CheckBox.class);
    skinConcern3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onSkinConcernCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_skin_concern_4, "field 'cbSkinConcern4' and method 'onSkinConcernCheck'");
    activity.cbSkinConcern4 = Utils.castView(view, R.id.cb_skin_concern_4, "field 'cbSkinConcern4'", CheckBox.class);
    skinConcern4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onSkinConcernCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_skin_concern_5, "field 'cbSkinConcern5' and method 'onSkinConcernCheck'");
    activity.cbSkinConcern5 = Utils.castView(view, R.id.cb_skin_concern_5, "field 'cbSkinConcern5'", CheckBox.class);
    skinConcern5View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onSkinConcernCheck(buttonView, isChecked);
      }
    });
    // Eye colors, like skin types, are RadioButtons sharing a single handler, onEyeColorCheck.
    view = Utils.findRequiredView(source, R.id.rb_eye_color_1, "field 'rbEyeColor1' and method 'onEyeColorCheck'");
    activity.rbEyeColor1 = Utils.castView(view, R.id.rb_eye_color_1, "field 'rbEyeColor1'", RadioButton.class);
    eyeColor1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onEyeColorCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_eye_color_2, "field 'rbEyeColor2' and method 'onEyeColorCheck'");
    activity.rbEyeColor2 = Utils.castView(view, R.id.rb_eye_color_2, "field 'rbEyeColor2'", RadioButton.class);
    eyeColor2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onEyeColorCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_eye_color_3, "field 'rbEyeColor3' and method 'onEyeColorCheck'");
    activity.rbEyeColor3 = Utils.castView(view, R.id.rb_eye_color_3, "field 'rbEyeColor3'", RadioButton.class);
    eyeColor3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onEyeColorCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_eye_color_4, "field 'rbEyeColor4' and method 'onEyeColorCheck'");
    activity.rbEyeColor4 = Utils.castView(view, R.id.rb_eye_color_4, "field 'rbEyeColor4'", RadioButton.class);
    eyeColor4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onEyeColorCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_eye_color_5, "field 'rbEyeColor5' and method 'onEyeColorCheck'");
    activity.rbEyeColor5 = Utils.castView(view, R.id.rb_eye_color_5, "field 'rbEyeColor5'", RadioButton.class);
    eyeColor5View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onEyeColorCheck(buttonView, isChecked);
      }
    });
    // The three disposable-period widgets are cast to CheckBox and report to
    // onDisposablePeriodCheck.
    view = Utils.findRequiredView(source, R.id.rb_disposable_period_1, "field 'rbDisposablePeriod1' and method 'onDisposablePeriodCheck'");
    activity.rbDisposablePeriod1 = Utils.castView(view, R.id.rb_disposable_period_1, "field 'rbDisposablePeriod1'", CheckBox.class);
    disposablePeriod1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onDisposablePeriodCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_disposable_period_2, "field 'rbDisposablePeriod2' and method 'onDisposablePeriodCheck'");
    activity.rbDisposablePeriod2 = Utils.castView(view, R.id.rb_disposable_period_2, "field 'rbDisposablePeriod2'", CheckBox.class);
    disposablePeriod2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onDisposablePeriodCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_disposable_period_3, "field 'rbDisposablePeriod3' and method 'onDisposablePeriodCheck'");
    activity.rbDisposablePeriod3 = Utils.castView(view, R.id.rb_disposable_period_3, "field 'rbDisposablePeriod3'", CheckBox.class);
    disposablePeriod3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onDisposablePeriodCheck(buttonView, isChecked);
      }
    });
    // The left and right buttons are cast to TextView and get click listeners instead of
    // checked-change ones. DebouncingOnClickListener calls doClick only while a shared enable flag
    // is set, clears the flag and posts its re-enabling to the view's queue. A second click on any
    // of these buttons before that post runs is therefore dropped.
    view = Utils.findRequiredView(source, R.id.btn_edit_profile_left, "field 'btnLeft' and method 'onViewClicked'");
    activity.btnLeft = Utils.castView(view, R.id.btn_edit_profile_left, "field 'btnLeft'", TextView.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons route to the same onViewClicked, which receives the clicked view.
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_profile_right, "field 'btnRight' and method 'onViewClicked'");
    activity.btnRight = Utils.castView(view, R.id.btn_edit_profile_right, "field 'btnRight'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The back button binds a method only, so there is no castView here and no activity field to
    // clear in unbind.
    view = Utils.findRequiredView(source, R.id.btn_title_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = activity;
    // A second call finds activity already null and throws here, before it reaches the private
    // view fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work, so the check above catches a repeat call even if a later step
    // throws.
    activity = null;

    // After these assignments the activity must not use its widget fields; reading one returns
    // null.
    target.tvTitle = null;
    target.tvTypeName = null;
    target.llSkinType = null;
    target.llSkinConcern = null;
    target.llEyeColor = null;
    target.llContactLensPreference = null;
    target.rbLensColor1 = null;
    target.rbLensColor2 = null;
    target.rbLensColor3 = null;
    target.rbLensColor4 = null;
    target.rbLensColor5 = null;
    target.rbLensColor6 = null;
    target.rbSkinType1 = null;
    target.rbSkinType2 = null;
    target.rbSkinType3 = null;
    target.rbSkinType4 = null;
    target.rbSkinType5 = null;
    target.cbSkinConcern1 = null;
    target.cbSkinConcern2 = null;
    target.cbSkinConcern3 = null;
    target.cbSkinConcern4 = null;
    target.cbSkinConcern5 = null;
    target.rbEyeColor1 = null;
    target.rbEyeColor2 = null;
    target.rbEyeColor3 = null;
    target.rbEyeColor4 = null;
    target.rbEyeColor5 = null;
    target.rbDisposablePeriod1 = null;
    target.rbDisposablePeriod2 = null;
    target.rbDisposablePeriod3 = null;
    target.btnLeft = null;
    target.btnRight = null;

    ((CompoundButton) lensColor1View).setOnCheckedChangeListener(null);
    // Removing each listener matters beyond clearing fields. The anonymous listeners captured the
    // constructor's activity argument, not the field, so while attached they keep the activity
    // reachable from its views and would still call its handlers.
    lensColor1View = null;
    ((CompoundButton) lensColor2View).setOnCheckedChangeListener(null);
    lensColor2View = null;
    ((CompoundButton) lensColor3View).setOnCheckedChangeListener(null);
    lensColor3View = null;
    ((CompoundButton) lensColor4View).setOnCheckedChangeListener(null);
    lensColor4View = null;
    ((CompoundButton) lensColor5View).setOnCheckedChangeListener(null);
    lensColor5View = null;
    ((CompoundButton) lensColor6View).setOnCheckedChangeListener(null);
    lensColor6View = null;
    ((CompoundButton) skinType1View).setOnCheckedChangeListener(null);
    skinType1View = null;
    ((CompoundButton) skinType2View).setOnCheckedChangeListener(null);
    skinType2View = null;
    ((CompoundButton) skinType3View).setOnCheckedChangeListener(null);
    skinType3View = null;
    ((CompoundButton) skinType4View).setOnCheckedChangeListener(null);
    skinType4View = null;
    ((CompoundButton) skinType5View).setOnCheckedChangeListener(null);
    skinType5View = null;
    ((CompoundButton) skinConcern1View).setOnCheckedChangeListener(null);
    skinConcern1View = null;
    ((CompoundButton) skinConcern2View).setOnCheckedChangeListener(null);
    skinConcern2View = null;
    ((CompoundButton) skinConcern3View).setOnCheckedChangeListener(null);
    skinConcern3View = null;
    ((CompoundButton) skinConcern4View).setOnCheckedChangeListener(null);
    skinConcern4View = null;
    ((CompoundButton) skinConcern5View).setOnCheckedChangeListener(null);
    skinConcern5View = null;
    ((CompoundButton) eyeColor1View).setOnCheckedChangeListener(null);
    eyeColor1View = null;
    ((CompoundButton) eyeColor2View).setOnCheckedChangeListener(null);
    eyeColor2View = null;
    ((CompoundButton) eyeColor3View).setOnCheckedChangeListener(null);
    eyeColor3View = null;
    ((CompoundButton) eyeColor4View).setOnCheckedChangeListener(null);
    eyeColor4View = null;
    ((CompoundButton) eyeColor5View).setOnCheckedChangeListener(null);
    eyeColor5View = null;
    ((CompoundButton) disposablePeriod1View).setOnCheckedChangeListener(null);
    disposablePeriod1View = null;
    ((CompoundButton) disposablePeriod2View).setOnCheckedChangeListener(null);
    disposablePeriod2View = null;
    ((CompoundButton) disposablePeriod3View).setOnCheckedChangeListener(null);
    disposablePeriod3View = null;
    // Buttons lose their click listeners the same way, through plain setOnClickListener(null).
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    // Cleared last; after this every private field of the binding is null.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
