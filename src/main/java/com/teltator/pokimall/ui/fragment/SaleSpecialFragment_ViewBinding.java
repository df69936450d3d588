/*
 * Binds SaleSpecialFragment's annotated fields and its back-to-top click to views in the inflated
 * layout, in the form ButterKnife.bind uses. The constructor looks up each view by id and fails if
 * one is missing or has the wrong type. It keeps the clicked view so unbind can detach its
 * listener. unbind clears the fragment's view fields and this object's references, and may succeed
 * only once.
 */
package com.teltator.pokimall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;

public class SaleSpecialFragment_ViewBinding implements Unbinder {
    private SaleSpecialFragment target;

    private View backTopView;

    public SaleSpecialFragment_ViewBinding(final SaleSpecialFragment target, View source) {
        this.target = target;

        View view;
        // The quoted string names the field in the error raised when the id is absent or the view
        // has another type.
        target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
        target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'imgBrand'", ImageView.class);
        target.imgRecommend = Utils.findRequiredViewAsType(source, R.id.img_recommend, "field 'imgRecommend'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.brandRecyclerView = Utils.findRequiredViewAsType(source, R.id.brand_recycler_view, "field 'brandRecyclerView'", RecyclerView.class);
        target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'recommendRecyclerView'", RecyclerView.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_top, "method 'onViewClicked'");
        backTopView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        final SaleSpecialFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgAd = null;
        target.imgBrand = null;
        target.imgRecommend = null;
        target.recyclerView = null;
        target.brandRecyclerView = null;
        target.recommendRecyclerView = null;
        target.llBg = null;
        target.scrollView = null;

        // Removing the listener drops the anonymous listener's hold on the fragment.
        backTopView.setOnClickListener(null);
        backTopView = null;
    }
}
