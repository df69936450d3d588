/*
 * Shows a rounded background image plus four banner images at fixed heights, and turns a tap on
 * any of the four into navigation. The constructor inflates the layout, binds the views and sets
 * their heights. setData stores the page code and a copy of the banner list, then loads each image
 * chosen by the banner's type string. onViewClicked later finds the banner for the tapped view by
 * the same type string in that stored list, so taps do nothing until setData has supplied matching
 * banners.
 */
package com.teltator.pokimall.ui.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Priority;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.home.BannerModel;
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.ui.activity.SaleRecommendActivity;
import com.teltator.pokimall.ui.activity.SaleSpecialActivity;
import com.teltator.pokimall.ui.activity.SaleSpikeActivity;
import com.teltator.pokimall.ui.activity.SaleTopActivity;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片
 * 上面一张图
 * 下面左边一张图
 * 下面右边两张图
 */
public class ImageViewT1L1R2 extends FrameLayout {
    /**
     * Frame whose height adjustHeights sets from the scaled value 218.
     */
    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img13)
    ImageView img13;
    @BindView(R.id.img14)
    ImageView img14;
    /**
     * Handle returned by ButterKnife.bind in initView.
     */
    Unbinder unbinder;
    /**
     * Page code passed on to the sale screens; "BM" is used until setData supplies one.
     */
    private String pageCode = "BM";

    /**
     * Banners from the last setData, kept so onViewClicked can find the one behind a tapped image.
     */
    private List<BannerModel> banners = new ArrayList<>();

    public ImageViewT1L1R2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Returns the first banner whose type equals the given string, or null when none matches; for
     * example findBannerByType("13") yields the banner whose image went into img13.
     */
    private BannerModel findBannerByType(String type) {
        for (BannerModel item : banners)
            if (item.getType().equals(type))
                return item;
        return null;
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the layout and returns this view, so the
        // binding below fills this object's own fields.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_home_image_t1l1r2, this);
        unbinder = ButterKnife.bind(rootView);

        // Heights are set only after binding, because the bound fields are null before it.
        adjustHeights();
    }

    private void adjustHeights() {
        ViewGroup.LayoutParams topParams = flBg.getLayoutParams();
        topParams.height = DeviceUtils.scalePx(218);

        ViewGroup.LayoutParams middleParams = img3.getLayoutParams();
        middleParams.height = DeviceUtils.scalePx(26);
        ViewGroup.LayoutParams middleParams2 = img4.getLayoutParams();
        middleParams2.height = DeviceUtils.scalePx(176);

        ViewGroup.LayoutParams bottomParams = img13.getLayoutParams();
        bottomParams.height = DeviceUtils.scalePx(84);
        ViewGroup.LayoutParams bottomParams2 = img14.getLayoutParams();
        bottomParams2.height = DeviceUtils.scalePx(84);
    }

    /**
     * The list is copied into the field rather than kept, so later changes to the caller's list do
     * not change which banner a tap finds; a null list leaves no tappable banners, though the
     * background is still loaded.
     */
    public void setData(String pageCode, String bgImgUrl, List<BannerModel> banners) {
        this.pageCode = pageCode;
        this.banners.clear();
        if (banners != null)
            this.banners.addAll(banners);
        ImageLoader.loadCenterCropRoundedUrl(imgBg, bgImgUrl, 7);
        // After a null list the four banner images keep whatever they showed before.
        if (banners == null)
            return;
        // Each banner type loads into its own image view; types other than 3, 4, 13 and 14 are
        // ignored, and if two banners share a type the later one's image is loaded last.
        for (BannerModel item : banners) {
            String type = item.getType();
            switch (type) {
                case "3":
                    ImageLoader.loadCornerUrlWithPriority(img3, item.getImage(), 4, Priority.IMMEDIATE);
                    break;
                case "4":
                    ImageLoader.loadCircleRoundedUrlWithPriority(img4, item.getImage(), 6, Priority.IMMEDIATE);
                    break;
                case "13":
                    ImageLoader.loadCenterCropRoundedUrlWithPriority(img13, item.getImage(), 7, Priority.IMMEDIATE);
                    break;
                case "14":
                    ImageLoader.loadCenterCropRoundedUrlWithPriority(img14, item.getImage(), 7, Priority.IMMEDIATE);
                    break;
            }
        }
    }

    /**
     * A tap resolves the banner for the tapped view, then picks a target screen from the banner's
     * addway code, passing addid as the target id.
     */
    @OnClick({R.id.img3, R.id.img4, R.id.img13, R.id.img14})
    public void onViewClicked(View view) {
        BannerModel item = null;
        switch (view.getId()) {
            case R.id.img3:
                item = findBannerByType("3");
                break;
            case R.id.img4:
                item = findBannerByType("4");
                break;
            case R.id.img13:
                item = findBannerByType("13");
                break;
            case R.id.img14:
                item = findBannerByType("14");
                break;
        }
        // Nothing happens when no banner of that type arrived in setData or when it has no addway.
        if (item == null)
            return;
        String addWay = item.getAddway();
        int id = item.getAddid();
        if (addWay == null)
            return;

        // The two product list codes differ only in the last argument, 1 or 2; an addway matching
        // none of the codes below is ignored.
        if (addWay.equals("FLLB")) {
            ProductListActivity.start(getContext(), id, item.getAddTitle(), 1);
        } else if (addWay.equals("PPLB")) {
            ProductListActivity.start(getContext(), id, item.getAddTitle(), 2);
        } else if (addWay.equals("PTCP")) {
            ProductActivity.start(getContext(), id);
        } else if (addWay.equals("XSB")) {
            SaleTopActivity.launch(getContext(), pageCode, id);
        } else if (addWay.equals("MSB")) {
            SaleSpikeActivity.start(getContext(), pageCode, id);
        } else if (addWay.equals("TXB")) {
            SaleSpecialActivity.start(getContext(), pageCode, id);
        } else if (addWay.equals("XRZX")) {
            SaleSpecialActivity.start(getContext(), pageCode, id);
        } else if (addWay.equals("XPTJ")) {
            SaleRecommendActivity.start(getContext(), pageCode);
        }
    }
}
