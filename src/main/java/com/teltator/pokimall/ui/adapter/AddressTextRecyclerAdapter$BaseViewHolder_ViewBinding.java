/*
 * Binds the parent layout, country flag and address text of a text-address row holder, and sends
 * debounced taps on the parent layout to onViewClicked. The parent view is looked up once and
 * serves both as the itemParent field and as the click target.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class AddressTextRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private AddressTextRecyclerAdapter.BaseViewHolder target;

    private View clickView;

    public AddressTextRecyclerAdapter$BaseViewHolder_ViewBinding(final AddressTextRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        // castView checks the view already fetched against LinearLayout, so the field and the
        // listener come from one lookup. If the type is wrong, it throws with the field name in
        // the message.
        clickView = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
        target.itemParent = Utils.castView(clickView, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.itemImgCountry = Utils.findRequiredViewAsType(source, R.id.item_img_country, "field 'itemImgCountry'", ImageView.class);
        target.itemTvAddress = Utils.findRequiredViewAsType(source, R.id.item_tv_address, "field 'itemTvAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        AddressTextRecyclerAdapter.BaseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All three fields are nulled and the listener is removed from the parent view held in
        // clickView. As in the other bindings, a second call throws because target is already
        // null.
        target.itemParent = null;
        target.itemImgCountry = null;
        target.itemTvAddress = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
