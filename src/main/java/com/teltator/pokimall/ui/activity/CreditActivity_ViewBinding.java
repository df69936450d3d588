/*
 * Binds CreditActivity's views and handlers to an inflated layout and clears them again in unbind.
 * The constructor fills the activity's view fields by id and forwards checkbox changes to
 * OnCheckedChanged. Clicks on the complete, close and delete views go through debouncing listeners
 * to onViewClicked. The checkbox and the three click views are also held here, so unbind can
 * remove their listeners after nulling the activity's fields. Calling unbind on a binding that is
 * already cleared throws IllegalStateException.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class CreditActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is null after unbind, and that is how a repeated unbind is
     * caught.
     */
    private CreditActivity target;
    private View viewClose;
    private View viewComplete;
    private View viewDelete;
    /**
     * The checkbox view, kept so unbind can remove its checked-change listener.
     */
    private View viewDefault;

    public CreditActivity_ViewBinding(final CreditActivity creditActivity, View view) {
        this.target = creditActivity;
        creditActivity.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        creditActivity.imgType = (ImageView) Utils.findRequiredViewAsType(view, R.id.img_type, "field 'imgType'", ImageView.class);
        creditActivity.tvCardNumber = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_cardNumber, "field 'tvCardNumber'", TextView.class);
        creditActivity.tvFirstName = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_firstName, "field 'tvFirstName'", TextView.class);
        creditActivity.tvLastName = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_lastName, "field 'tvLastName'", TextView.class);
        creditActivity.tvExpiry = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_expiry, "field 'tvExpiry'", TextView.class);
        // The checkbox field and its checked-change handler share one lookup; a missing id or a
        // view of a different type fails with the quoted description.
        View defaultView = Utils.findRequiredView(view, R.id.cb_default, "field 'cbDefault' and method 'OnCheckedChanged'");
        creditActivity.cbDefault = (CheckBox) Utils.castView(defaultView, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
        this.viewDefault = defaultView;
        ((CompoundButton) defaultView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                creditActivity.OnCheckedChanged(compoundButton, isChecked);
            }
        });
        // The complete button is both a field and a click target. Its debounced clicks reach
        // onViewClicked, which sets the default only while the checkbox is ticked.
        View completeView = Utils.findRequiredView(view, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
        creditActivity.btnComplete = (TextView) Utils.castView(completeView, R.id.btn_complete, "field 'btnComplete'", TextView.class);
        this.viewComplete = completeView;
        completeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                creditActivity.onViewClicked(view);
            }
        });
        // llHandle has no handler, so only the activity holds it.
        creditActivity.llHandle = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_handle, "field 'llHandle'", LinearLayout.class);
        View closeView = Utils.findRequiredView(view, R.id.iv_close, "method 'onViewClicked'");
        this.viewClose = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                creditActivity.onViewClicked(view);
            }
        });
        // The delete view has no activity field; onViewClicked matches it by id to open the
        // confirmation dialog.
        View deleteView = Utils.findRequiredView(view, R.id.btn_delete, "method 'onViewClicked'");
        this.viewDelete = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                creditActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        CreditActivity creditActivity = this.target;
        // A second unbind throws, because the first one set target to null.
        if (creditActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The activity's view fields are nulled so it no longer holds the torn-down views.
        creditActivity.tvTitle = null;
        creditActivity.imgType = null;
        creditActivity.tvCardNumber = null;
        creditActivity.tvFirstName = null;
        creditActivity.tvLastName = null;
        creditActivity.tvExpiry = null;
        creditActivity.cbDefault = null;
        creditActivity.btnComplete = null;
        creditActivity.llHandle = null;
        ((CompoundButton) this.viewDefault).setOnCheckedChangeListener(null);
        this.viewDefault = null;
        // Listeners are removed before the references are dropped.
        this.viewComplete.setOnClickListener(null);
        this.viewComplete = null;
        this.viewClose.setOnClickListener(null);
        this.viewClose = null;
        this.viewDelete.setOnClickListener(null);
        this.viewDelete = null;
    }
}
