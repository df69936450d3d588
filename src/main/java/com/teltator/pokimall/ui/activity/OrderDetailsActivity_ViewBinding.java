/*
 * Connects the activity's annotated fields and its click handler to the views of a layout. The
 * constructor looks up each required view in source and assigns it to the activity's field. For
 * six clickable views it also installs a debouncing listener that forwards to onViewClicked, and
 * it keeps those views so unbind can detach them. unbind works once: it clears the target, nulls
 * every bound field and removes each listener, and a second call throws IllegalStateException.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private OrderDetailsActivity target;

    /**
     * These six clickable views are held only so unbind can remove their listeners.
     */
    private View cancelClickView;
    private View changeAddressClickView;
    private View saveAddressClickView;
    private View backClickView;
    private View searchAddressClickView;
    private View copyClickView;

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        // findRequiredView fails when the id is missing from source, and the description string
        // names what was being bound in that failure.
        target.viewParent = Utils.findRequiredView(source, R.id.viewParent, "field 'viewParent'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
        target.imgPay = Utils.findRequiredViewAsType(source, R.id.imgPay, "field 'imgPay'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // btnCancel is both a field and a click target, so it is looked up once, cast to TextView
        // for the field and kept for the listener.
        View btnCancel = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(btnCancel, R.id.btnCancel, "field 'btnCancel'", TextView.class);
        this.cancelClickView = btnCancel;
        // Clicks pass through DebouncingOnClickListener, which ignores a click that comes too soon
        // after the previous one, before reaching the shared onViewClicked.
        btnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View btnChangeAddress = Utils.findRequiredView(source, R.id.btnChangeAddress, "field 'btnChangeAddress' and " +
                "method 'onViewClicked'");
        target.btnChangeAddress = Utils.castView(btnChangeAddress, R.id.btnChangeAddress, "field 'btnChangeAddress'",
                TextView.class);
        this.changeAddressClickView = btnChangeAddress;
        btnChangeAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btnTrack is bound only as a field; no click listener is set on it.
        target.btnTrack = Utils.findRequiredViewAsType(source, R.id.btnTrack, "field 'btnTrack'", TextView.class);
        target.imgInfo = Utils.findRequiredViewAsType(source, R.id.imgInfo, "field 'imgInfo'", ImageView.class);
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
        target.llShipped = Utils.findRequiredViewAsType(source, R.id.llShipped, "field 'llShipped'", LinearLayout.class);
        target.llChangeAddress = Utils.findRequiredViewAsType(source, R.id.llChangeAddress, "field 'llChangeAddress'", LinearLayout.class);
        View btnSaveAddress = Utils.findRequiredView(source, R.id.btnSaveAddress, "field 'btnSaveAddress' and " +
                "method 'onViewClicked'");
        target.btnSaveAddress = Utils.castView(btnSaveAddress, R.id.btnSaveAddress, "field 'btnSaveAddress'",
                TextView.class);
        this.saveAddressClickView = btnSaveAddress;
        btnSaveAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.tvChangeAddress = Utils.findRequiredViewAsType(source, R.id.tvChangeAddress, "field 'tvChangeAddress'", TextView.class);
        target.etZipCode = Utils.findRequiredViewAsType(source, R.id.etZipCode, "field 'etZipCode'", EditText.class);
        target.etDoorNum = Utils.findRequiredViewAsType(source, R.id.etDoorNum, "field 'etDoorNum'", EditText.class);
        target.recyclerViewTracking = Utils.findRequiredViewAsType(source, R.id.recyclerViewTracking, "field " +
                "'recyclerViewTracking'", RecyclerView.class);
        target.tvTrackingCompany = Utils.findRequiredViewAsType(source, R.id.tvTrackingCompany, "field " +
                "'tvTrackingCompany'", TextView.class);
        target.tvTrackingCompany1 = Utils.findRequiredViewAsType(source, R.id.tvTrackingCompany1, "field 'tvTrackingCompany1'", TextView.class);
        target.llTrackingExist = Utils.findRequiredViewAsType(source, R.id.llTrackingExist, "field 'llTrackingExist'", LinearLayout.class);
        target.llTrackingNoExist = Utils.findRequiredViewAsType(source, R.id.llTrackingNoExist, "field 'llTrackingNoExist'", LinearLayout.class);

        // llCancelAddress, txtLanguage and llCopy are click targets with no matching field, so
        // they are held just for their listeners.
        View llCancelAddress = Utils.findRequiredView(source, R.id.llCancelAddress, "method 'onViewClicked'");
        this.backClickView = llCancelAddress;
        llCancelAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Its clicks reach the onViewClicked branch that opens the address picker.
        View txtLanguage = Utils.findRequiredView(source, R.id.txtLanguage, "method 'onViewClicked'");
        this.searchAddressClickView = txtLanguage;
        txtLanguage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View llCopy = Utils.findRequiredView(source, R.id.llCopy, "method 'onViewClicked'");
        this.copyClickView = llCopy;
        llCopy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing it, so the nulling below still reaches the
        // activity while this object already counts as unbound.
        OrderDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls each field the constructor assigned; a view used after this point is null in the
        // activity.
        target.viewParent = null;
        target.tvTitle = null;
        target.tvOrderNumber = null;
        target.imgPay = null;
        target.tvTime = null;
        target.tvState = null;
        target.tvAddress = null;
        target.tvNum = null;
        target.tvPrice = null;
        target.recyclerView = null;
        target.btnCancel = null;
        target.btnChangeAddress = null;
        target.btnTrack = null;
        target.imgInfo = null;
        target.llOrder = null;
        target.llShipped = null;
        target.llChangeAddress = null;
        target.btnSaveAddress = null;
        target.etName = null;
        target.etPhone = null;
        target.tvChangeAddress = null;
        target.etZipCode = null;
        target.etDoorNum = null;
        target.recyclerViewTracking = null;
        target.tvTrackingCompany = null;
        target.tvTrackingCompany1 = null;
        target.llTrackingExist = null;
        target.llTrackingNoExist = null;

        // Removing each listener drops the reference to the activity that the listener captured;
        // all six views were assigned in the constructor, so none is null here on the first call.
        this.cancelClickView.setOnClickListener(null);
        this.cancelClickView = null;
        this.changeAddressClickView.setOnClickListener(null);
        this.changeAddressClickView = null;
        this.saveAddressClickView.setOnClickListener(null);
        this.saveAddressClickView = null;
        this.backClickView.setOnClickListener(null);
        this.backClickView = null;
        this.searchAddressClickView.setOnClickListener(null);
        this.searchAddressClickView = null;
        this.copyClickView.setOnClickListener(null);
        this.copyClickView = null;
    }
}
