/*
 * Links a RecommendProductRecyclerAdapter.BaseViewHolder to its card views and forwards taps on
 * the card root to the holder's onViewClicked. The constructor fills the holder's fields from
 * source by ID and keeps the root view, so unbind can detach its listener before clearing the
 * fields. unbind may run only once.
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

public class RecommendProductRecyclerAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second call throws.
     */
    private RecommendProductRecyclerAdapter.BaseViewHolder target;

    private View itemParentView;

    public RecommendProductRecyclerAdapter$BaseViewHolder_ViewBinding(final RecommendProductRecyclerAdapter.BaseViewHolder target, View source) {
        this.target = target;

        View view;
        // The root is both a field and the click source, so it is fetched once, cast to
        // LinearLayout and reused.
        view = Utils.findRequiredView(source, R.id.item_parent, "field 'itemParent' and method 'onViewClicked'");
        target.itemParent = Utils.castView(view, R.id.item_parent, "field 'itemParent'", LinearLayout.class);
        itemParentView = view;
        // Debounced, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A missing ID throws here, when the holder is created.
        target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
        target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
        target.itemTvPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_price, "field 'itemTvPrice'", TextView.class);
        target.itemTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_original_price, "field 'itemTvOriginalPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        RecommendProductRecyclerAdapter.BaseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemParent = null;
        target.itemImg = null;
        target.itemTvName = null;
        target.itemTvPrice = null;
        target.itemTvOriginalPrice = null;

        // Detaching the listener drops the view's reference to the holder.
        itemParentView.setOnClickListener(null);
        itemParentView = null;
    }
}
