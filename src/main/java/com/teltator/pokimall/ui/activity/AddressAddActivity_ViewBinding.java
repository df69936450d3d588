/*
 * The constructor fills each view field of the activity by id and attaches the click, focus and
 * text listeners. unbind removes those listeners and nulls the fields, so the finished activity's
 * views are not held. Lookups go through ButterKnife's Utils, which throws when an id is absent or
 * its view has the wrong type, and the string names the field or method in that message. The three
 * arrays record what was attached so unbind can remove exactly those listeners. unbind may run
 * only once.
 */
package com.teltator.pokimall.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

/**
 * Binds AddressAddActivity's fields, its six click targets, the text watchers of the name, phone
 * and address fields and the address field's focus listener, with the ids its annotations name.
 */
public class AddressAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what refuses a second unbind.
   */
  private AddressAddActivity target;

  /**
   * The six clicked views, kept so unbind can clear their listeners. imgBack and imgAuto are
   * reachable only through this array.
   */
  private View[] clickViews;

  /**
   * watchedViews[i] carries watchers[i]; unbind relies on this index pairing to remove the right
   * watcher from each field.
   */
  private TextView[] watchedViews;

  private TextWatcher[] watchers;

  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'btnDel'", TextView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cbDefault, "field 'cbDefault'", CheckBox.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btnComplete, "field 'btnComplete'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tvProvince, "field 'tvProvince'", TextView.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.etPostCa = Utils.findRequiredViewAsType(source, R.id.etPostCa, "field 'etPostCa'", EditText.class);
    target.etPostUs = Utils.findRequiredViewAsType(source, R.id.etPostUs, "field 'etPostUs'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llAuto = Utils.findRequiredViewAsType(source, R.id.llAuto, "field 'llAuto'", CardView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.imgCountry = Utils.findRequiredViewAsType(source, R.id.imgCountry, "field 'imgCountry'", ImageView.class);

    // All six share onViewClicked, which tells them apart by view id.
    int[] clickIds = {R.id.imgBack, R.id.imgAuto, R.id.btnDel, R.id.tvCountry, R.id.tvProvince, R.id.btnComplete};
    // btnDel, tvCountry, tvProvince and btnComplete are also bound fields above; the second lookup
    // returns the same view, so the field and the click target are one object.
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClicked'");
      // The debouncing listener ignores further clicks until the main thread runs again, so a
      // quick double tap calls onViewClicked once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    // This listener is not stored anywhere else. unbind clears it by setting null on etAddress,
    // which must happen before that field is nulled.
    target.etAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onAddressFocusChange(v, hasFocus);
      }
    });
    // The address field has its own handler; the name and phone fields share OnTextChanged.
    watchedViews = new TextView[]{target.etAddress, target.etFirstName, target.etLastName, target.etPhone};
    watchers = new TextWatcher[watchedViews.length];
    for (int i = 0; i < watchedViews.length; i++) {
      // Index 0 is etAddress in the array order above. For example, i = 0 forwards to
      // OnAddressTextChanged, while i = 2 (etLastName) forwards to OnTextChanged. Reordering the
      // array changes which handler a field gets.
      final boolean address = i == 0;
      watchers[i] = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          if (address) {
            target.OnAddressTextChanged(p0, p1, p2, p3);
          } else {
            target.OnTextChanged(p0, p1, p2, p3);
          }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      };
      watchedViews[i].addTextChangedListener(watchers[i]);
    }
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // A second call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed while etAddress and the arrays still reach the views; nulling the
    // fields first would leave no path to them.
    target.etAddress.setOnFocusChangeListener(null);
    for (int i = 0; i < watchedViews.length; i++) {
      watchedViews[i].removeTextChangedListener(watchers[i]);
    }
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropping the arrays releases the anonymous listeners, each of which holds the activity.
    watchedViews = null;
    watchers = null;
    clickViews = null;

    target.btnDel = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etPhone = null;
    target.cbDefault = null;
    target.etAddress = null;
    target.tvCountry = null;
    target.btnComplete = null;
    target.tvTitle = null;
    target.tvProvince = null;
    target.etCity = null;
    target.etPostCa = null;
    target.etPostUs = null;
    target.recyclerView = null;
    target.llAuto = null;
    target.imgArrow = null;
    target.imgCountry = null;
  }
}
