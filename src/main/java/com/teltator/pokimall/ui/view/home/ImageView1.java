/*
 * Shows one home banner image whose height and top margin the caller sets, and opens a screen when
 * the image is tapped. setBanner stores bannerType and the model, resizes the image and loads its
 * URL; the click handler then routes on the stored model's add-way code. The constructor must bind
 * img before setBanner touches its layout params.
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

public class ImageView1 extends FrameLayout {
    @BindView(R.id.img)
    ImageView img;
    Unbinder unbinder;

    private int height;
    private int topMargin = 0;
    private BannerModel bannerModel;
    private String bannerType = "BM"; // 默认值

    public ImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView (Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_image_1_view, this);
        // inflate attaches the layout to this and returns it, so ButterKnife binds ImageView1
        // through ImageView1_ViewBinding, which also wires the click listener.
        unbinder = ButterKnife.bind(view);
    }

    public void setBanner(String bannerType, int height, int topMargin, BannerModel bannerModel) {
        this.bannerType = bannerType;
        this.height = height;
        this.topMargin = topMargin;
        // Height goes through DeviceUtils.scalePx and top margin through DeviceUtils.dpToPx; the
        // cast requires img's params to be FrameLayout.LayoutParams.
        img.getLayoutParams().height = DeviceUtils.scalePx(this.height);
        ((LayoutParams)img.getLayoutParams()).topMargin = DeviceUtils.dpToPx(this.topMargin);

        // Layout is applied before the null check, so a null model still resizes the image but
        // loads nothing and makes later clicks no-ops.
        this.bannerModel = bannerModel;
        if (bannerModel == null)
            return;
        ImageLoader.loadUrl(img, bannerModel.getImage());
    }

    @OnClick(R.id.img)
    public void onViewClicked(View view) {
        if (bannerModel == null) {
            return;
        }
        String addway = bannerModel.getAddway();
        int id = bannerModel.getAddid();
        if (addway == null) {
            return;
        }
        // Only addid is used here: FLLB and PPLB open the product list with last argument 1 or 2,
        // TXB and XRZX both open SaleSpecialActivity, XPTJ passes only bannerType, and an unknown
        // code does nothing.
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
