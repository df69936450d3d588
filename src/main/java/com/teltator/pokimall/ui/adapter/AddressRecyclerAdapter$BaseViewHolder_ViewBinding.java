/*
 * Wires five view fields of an address row holder and two click targets, the whole row and the
 * edit icon. Both targets call the holder's single onViewClicked, which tells them apart by view
 * id. unbind nulls the fields, removes both listeners and throws on a second call.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class AddressRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private AddressRecyclerAdapter.BaseViewHolder target;

    private View clickView;

    private View editView;

    public AddressRecyclerAdapter$BaseViewHolder_ViewBinding(final AddressRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        target.itemTvAddress = Utils.findRequiredViewAsType(source, R.id.item_tv_address, "field 'itemTvAddress'", TextView.class);
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
        target.itemTvPhone = Utils.findRequiredViewAsType(source, R.id.item_tv_phone, "field 'itemTvPhone'", TextView.class);
        target.itemTvDefault = Utils.findRequiredViewAsType(source, R.id.item_tv_default, "field 'itemTvDefault'", TextView.class);
        target.itemImgSelect = Utils.findRequiredViewAsType(source, R.id.item_img_select, "field 'itemImgSelect'", ImageView.class);
        // Each listener passes the tapped view, so the id switch in the holder decides between
        // selecting the row and editing it.
        clickView = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The edit icon is kept in its own field so that unbind can remove its listener as well.
        editView = Utils.findRequiredView(source, R.id.item_img_edit, "method 'onViewClicked'");
        editView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressRecyclerAdapter.BaseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, which makes any later unbind fail with
        // IllegalStateException.
        this.target = null;

        target.itemTvAddress = null;
        target.itemTvName = null;
        target.itemTvPhone = null;
        target.itemTvDefault = null;
        target.itemImgSelect = null;

        clickView.setOnClickListener(null);
        clickView = null;
        editView.setOnClickListener(null);
        editView = null;
    }
}
