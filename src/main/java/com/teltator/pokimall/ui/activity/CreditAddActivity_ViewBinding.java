/*
 * Connects CreditAddActivity's view fields and event methods to the views inside a root view. Each
 * view is found by id, cast, and stored on the target. Text fields forward onTextChanged to the
 * target: the expiry and bill address fields have their own methods, and the others share
 * OnTextChanged. Checkboxes forward to OnCheckedChanged, and clickable views forward to
 * onViewClicked. Every view that gets a listener, along with its watcher, is kept in a field so
 * unbind can detach exactly those listeners; unbind works only once.
 */
package com.teltator.pokimall.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class CreditAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, and that null is how a repeated unbind is
   * detected.
   */
  private CreditAddActivity target;

  /**
   * Each text field's view is kept together with its watcher, because removeTextChangedListener
   * needs the same TextWatcher instance that was added.
   */
  private View cardNumberView;

  private TextWatcher cardNumberWatcher;

  private View expiryView;

  private TextWatcher expiryWatcher;

  private View cvvView;

  private TextWatcher cvvWatcher;

  /**
   * Views that carry only a click or checked listener keep just the view, since those listeners
   * are cleared by setting null rather than by instance.
   */
  private View completeView;

  private View firstNameView;

  private TextWatcher firstNameWatcher;

  private View lastNameView;

  private TextWatcher lastNameWatcher;

  private View addressSameView;

  private View billPhoneView;

  private TextWatcher billPhoneWatcher;

  private View billAddressView;

  private TextWatcher billAddressWatcher;

  private View billCityView;

  private TextWatcher billCityWatcher;

  private View billPostCaView;

  private TextWatcher billPostCaWatcher;

  private View billPostUsView;

  private TextWatcher billPostUsWatcher;

  private View saveView;

  private View defaultView;

  private View backView;

  private View closeView;

  private View confirmView;

  private View cardTypeView;

  private View cityPickView;

  /**
   * The source view is the root that all ids are searched in. A required id that is missing or of
   * the wrong type fails the lookup, so every view bound here must exist in the activity's layout.
   */
  public CreditAddActivity_ViewBinding(final CreditAddActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each view that also gets a listener; only the per-view fields keep
    // references after the constructor ends.
    View view;
    // Views with no listener are looked up and cast in one call. The quoted description only
    // labels the field in a lookup error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Views with listeners are first found uncast and then cast separately, because the listener
    // is attached through the raw view reference.
    view = Utils.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber' and method 'OnTextChanged'");
    target.etCardNumber = Utils.castView(view, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    cardNumberView = view;
    // Only onTextChanged forwards. The before and after callbacks are empty, so the target sees
    // each change as the new text plus start, before-count and count.
    cardNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(cardNumberWatcher);
    // The expiry field is the one card field with its own handler, OnExpiryTextChanged, instead of
    // the shared OnTextChanged.
    view = Utils.findRequiredView(source, R.id.et_expiry, "field 'etExpiry' and method 'OnExpiryTextChanged'");
    target.etExpiry = Utils.castView(view, R.id.et_expiry, "field 'etExpiry'", EditText.class);
    expiryView = view;
    expiryWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnExpiryTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(expiryWatcher);
    // The CVV field shares OnTextChanged with the other fields. That method gets only the text and
    // positions, not the view, so its arguments alone cannot show which field changed.
    view = Utils.findRequiredView(source, R.id.et_cvv_safe_code, "field 'etCvvSafeCode' and method 'OnTextChanged'");
    target.etCvvSafeCode = Utils.castView(view, R.id.et_cvv_safe_code, "field 'etCvvSafeCode'", EditText.class);
    cvvView = view;
    cvvWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(cvvWatcher);
    // The complete button is cast as a TextView. Its clicks go through a
    // DebouncingOnClickListener, which suppresses a second click that comes in right after the
    // first one.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two bill layouts are bound as fields only and get no listeners, so unbind just nulls
    // them.
    target.llBill1 = Utils.findRequiredViewAsType(source, R.id.ll_bill_1, "field 'llBill1'", LinearLayout.class);
    target.llBill2 = Utils.findRequiredViewAsType(source, R.id.ll_bill_2, "field 'llBill2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_first_name, "field 'etFirstName' and method 'OnTextChanged'");
    target.etFirstName = Utils.castView(view, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    firstNameView = view;
    firstNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(firstNameWatcher);
    view = Utils.findRequiredView(source, R.id.et_last_name, "field 'etLastName' and method 'OnTextChanged'");
    target.etLastName = Utils.castView(view, R.id.et_last_name, "field 'etLastName'", EditText.class);
    lastNameView = view;
    lastNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(lastNameWatcher);
    // The address-same checkbox shares OnCheckedChanged with cbSave and cbDefault. The first
    // argument is the button that fired, so the target can tell the three apart by it.
    view = Utils.findRequiredView(source, R.id.cb_address_same, "field 'cbAddressSame' and method 'OnCheckedChanged'");
    target.cbAddressSame = Utils.castView(view, R.id.cb_address_same, "field 'cbAddressSame'", CheckBox.class);
    addressSameView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_bill_phone, "field 'etBillPhone' and method 'OnTextChanged'");
    target.etBillPhone = Utils.castView(view, R.id.et_bill_phone, "field 'etBillPhone'", EditText.class);
    billPhoneView = view;
    billPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(billPhoneWatcher);
    // The bill address field has two listeners, a focus listener and a text watcher, and unbind
    // must remove both.
    view = Utils.findRequiredView(source, R.id.et_bill_address, "field 'etBillAddress', method 'onAddressFocusChange', and method 'OnAddressTextChanged'");
    target.etBillAddress = Utils.castView(view, R.id.et_bill_address, "field 'etBillAddress'", EditText.class);
    billAddressView = view;
    // Focus gain and loss both reach onAddressFocusChange, with the boolean set to true on gain
    // and false on loss.
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onAddressFocusChange(p0, p1);
      }
    });
    billAddressWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnAddressTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(billAddressWatcher);
    // Country and province are plain TextViews with no input listener here.
    target.tvBillCountry = Utils.findRequiredViewAsType(source, R.id.tv_bill_country, "field 'tvBillCountry'", TextView.class);
    target.tvBillProvince = Utils.findRequiredViewAsType(source, R.id.tv_bill_province, "field 'tvBillProvince'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_bill_city, "field 'etBillCity' and method 'OnTextChanged'");
    target.etBillCity = Utils.castView(view, R.id.et_bill_city, "field 'etBillCity'", EditText.class);
    billCityView = view;
    billCityWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(billCityWatcher);
    // The CA and US postal fields each get their own watcher instance but call the same
    // OnTextChanged.
    view = Utils.findRequiredView(source, R.id.et_bill_post_ca, "field 'etBillPostCa' and method 'OnTextChanged'");
    target.etBillPostCa = Utils.castView(view, R.id.et_bill_post_ca, "field 'etBillPostCa'", EditText.class);
    billPostCaView = view;
    billPostCaWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(billPostCaWatcher);
    view = Utils.findRequiredView(source, R.id.et_bill_post_us, "field 'etBillPostUs' and method 'OnTextChanged'");
    target.etBillPostUs = Utils.castView(view, R.id.et_bill_post_us, "field 'etBillPostUs'", EditText.class);
    billPostUsView = view;
    billPostUsWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(billPostUsWatcher);
    // cbSave and cbDefault each get a separate listener object, but both forward to the same
    // OnCheckedChanged.
    view = Utils.findRequiredView(source, R.id.cb_save, "field 'cbSave' and method 'OnCheckedChanged'");
    target.cbSave = Utils.castView(view, R.id.cb_save, "field 'cbSave'", CheckBox.class);
    saveView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_default, "field 'cbDefault' and method 'OnCheckedChanged'");
    target.cbDefault = Utils.castView(view, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    defaultView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    // These views are bound as fields with no listeners.
    target.llAuto = Utils.findRequiredViewAsType(source, R.id.ll_auto, "field 'llAuto'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.imgCountry = Utils.findRequiredViewAsType(source, R.id.img_country, "field 'imgCountry'", ImageView.class);
    // The back, close, confirm, card-type and city-pick views are not stored on the target. The
    // shared onViewClicked can tell them apart only by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_view, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_view, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_type_view, "method 'onViewClicked'");
    cardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_pick_view, "method 'onViewClicked'");
    cityPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears this.target before anything else, so a second call fails at the null check instead of
   * touching views again.
   */
  @Override
  public void unbind() {
    // A local copy is taken because the field is set to null on the next line, while the fields of
    // the target still need clearing.
    CreditAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the views after teardown.
    target.tvTitle = null;
    target.scrollView = null;
    target.etCardNumber = null;
    target.etExpiry = null;
    target.etCvvSafeCode = null;
    target.btnComplete = null;
    target.llBill1 = null;
    target.llBill2 = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.cbAddressSame = null;
    target.etBillPhone = null;
    target.etBillAddress = null;
    target.tvBillCountry = null;
    target.tvBillProvince = null;
    target.etBillCity = null;
    target.etBillPostCa = null;
    target.etBillPostUs = null;
    target.cbSave = null;
    target.cbDefault = null;
    target.llAuto = null;
    target.recyclerView = null;
    target.imgArrow = null;
    target.imgCountry = null;

    ((TextView) cardNumberView).removeTextChangedListener(cardNumberWatcher);
    cardNumberWatcher = null;
    cardNumberView = null;
    ((TextView) expiryView).removeTextChangedListener(expiryWatcher);
    expiryWatcher = null;
    expiryView = null;
    ((TextView) cvvView).removeTextChangedListener(cvvWatcher);
    cvvWatcher = null;
    cvvView = null;
    // Setting null as the listener detaches the debouncing click listener.
    completeView.setOnClickListener(null);
    completeView = null;
    ((TextView) firstNameView).removeTextChangedListener(firstNameWatcher);
    firstNameWatcher = null;
    firstNameView = null;
    ((TextView) lastNameView).removeTextChangedListener(lastNameWatcher);
    lastNameWatcher = null;
    lastNameView = null;
    ((CompoundButton) addressSameView).setOnCheckedChangeListener(null);
    addressSameView = null;
    ((TextView) billPhoneView).removeTextChangedListener(billPhoneWatcher);
    billPhoneWatcher = null;
    billPhoneView = null;
    // Both bill address listeners are cleared before its view reference is dropped.
    billAddressView.setOnFocusChangeListener(null);
    ((TextView) billAddressView).removeTextChangedListener(billAddressWatcher);
    billAddressWatcher = null;
    billAddressView = null;
    ((TextView) billCityView).removeTextChangedListener(billCityWatcher);
    billCityWatcher = null;
    billCityView = null;
    ((TextView) billPostCaView).removeTextChangedListener(billPostCaWatcher);
    billPostCaWatcher = null;
    billPostCaView = null;
    ((TextView) billPostUsView).removeTextChangedListener(billPostUsWatcher);
    billPostUsWatcher = null;
    billPostUsView = null;
    ((CompoundButton) saveView).setOnCheckedChangeListener(null);
    saveView = null;
    ((CompoundButton) defaultView).setOnCheckedChangeListener(null);
    defaultView = null;
    // The five click-only views are detached last, in the same order they were bound.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cardTypeView.setOnClickListener(null);
    cardTypeView = null;
    cityPickView.setOnClickListener(null);
    cityPickView = null;
  }
}
