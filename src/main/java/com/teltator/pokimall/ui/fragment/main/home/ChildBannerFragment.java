/*
 * Hosts the home page banner strip: it inflates a layout holding a BannerView and an IconView,
 * binds them through ButterKnife in onCreateView, and lets a parent push a trade type with its
 * image and icon lists through setBannerData. The binding made in onCreateView is released in
 * onDestroyView, so the view fields are set only between those two calls.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.home.BannerModel;
import com.teltator.pokimall.bean.response.home.HomeBannerSortModel;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.home.BannerView;
import com.teltator.pokimall.ui.view.home.IconView;

import java.util.List;

public class ChildBannerFragment extends BaseFragment {

    @BindView(R.id.banner_view)
    BannerView bannerView;

    @BindView(R.id.iconView)
    IconView iconView;

    Unbinder unbinder;

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();

    }

    /**
     * Forwards the same trade type to both views; the bound fields are only non-null between
     * onCreateView and onDestroyView, so a call outside that window has no views to update.
     */
    public void setBannerData(String tradeType, List<BannerModel> topImageList, List<HomeBannerSortModel> iconList) {
        bannerView.setData(tradeType, topImageList);
        iconView.setIconData(tradeType, iconList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_banner, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

}
