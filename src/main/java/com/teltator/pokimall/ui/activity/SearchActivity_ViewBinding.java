/*
 * Connects SearchActivity's five view fields and its three clickable views (delete, back and
 * close) to a view hierarchy, and routes each click through a DebouncingOnClickListener to
 * target.onViewClicked. unbind clears the fields and detaches the listeners, and it throws if
 * called a second time.
 */
package com.teltator.pokimall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.ClearEditText;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View viewDel;
    private View viewBack;
    private View viewClose;

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.tagHistory = Utils.findRequiredViewAsType(source, R.id.tag_history, "field 'tagHistory'", TagContainerLayout.class);
        // btn_del is both a field and a click target, so one lookup serves both the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
        target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", ImageView.class);
        viewDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        // btn_back and close_btn have no field on the activity. viewBack and viewClose are kept
        // only so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released, so any further unbind call reaches
        // the exception above.
        this.target = null;

        target.etSearch = null;
        target.tagHistory = null;
        target.btnDel = null;
        target.recyclerView = null;
        target.llHistory = null;

        // The listeners capture target, so removing them keeps the views from holding on to the
        // activity.
        viewDel.setOnClickListener(null);
        viewDel = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
