/*
 * Binds the address text view of an autocomplete row holder and sends debounced taps on
 * item_parent to the holder's onViewClicked. unbind clears the field and the listener, and throws
 * if it is called twice.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class AddressAutoCompleteRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private AddressAutoCompleteRecyclerAdapter.BaseViewHolder target;

    private View clickView;

    public AddressAutoCompleteRecyclerAdapter$BaseViewHolder_ViewBinding(final AddressAutoCompleteRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        // A missing or wrongly typed view makes the constructor throw, with the field name in the
        // message.
        target.itemTvAddress = Utils.findRequiredViewAsType(source, R.id.item_tv_address, "field 'itemTvAddress'", TextView.class);
        clickView = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressAutoCompleteRecyclerAdapter.BaseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTvAddress = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
