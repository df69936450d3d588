/*
 * Wires the login fragment's annotated fields and handlers to its layout. The constructor looks up
 * each required view by id, casts it to the field's type, and attaches listeners that forward to
 * OnCheckedChanged or onViewClicked. Every view that gets a listener is also kept in a field here,
 * so unbind can detach it later. unbind nulls the fragment's view fields, clears each listener it
 * set, and may run only once.
 */
package com.teltator.pokimall.ui.fragment.main.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.ClearEditText;

public class MineLoginFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    private MineLoginFragment target;

    private View viewCbRemember;
    private View viewBtnForget;
    private View viewBtnLanguage;
    private View viewBtnLogin;
    private View viewTvPrivacy;
    private View viewTvTreaty;

    public MineLoginFragment_ViewBinding(final MineLoginFragment target, View source) {
        this.target = target;

        View view;
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so dropping any of these ids from the layout breaks binding when the view is created.
        view = Utils.findRequiredView(source, R.id.cb_remember, "field 'cbRemember' and method 'OnCheckedChanged'");
        target.cbRemember = Utils.castView(view, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
        viewCbRemember = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.OnCheckedChanged(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forget, "field 'btnForget' and method 'onViewClicked'");
        target.btnForget = Utils.castView(view, R.id.btn_forget, "field 'btnForget'", TextView.class);
        viewBtnForget = view;
        // The debouncing listener suppresses a click that follows another in quick succession, so
        // a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgCountry = Utils.findRequiredViewAsType(source, R.id.img_country, "field 'imgCountry'", ImageView.class);
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
        // btn_language has no field on the fragment, so only the view that carries the listener is
        // kept; the same holds for the login, privacy and treaty views below.
        view = Utils.findRequiredView(source, R.id.btn_language, "method 'onViewClicked'");
        viewBtnLanguage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
        viewTvPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_treaty, "method 'onViewClicked'");
        viewTvTreaty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineLoginFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled first, then each listener is removed, so the
        // destroyed views and the fragment no longer point at each other.
        target.etEmail = null;
        target.etPassword = null;
        target.cbRemember = null;
        target.btnForget = null;
        target.imgCountry = null;
        target.tvLanguage = null;

        ((CompoundButton) viewCbRemember).setOnCheckedChangeListener(null);
        viewCbRemember = null;
        viewBtnForget.setOnClickListener(null);
        viewBtnForget = null;
        viewBtnLanguage.setOnClickListener(null);
        viewBtnLanguage = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewTvPrivacy.setOnClickListener(null);
        viewTvPrivacy = null;
        viewTvTreaty.setOnClickListener(null);
        viewTvTreaty = null;
    }
}
