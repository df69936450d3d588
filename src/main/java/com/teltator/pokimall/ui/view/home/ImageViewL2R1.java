/*
 * Shows three home banner images, typed 9, 17 and 18, with fixed scaled heights of 187, 84 and 95,
 * and opens a screen when one is tapped. setBanners replaces the stored model list and loads each
 * image by type; onViewClicked maps the tapped view id to a type, finds the first matching stored
 * model and routes on its add-way code. The constructor binds all three images before
 * setImageHeights uses them.
 */
package com.teltator.pokimall.ui.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

public class ImageViewL2R1 extends FrameLayout {
    @BindView(R.id.img9)
    ImageView img9;
    @BindView(R.id.img17)
    ImageView img17;
    @BindView(R.id.img18)
    ImageView img18;
    Unbinder unbinder;

    private String bannerType = "BM"; // 默认值
    private List<BannerModel> bannerModels = new ArrayList<>();

    public ImageViewL2R1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView (Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_image_l2r1_view, this);
        // Binding must precede setImageHeights, which dereferences the three bound fields.
        unbinder = ButterKnife.bind(view);
        setImageHeights();
    }

    private void setImageHeights() {
        img17.getLayoutParams().height = DeviceUtils.scalePx(84);
        img18.getLayoutParams().height = DeviceUtils.scalePx(95);
        img9.getLayoutParams().height = DeviceUtils.scalePx(187);
    }

    /**
     * The list is copied into bannerModels so later clicks resolve against it.
     */
    public void setBanners(String bannerType, List<BannerModel> list) {
        this.bannerType = bannerType;
        bannerModels.clear();
        bannerModels.addAll(list);
        if (bannerModels == null) {
            return;
        }

        // Image 9 gets a center-crop rounded load with 6, images 17 and 18 a circle-rounded load
        // with 7; a model whose type is null makes the switch throw NullPointerException, and
        // other types are skipped.
        for (BannerModel model : bannerModels) {
            String type = model.getType();
            switch (type) {
                case "9":
                    ImageLoader.loadCenterCropRoundedUrlWithPriority(img9, model.getImage(), 6, Priority.IMMEDIATE);
                    break;
                case "17":
                    ImageLoader.loadCircleRoundedUrlWithPriority(img17, model.getImage(), 7, Priority.IMMEDIATE);
                    break;
                case "18":
                    ImageLoader.loadCircleRoundedUrlWithPriority(img18, model.getImage(), 7, Priority.IMMEDIATE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Linear scan returning the first model of the given type, or null; with two type 9 models,
     * setBanners loads both into img9 in order, yet a tap uses the first.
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

    @OnClick({R.id.img17, R.id.img18, R.id.img9})
    public void onViewClicked(View view) {
        BannerModel bannerModel = null;
        // An id outside these three cases leaves bannerModel null, so the click ends at the null
        // check.
        switch (view.getId()) {
            case R.id.img17:
                bannerModel = findBannerByType("17");
                break;
            case R.id.img18:
                bannerModel = findBannerByType("18");
                break;
            case R.id.img9:
                bannerModel = findBannerByType("9");
                break;
        }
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
