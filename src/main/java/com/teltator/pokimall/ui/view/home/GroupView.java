/*
 * Home-page section built from a HomeGroup: a title image, a larger image and a horizontal list of
 * HomeProduct items. The constructor inflates view_home_group, binds the views, and creates the
 * adapter over the shared products list. setData then stores the group, loads both images from its
 * trade category, decides whether prices show, and refills products. Image taps go to
 * onViewClicked, which maps an addway code to an activity, and product taps go to onProductClick.
 * Both click paths do nothing until setData has stored a non-null group.
 */
package com.teltator.pokimall.ui.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Priority;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.home.HomeGroup;
import com.teltator.pokimall.bean.response.home.HomeProduct;
import com.teltator.pokimall.bean.response.sort.SortModel;
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.ui.activity.SaleRecommendActivity;
import com.teltator.pokimall.ui.activity.SaleSpecialActivity;
import com.teltator.pokimall.ui.activity.SaleSpikeActivity;
import com.teltator.pokimall.ui.activity.SaleTopActivity;
import com.teltator.pokimall.ui.adapter.HomeProductRecyclerAdapter;
import com.teltator.pokimall.ui.view.ShowImageNoticeDialog;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page group: two header images and a horizontal product list
 */
public class GroupView extends FrameLayout {
    Unbinder unbinder;
    @BindView(R.id.item_group_img_1)
    ImageView itemGroupImg1;
    @BindView(R.id.item_group_img_2)
    ImageView itemGroupImg2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HomeProductRecyclerAdapter adapter;
    /**
     * The adapter reads this list. setData changes it in place instead of replacing it, so the
     * adapter keeps the same reference.
     */
    private List<HomeProduct> products = new ArrayList<>();
    private HomeGroup group;
    /**
     * Sent to the sale activities from onViewClicked. It stays "BM" until setData replaces it.
     */
    private String typeCode = "BM";

    public GroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    private void bindViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_home_group, this);
        unbinder = ButterKnife.bind(view);
        setupViews();
    }

    private void setupViews() {
        itemGroupImg1.getLayoutParams().height = DeviceUtils.scalePx(30);
        itemGroupImg2.getLayoutParams().height = DeviceUtils.scalePx(150);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new HomeProductRecyclerAdapter(getContext(), products);
        adapter.setOnItemClickListener(position -> onProductClick(position));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Banner-type groups, those whose classify equals group_type_banner, show the product image in
     * a dialog instead of opening the product. The same test hides prices in setData. This needs
     * group set, so it runs only after setData. A group without a category is not a banner group.
     */
    private void onProductClick(int index) {
        if (group == null) {
            return;
        }
        // displayed image
        if (group.getTradeCategory() != null && group.getTradeCategory().getClassify().equals(getContext().getString(R.string.group_type_banner))) {
            ShowImageNoticeDialog.create(getContext())
                    .setImageUrl(products.get(index).getTradeimage()).show();
        } else {
            ProductActivity.start(getContext(), products.get(index).getId());
        }
    }

    public void setData(String typeCode, HomeGroup group) {
        this.typeCode = typeCode;
        this.group = group;
        // A null group is still stored before returning, so both click handlers bail out, while
        // the previous images, price setting and products stay on screen.
        if (group == null) {
            return;
        }

        // Each image loads only when the category and its URL exist; otherwise the view keeps what
        // it showed before.
        if (this.group.getTradeCategory() != null && this.group.getTradeCategory().getHometitleimage() != null)
            ImageLoader.loadUrlWithPriority(itemGroupImg1,
                    this.group.getTradeCategory().getHometitleimage(), Priority.IMMEDIATE);
        if (this.group.getTradeCategory() != null && this.group.getTradeCategory().getHomeimage() != null)
            ImageLoader.loadUrlWithPriority(itemGroupImg2,
                    this.group.getTradeCategory().getHomeimage(), Priority.IMMEDIATE);
        // Prices show when there is no category or when its classify differs from
        // group_type_banner, the same test onProductClick uses. Whenever a category is present,
        // getClassify must be non-null.
        adapter.setShowPrice(this.group.getTradeCategory() == null || !this.group.getTradeCategory().getClassify().equals(getContext().getString(R.string.group_type_banner)));

        products.clear();
        // getTradeInfoList must be non-null for addAll. notifyDataSetChanged then redraws the
        // whole list.
        products.addAll(this.group.getTradeInfoList());
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.item_group_img_1, R.id.item_group_img_2})
    public void onViewClicked(View view) {
        if (group == null) {
            return;
        }
        SortModel sortModel = group.getTradeCategory();
        if (sortModel == null) {
            return;
        }

        String type = null;
        // id would stay -1 only for a view outside the two @OnClick ids.
        int id = -1;

        switch (view.getId()) {
            case R.id.item_group_img_1:
                type = sortModel.getHometitleaddway();
                id = sortModel.getHometitleaddid();
                break;
            case R.id.item_group_img_2:
                type = sortModel.getHomeimageaddway();
                id = sortModel.getHomeimageaddid();
                break;
        }

        if (type == null) {
            return;
        }

        // FLLB passes the category's classify as the title, while BannerView passes addTitle. The
        // other codes route the same way as in BannerView.
        if (type.equals("FLLB")) {
            ProductListActivity.start(getContext(), id, sortModel.getClassify(), 1);
        } else if (type.equals("PPLB")) {
            ProductListActivity.start(getContext(), id, sortModel.getAddTitle(), 2);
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
