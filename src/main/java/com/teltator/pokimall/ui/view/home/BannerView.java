/*
 * Home-page header that shows BannerModel pages in a ConvenientBanner and opens a screen when a
 * page is tapped. The constructor inflates view_home_banner into this FrameLayout, binds
 * bannerView through ButterKnife, and sets its height, indicator and click listener. setData later
 * supplies the pages and typeCode. onBannerClick maps a page's addway code to an activity and
 * passes its addid, plus the stored typeCode for the sale screens.
 */
package com.teltator.pokimall.ui.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.home.BannerModel;
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.ui.activity.SaleRecommendActivity;
import com.teltator.pokimall.ui.activity.SaleSpecialActivity;
import com.teltator.pokimall.ui.activity.SaleSpikeActivity;
import com.teltator.pokimall.ui.activity.SaleTopActivity;
import com.teltator.pokimall.ui.adapter.BannerHolderCreator;
import com.teltator.pokimall.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Header banner: ConvenientBanner
 */
public class BannerView extends FrameLayout {
    Unbinder unbinder;
    @BindView(R.id.bannerView)
    ConvenientBanner<BannerModel> bannerView;
    private List<BannerModel> models = new ArrayList<>();
    /**
     * Passed to the sale activities on click. It stays "BM" until setData replaces it.
     */
    private String typeCode = "BM";

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    private void bindViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_home_banner, this);
        unbinder = ButterKnife.bind(view);
        setupBanner();
    }

    private void setupBanner() {
        bannerView.getLayoutParams().height = DeviceUtils.scalePx(200);
        bannerView.setPageIndicator(new int[]{R.drawable.indicate_bg, R.drawable.indicate_focused_bg});
        bannerView.setOnItemClickListener(index -> onBannerClick(index));
    }

    private void onBannerClick(int index) {
        // The index from the banner is checked against models, so a tap before setData, or past
        // the list, does nothing.
        if (models.size() > index) {
            BannerModel model = models.get(index);
            if (model == null) {
                return;
            }

            String type = model.getAddway();
            int id = model.getAddid();

            if (type == null) {
                return;
            }

            // FLLB and PPLB both open ProductListActivity and differ only in the last argument, 1
            // or 2. TXB and XRZX open the same SaleSpecialActivity. Any other code falls through
            // with no action.
            if (type.equals("FLLB")) {
                ProductListActivity.start(getContext(), id, model.getAddTitle(), 1);
            } else if (type.equals("PPLB")) {
                ProductListActivity.start(getContext(), id, model.getAddTitle(), 2);
                // product detail
            } else if (type.equals("PTCP")) {
                ProductActivity.start(getContext(), id);
            } else if (type.equals("XSB")) {
                SaleTopActivity.launch(getContext(), typeCode, id);
            } else if (type.equals("MSB")) {
                SaleSpikeActivity.start(getContext(), typeCode, id);
            } else if (type.equals("TXB")) {
                SaleSpecialActivity.start(getContext(), typeCode, id);
            } else if (type.equals("XRZX")) {
                SaleSpecialActivity.start(getContext(), typeCode, id);
            } else if (type.equals("XPTJ")) {
                SaleRecommendActivity.start(getContext(), typeCode);
            }
        }
    }


    public void setData(String typeCode, List<BannerModel> bannerList) {
        this.typeCode = typeCode;
        // A null or empty list hides the banner and returns before models is touched, so the
        // earlier pages stay in models.
        if (bannerList == null || bannerList.size() <= 0) {
            bannerView.setVisibility(GONE);
            return;
        } else {
            bannerView.setVisibility(VISIBLE);
        }
        models.clear();
        models.addAll(bannerList);
        if (bannerView != null) {
            bannerView.setPages(new BannerHolderCreator(14), models);
            // A single page neither loops nor turns. More than one page loops and turns every 3000
            // ms.
            if (models.size() <= 1) {
                bannerView.setCanLoop(false);
            } else {
                bannerView.setCanLoop(true);
                //Starts turning
                bannerView.startTurning(3000);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();

        // Auto-turning started in setData is stopped here and nowhere else in this class.
        if (bannerView != null && bannerView.isTurning()) {
            bannerView.stopTurning();
        }
    }
}
