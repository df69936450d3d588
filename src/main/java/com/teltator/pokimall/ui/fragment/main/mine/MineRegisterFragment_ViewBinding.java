/*
 * Binds the registration screen's views into a MineRegisterFragment, wires their listeners, and
 * undoes both on unbind. The constructor looks up each view by id in the inflated source and
 * stores it in the fragment's fields. Every click is forwarded to target.onViewClicked, and
 * checkbox changes go to target.OnCheckedChanged. The views that carry listeners are also kept in
 * this object's own fields, so unbind can detach the listeners after it has nulled the fragment's
 * references. unbind may run only once per instance.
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

public class MineRegisterFragment_ViewBinding implements Unbinder {
    private MineRegisterFragment target;

    /**
     * These views are held here so unbind can remove their listeners after it has already nulled
     * the fragment's btnRegister and cbRemember.
     */
    private View btnRegisterView;
    private View cbRememberView;

    // 只绑定了 onViewClicked 的控件
    private View clickViewA;
    private View clickViewB;
    private View clickViewC;


    /**
     * Each lookup throws if the id is missing from source or the view has the wrong type, and the
     * quoted field text appears in that exception's message. A failure partway through leaves the
     * earlier fields already assigned.
     */
    public MineRegisterFragment_ViewBinding(final MineRegisterFragment target, View source) {
        this.target = target;

        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", ClearEditText.class);
        // The register button is fetched once as a plain View, so the same object serves as the
        // typed field and as the click source.
        View view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
        btnRegisterView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.cb_remember, "field 'cbRemember' and method 'OnCheckedChanged'");
        target.cbRemember = Utils.castView(view1, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
        cbRememberView = view1;
        ((CompoundButton) view1).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.OnCheckedChanged(buttonView, isChecked);
            }
        });

        target.imgCountry = Utils.findRequiredViewAsType(source, R.id.img_country, "field 'imgCountry'", ImageView.class);
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);


        View v;
        // These three views are not stored in the fragment, and only their listeners are set.
        // onViewClicked receives the clicked view itself, so it has to tell the five click sources
        // apart by id.
        v = Utils.findRequiredView(source, R.id.btn_exchange_language, "method 'onViewClicked'");
        clickViewA = v;
        clickViewA.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        v = Utils.findRequiredView(source, R.id.tv_register_agreement, "method 'onViewClicked'");
        clickViewB = v;
        clickViewB.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        v = Utils.findRequiredView(source, R.id.tv_register_privacy, "method 'onViewClicked'");
        clickViewC = v;
        clickViewC.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MineRegisterFragment target = this.target;
        // A second unbind fails loudly instead of silently nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.etEmail = null;
        target.etPassword = null;
        target.etConfirmPassword = null;
        target.btnRegister = null;
        target.cbRemember = null;

        target.imgCountry = null;
        target.tvLanguage = null;


        // Removing the listeners drops the views' references to the anonymous classes that capture
        // target.
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;

        ((CompoundButton) cbRememberView).setOnCheckedChangeListener(null);
        cbRememberView = null;

        clickViewA.setOnClickListener(null);
        clickViewA = null;

        clickViewB.setOnClickListener(null);
        clickViewB = null;

        clickViewC.setOnClickListener(null);
        clickViewC = null;
    }
}
