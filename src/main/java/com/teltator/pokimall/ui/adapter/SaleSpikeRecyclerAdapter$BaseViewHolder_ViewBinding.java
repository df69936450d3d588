/*
 * Binds a SaleSpikeRecyclerAdapter row holder's fields, including the progress bar and its
 * percentage label, to the views of its item layout. Clicks on the add-to-cart button and on the
 * row parent are forwarded to the holder's onViewClicked. The holder's constructor triggers this
 * through ButterKnife.bind, so the fields exist before the first bindData. unbind nulls them and
 * detaches both listeners, after which this instance cannot be used again.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class SaleSpikeRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    private SaleSpikeRecyclerAdapter.BaseViewHolder target;

    /**
     * Reference to the button view, kept only so that its listener can be removed in unbind.
     */
    private View btnAddCartView;

    /**
     * item_parent is looked up only to receive clicks; the holder has no field for it, so this is
     * the only stored reference.
     */
    private View itemParentView;

    public SaleSpikeRecyclerAdapter$BaseViewHolder_ViewBinding(final SaleSpikeRecyclerAdapter.BaseViewHolder target,
            View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class throws at bind time, with the quoted field
        // name in the message, rather than failing later in bindData.
        target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
        target.itemImgOnSale = Utils.findRequiredViewAsType(source, R.id.item_img_on_sale, "field 'itemImgOnSale'", ImageView.class);
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
        target.itemTvPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_price, "field 'itemTvPrice'", TextView.class);
        target.itemTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_original_price, "field 'itemTvOriginalPrice'", TextView.class);
        // One lookup serves both the field and the listener, so the button is found once and then
        // cast, and the cast checks the ImageView type.
        view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
        target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", ImageView.class);
        btnAddCartView = view;
        // Debounced, so repeated taps in quick succession call onViewClicked once; the holder
        // tells the two targets apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.itemImgSale = Utils.findRequiredViewAsType(source, R.id.item_img_sale, "field 'itemImgSale'", ImageView.class);
        target.itemTvSaleNum = Utils.findRequiredViewAsType(source, R.id.item_tv_sale_num, "field 'itemTvSaleNum'", TextView.class);
        // The progress bar and its label are filled here together with the other fields, so
        // bindData can set the sold percentage on both.
        target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.item_progress_bar, "field 'itemProgressBar'", ProgressBar.class);
        target.itemTvProgress = Utils.findRequiredViewAsType(source, R.id.item_tv_progress, "field 'itemTvProgress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
        itemParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws IllegalStateException.
        SaleSpikeRecyclerAdapter.BaseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemImg = null;
        target.itemImgOnSale = null;
        target.itemTvName = null;
        target.itemTvPrice = null;
        target.itemTvOriginalPrice = null;
        target.btnAddCart = null;
        target.itemImgSale = null;
        target.itemTvSaleNum = null;
        target.itemProgressBar = null;
        target.itemTvProgress = null;

        // Removing the listeners drops the last link from the views back to the holder through the
        // anonymous classes.
        btnAddCartView.setOnClickListener(null);
        btnAddCartView = null;
        itemParentView.setOnClickListener(null);
        itemParentView = null;
    }
}
