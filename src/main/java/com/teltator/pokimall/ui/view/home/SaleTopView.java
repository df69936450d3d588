/*
 * Shows a header banner image above a vertical list of sale sections, and routes taps on the
 * header, on a section or on a product in a section to product or sale screens. Construction
 * inflates and binds the layout, sizes the header and builds the list with an adapter over this
 * view's own list of sale data. setData restyles the list border, refills that list and the banner
 * list, and loads the header image from the banner of type 10. The click handlers read the same
 * lists, so they act only on what the last setData supplied.
 */
package com.teltator.pokimall.ui.view.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.home.BannerModel;
import com.teltator.pokimall.bean.response.home.SaleTopData;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.ui.activity.SaleRecommendActivity;
import com.teltator.pokimall.ui.activity.SaleSpecialActivity;
import com.teltator.pokimall.ui.activity.SaleSpikeActivity;
import com.teltator.pokimall.ui.activity.SaleTopActivity;
import com.teltator.pokimall.ui.adapter.HomeSaleTopRecyclerAdapter;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SaleTopView extends FrameLayout {
    @BindView(R.id.img10)
    ImageView img10;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Handle returned by ButterKnife.bind in initView.
     */
    Unbinder unbinder;
    /**
     * Built once in setupRecyclerView over saleTopList; setData refreshes it through that list.
     */
    private HomeSaleTopRecyclerAdapter adapter;
    /**
     * Page code handed to the sale screens; stays "BM" until setData sets one.
     */
    private String pageCode = "BM";

    private List<BannerModel> banners = new ArrayList<>();
    /**
     * Refilled in place by setData and never replaced; the click handlers index into it with the
     * positions the adapter reports.
     */
    private List<SaleTopData> saleTopList = new ArrayList<>();

    public SaleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * First banner with the given type, or null; onViewClicked uses it with type 10.
     */
    private BannerModel findBannerByType(String type) {
        for (BannerModel item : banners)
            if (item.getType().equals(type))
                return item;
        return null;
    }

    private void initView(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_home_sale_top, this);
        unbinder = ButterKnife.bind(rootView);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        ViewGroup.LayoutParams imgParams = img10.getLayoutParams();
        // Header height comes from the scaled value 56, and the list's top margin below starts
        // from the same figure.
        imgParams.height = DeviceUtils.scalePx(28 * 2);

        // The list starts slightly above the bottom edge of the header image
        FrameLayout.LayoutParams recyclerParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        recyclerParams.topMargin = DeviceUtils.scalePx(28 * 2) - DeviceUtils.dpToPx(2 * 2);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeSaleTopRecyclerAdapter(getContext(), saleTopList);
        adapter.setOnSaleTopClickListener(new HomeSaleTopRecyclerAdapter.OnSaleTopClickListener() {
            @Override
            public void onTradeClick(int pos, int subPos) {
                // A product tap is ignored unless both positions are in range and the section and
                // product are non-null; for example pos 1 with a two-section list but subPos 3
                // with three products does nothing.
                if (saleTopList.size() > pos) {
                    SaleTopData info = saleTopList.get(pos);
                    if (info != null && info.getTradeInfoList() != null && info.getTradeInfoList().size() > subPos) {
                        ProductModel item = info.getTradeInfoList().get(subPos);
                        if (item != null)
                            ProductActivity.start(getContext(), item.getId());
                    }
                }
            }

            @Override
            public void onSaleClick(int pos) {
                // A section with a sale opens that sale's top list; when the position is out of
                // range or the sale is missing, the screen opens with id -1.
                if (saleTopList.size() > pos && saleTopList.get(pos) != null && saleTopList.get(pos).getSale() != null)
                    SaleTopActivity.launch(getContext(), pageCode, saleTopList.get(pos).getSale().getSaleid());
                else
                    SaleTopActivity.launch(getContext(), pageCode, -1);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setData(String lineColor, String pageCode, List<BannerModel> newBanners, List<SaleTopData> saleTops) {
        // A null or empty color leaves the border as is; a color parseColor rejects, or a
        // background that is not a GradientDrawable, is caught and logged, and then the adapter's
        // line color is not set either.
        if (lineColor != null && !lineColor.isEmpty()) {
            try {
                ((GradientDrawable) recyclerView.getBackground()).setStroke(DeviceUtils.dpToPx(1), Color.parseColor(lineColor));
                adapter.setLineColor(lineColor);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        this.pageCode = pageCode;
        // The list given to the adapter is cleared and refilled rather than replaced, then the
        // adapter is told to redraw; a null saleTops leaves it empty.
        saleTopList.clear();
        if (saleTops != null)
            saleTopList.addAll(saleTops);
        adapter.notifyDataSetChanged();
        this.banners.clear();
        if (newBanners != null)
            this.banners.addAll(newBanners);

        if (this.banners == null)
            return;
        // Only the banner of type 10 is drawn; other banners are kept but not shown.
        for (BannerModel item : banners) {
            String type = item.getType();
            switch (type) {
                case "10":
                    ImageLoader.loadCenterCropRoundedUrl(img10, item.getImage(), 6);
                    break;
            }
        }
    }

    /**
     * A tap on the header finds the banner of type 10 and picks the target screen from its addway
     * code with addid as the id; a missing banner, a null addway or an unknown code does nothing.
     */
    @OnClick(R.id.img10)
    public void onViewClicked(View view) {
        BannerModel item = null;
        switch (view.getId()) {
            case R.id.img10:
                item = findBannerByType("10");
                break;
        }
        if (item == null)
            return;
        String addWay = item.getAddway();
        int id = item.getAddid();
        if (addWay == null)
            return;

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
