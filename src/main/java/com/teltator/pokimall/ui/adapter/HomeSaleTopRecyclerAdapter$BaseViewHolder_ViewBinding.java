/*
 * Connects the sale row holder to its layout. The constructor fills the holder's three frames,
 * three images, three price texts, name text and divider by id. It then sets a debounced click
 * listener on five views: the row parent, the more area and the three product slots. All five call
 * the one onViewClicked method, which tells them apart by view id. unbind clears the holder's
 * fields and removes the five listeners, and it throws if it is called twice.
 */
package com.teltator.pokimall.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class HomeSaleTopRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private HomeSaleTopRecyclerAdapter.BaseViewHolder target;

    /**
     * These five references exist only so unbind can remove the click listeners; the holder has no
     * fields for these views.
     */
    private View itemParentView;
    private View saleClickView;
    private View tradeClickView1;
    private View tradeClickView2;
    private View tradeClickView3;

    public HomeSaleTopRecyclerAdapter$BaseViewHolder_ViewBinding(final HomeSaleTopRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or the view is not of the given class, so the
        // layout must contain all of these views.
        target.itemFl1 = Utils.findRequiredViewAsType(source, R.id.item_fl_1, "field 'itemFl1'", FrameLayout.class);
        target.itemFl2 = Utils.findRequiredViewAsType(source, R.id.item_fl_2, "field 'itemFl2'", FrameLayout.class);
        target.itemFl3 = Utils.findRequiredViewAsType(source, R.id.item_fl_3, "field 'itemFl3'", FrameLayout.class);
        target.itemImg1 = Utils.findRequiredViewAsType(source, R.id.item_img_1, "field 'itemImg1'", ImageView.class);
        target.itemImg2 = Utils.findRequiredViewAsType(source, R.id.item_img_2, "field 'itemImg2'", ImageView.class);
        target.itemImg3 = Utils.findRequiredViewAsType(source, R.id.item_img_3, "field 'itemImg3'", ImageView.class);
        target.itemTvPrice1 = Utils.findRequiredViewAsType(source, R.id.item_tv_price_1, "field 'itemTvPrice1'", TextView.class);
        target.itemTvPrice2 = Utils.findRequiredViewAsType(source, R.id.item_tv_price_2, "field 'itemTvPrice2'", TextView.class);
        target.itemTvPrice3 = Utils.findRequiredViewAsType(source, R.id.item_tv_price_3, "field 'itemTvPrice3'", TextView.class);
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
        target.itemLine = Utils.findRequiredView(source, R.id.item_line, "field 'itemLine'");
        // The same local variable is reused for each clickable view. Every listener passes the
        // clicked view to onViewClicked, whose switch on the view id picks the action.
        view = Utils.findRequiredView(source, R.id.item_parent, "method 'onViewClicked'");
        itemParentView = view;
        // DebouncingOnClickListener drops clicks that come too quickly after another, so a rapid
        // double tap does not fire the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sale_cl_more, "method 'onViewClicked'");
        saleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sale_fl_1, "method 'onViewClicked'");
        tradeClickView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sale_fl_2, "method 'onViewClicked'");
        tradeClickView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sale_fl_3, "method 'onViewClicked'");
        tradeClickView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeSaleTopRecyclerAdapter.BaseViewHolder target = this.target;
        // Bindings are single-use: a second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemFl1 = null;
        target.itemFl2 = null;
        target.itemFl3 = null;
        target.itemImg1 = null;
        target.itemImg2 = null;
        target.itemImg3 = null;
        target.itemTvPrice1 = null;
        target.itemTvPrice2 = null;
        target.itemTvPrice3 = null;
        target.itemTvName = null;
        target.itemLine = null;

        // Removing the listeners means the views no longer hold references back to the holder.
        itemParentView.setOnClickListener(null);
        itemParentView = null;
        saleClickView.setOnClickListener(null);
        saleClickView = null;
        tradeClickView1.setOnClickListener(null);
        tradeClickView1 = null;
        tradeClickView2.setOnClickListener(null);
        tradeClickView2 = null;
        tradeClickView3.setOnClickListener(null);
        tradeClickView3 = null;
    }
}
