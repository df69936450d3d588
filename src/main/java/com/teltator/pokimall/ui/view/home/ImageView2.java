/*
 * Shows two home banners, slots 5 and 6, each with a fixed scaled height, and opens a screen when
 * one is tapped. setBanners copies the list and loads each image by its type; onViewClicked looks
 * up the tapped slot's model by type in that copy and routes on its add-way code. Both images must
 * be bound by the constructor before setImageHeights runs.
 */
package com.teltator.pokimall.ui.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class ImageView2 extends LinearLayout {
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img6)
    ImageView img6;
    Unbinder unbinder;

    private String bannerType = "BM"; // 默认值
    private List<BannerModel> bannerModels = new ArrayList<>();

    public ImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView (Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_image_2_view, this);
        // Binding comes first because setImageHeights dereferences img5 and img6.
        unbinder = ButterKnife.bind(view);
        setImageHeights();
    }

    private void setImageHeights() {
        img5.getLayoutParams().height = DeviceUtils.scalePx(84);
        img6.getLayoutParams().height = DeviceUtils.scalePx(84);
    }

    public void setBanners(String bannerType, List<BannerModel> list) {
        // bannerType is updated even when list is null, so later clicks use the new value against
        // the old models.
        this.bannerType = bannerType;
        // Copied so clicks resolve against the latest list; a null list is ignored and every model
        // needs a non-null type for the switch.
        if (list == null) {
            return;
        }
        bannerModels.clear();
        bannerModels.addAll(list);

        // If two models share a type, both load into the same view in order, so the later one's
        // image is requested last; types other than 5 and 6 are skipped.
        for (BannerModel model : list) {
            String type = model.getType();
            switch (type) {
                case "5":
                    ImageLoader.loadCenterCropRoundedUrlWithPriority(img5, model.getImage(), 4, Priority.IMMEDIATE);
                    break;
                case "6":
                    ImageLoader.loadCenterCropRoundedUrlWithPriority(img6, model.getImage(), 4, Priority.IMMEDIATE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the first model with the given type, or null if none matches; a model with a null
     * type throws before later models are checked.
     */
    private BannerModel findBannerByType(String type) {
        BannerModel result = null;
        for (BannerModel model : bannerModels) {
            if (model.getType().equals(type)) {
                result = model;
                break;
            }
        }
        return result;
    }

    @OnClick({R.id.img5, R.id.img6})
    public void onViewClicked(View view) {
        BannerModel bannerModel = null;
        // Any other id leaves bannerModel null and the click is ignored.
        switch (view.getId()) {
            case R.id.img5:
                bannerModel = findBannerByType("5");
                break;
            case R.id.img6:
                bannerModel = findBannerByType("6");
                break;
        }
        // Example: after setBanners with only a type 5 model, tapping img6 finds nothing and
        // returns here.
        if (bannerModel == null) {
            return;
        }
        String addway = bannerModel.getAddway();
        int id = bannerModel.getAddid();
        if (addway == null) {
            return;
        }
        // FLLB and PPLB pass addid to ProductListActivity with 1 or 2, TXB and XRZX both open
        // SaleSpecialActivity, XPTJ passes only bannerType, and unknown codes do nothing.
        if (addway.equals("FLLB")) {
            ProductListActivity.start(this.getContext(), id, bannerModel.getAddTitle(), 1);
        } else if (addway.equals("PPLB")) {
            ProductListActivity.start(this.getContext(), id, bannerModel.getAddTitle(), 2);
        } else if (addway.equals("PTCP")) {
            ProductActivity.start(this.getContext(), id);
        } else if (addway.equals("XSB")) {
            SaleTopActivity.launch(this.getContext(), bannerType, id);
        } else if (addway.equals("MSB")) {
            SaleSpikeActivity.start(this.getContext(), bannerType, id);
        } else if (addway.equals("TXB")) {
            SaleSpecialActivity.start(this.getContext(), bannerType, id);
        } else if (addway.equals("XRZX")) {
            SaleSpecialActivity.start(this.getContext(), bannerType, id);
        } else if (addway.equals("XPTJ")) {
            SaleRecommendActivity.start(this.getContext(), bannerType);
        }
    }
}
