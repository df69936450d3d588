/*
 * Lists home page product groups vertically and routes taps on each group's title or image to the
 * matching screen. A parent calls setGroupData with a trade type and a group list. That method
 * copies the list, appends a brand group built from brand data and brand images, gives each group
 * a layout type by position, and refreshes the adapter. The click listener reads the same groups
 * list and the stored tradeType, so both reflect the last setGroupData call.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.home.BannerModel;
import com.teltator.pokimall.bean.response.home.HomeGroup;
import com.teltator.pokimall.bean.response.home.HomeProduct;
import com.teltator.pokimall.bean.response.sort.BrandModel;
import com.teltator.pokimall.bean.response.sort.SortModel;
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.ui.activity.SaleRecommendActivity;
import com.teltator.pokimall.ui.activity.SaleSpecialActivity;
import com.teltator.pokimall.ui.activity.SaleSpikeActivity;
import com.teltator.pokimall.ui.activity.SaleTopActivity;
import com.teltator.pokimall.ui.adapter.HomeGroupRecyclerAdapter;
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.ui.view.LinearDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChildGroupProductFragment extends BaseFragment {

    @BindView(R.id.group_recycler_view)
    RecyclerView groupRecyclerView;
    HomeGroupRecyclerAdapter groupAdapter;
    Unbinder unbinder;

    /**
     * Fallback trade type passed to the sale screens if a group is tapped before setGroupData has
     * stored one.
     */
    private String tradeType = "BM";

    private List<HomeGroup> groups = new ArrayList<>();

    private void initView() {

        groupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        float space = 10.0F;
        groupRecyclerView.addItemDecoration(new LinearDividerDecoration(getContext(), space, LinearLayoutManager.VERTICAL));
        groupRecyclerView.setNestedScrollingEnabled(false);

        groupAdapter = new HomeGroupRecyclerAdapter(getContext(), groups);
        groupAdapter.setListener(new HomeGroupRecyclerAdapter.OnGroupClickListener() {
            @Override
            public void onGroupClick(boolean isLeft, int position) {
                // Positions past the end of groups are ignored, as are groups without a trade
                // category or without a target code.
                if (groups.size() > position) {
                    SortModel sort = groups.get(position).getTradeCategory();
                    if (sort == null)
                        return;

                    String addWay;
                    int addId;
                    // The left side uses the title image's target and the other side the main
                    // image's target; buildBrandGroup fills these pairs from brand images of type
                    // 12 and 2.
                    if (isLeft) {
                        addWay = sort.getHometitleaddway();
                        addId = sort.getHometitleaddid();
                    } else {
                        addWay = sort.getHomeimageaddway();
                        addId = sort.getHomeimageaddid();
                    }
                    if (addWay == null)
                        return;

                    // Unknown codes fall through every branch and nothing opens. Both list codes
                    // open ProductListActivity with the same id but a different label and mode:
                    // the classify name with 1 for a category, addTitle with 2 for a brand.
                    if (addWay.equals("FLLB")) {// 分类列表
                        ProductListActivity.start(getContext(), addId, sort.getClassify(), 1);
                    } else if (addWay.equals("PPLB")) {// 品牌列表
                        ProductListActivity.start(getContext(), addId, sort.getAddTitle(), 2);
                    } else if (addWay.equals("PTCP")) {// 商品详情
                        ProductActivity.start(getContext(), addId);
                    } else if (addWay.equals("XSB")) {// 销售TOP
                        SaleTopActivity.launch(getContext(), tradeType, addId);
                    } else if (addWay.equals("MSB")) {// 秒杀列表
                        SaleSpikeActivity.start(getContext(), tradeType, addId);
                    } else if (addWay.equals("TXB")) {// 特卖列表
                        SaleSpecialActivity.start(getContext(), tradeType, addId);
                    } else if (addWay.equals("XRZX")) {// 新人专享
                        // Opens the same screen with the same arguments as the TXB code.
                        SaleSpecialActivity.start(getContext(), tradeType, addId);
                    } else if (addWay.equals("XPTJ")) {// 推荐列表
                        // Only the trade type is passed here; addId plays no part on this route.
                        SaleRecommendActivity.start(getContext(), tradeType);
                    }
                }
            }
        });

        groupRecyclerView.setAdapter(groupAdapter);

    }

    /**
     * Builds one extra group for the brands section. Its category carries the localized brand
     * title and the tap targets taken from brandImage, and its info list holds one HomeProduct per
     * brand. brandImage must be non-null since it is iterated directly. If several images share a
     * type, the last one wins, and addTitle comes from whichever typed image came last. Example:
     * images typed 2 then 12 give the image target from the first, the title target from the
     * second, and addTitle from the second.
     */
    private HomeGroup buildBrandGroup(List<BrandModel> brands, List<BannerModel> brandImage) {
        HomeGroup brandGroup = new HomeGroup();

        SortModel sortModel = new SortModel();
        sortModel.setClassify(getString(R.string.brand));
        for (BannerModel image : brandImage) {
            if (image.getType().equals("2")) {
                sortModel.setHomeimage(image.getImage());
                sortModel.setHomeimageaddway(image.getAddway());
                sortModel.setHomeimageaddid(image.getAddid());
                sortModel.setAddTitle(image.getAddTitle());
            }

            if (image.getType().equals("12")) {
                sortModel.setHometitleimage(image.getImage());
                sortModel.setHometitleaddway(image.getAddway());
                sortModel.setHometitleaddid(image.getAddid());
                sortModel.setAddTitle(image.getAddTitle());
            }
        }
        brandGroup.setTradeCategory(sortModel);

        List<HomeProduct> infoList = new ArrayList<>();
        for (BrandModel brand : brands) {
            infoList.add(new HomeProduct(brand.getBrandname(), brand.getBrandinfo()));
        }
        brandGroup.setTradeInfoList(infoList);

        return brandGroup;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_product, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setGroupData(String tradeType, List<HomeGroup> groupList, List<BrandModel> brands, List<BannerModel> brandImage) {
        // Stored before the groups so the click listener passes the new trade type from here on.
        this.tradeType = tradeType;

        // Replaces rather than appends; groupList must be non-null because addAll reads it
        // directly.
        groups.clear();
        groups.addAll(groupList);

        // The brand group is appended last, so it takes the type of the last position.
        if (brands != null && brands.size() > 0)
            groups.add(buildBrandGroup(brands, brandImage));

        // Whichever of positions 0 to 2 exist get types 1, 2 and 3; from position 3 on, odd
        // positions get 4 and even ones 5. Example: six groups get 1, 2, 3, 4, 5, 4. An empty list
        // gets no types.
        if (groups.size() > 0) {
            switch (groups.size()) {
                case 1:
                    groups.get(0).setType(1);
                    break;
                case 2:
                    groups.get(0).setType(1);
                    groups.get(1).setType(2);
                    break;
                case 3:
                    groups.get(0).setType(1);
                    groups.get(1).setType(2);
                    groups.get(2).setType(3);
                    break;
                default:
                    groups.get(0).setType(1);
                    groups.get(1).setType(2);
                    groups.get(2).setType(3);
                    for (int i = 3; i < groups.size(); i++) {
                        if (i % 2 == 1) {
                            groups.get(i).setType(4);
                        } else {
                            groups.get(i).setType(5);
                        }
                    }
                    break;
            }
        }


        // groupAdapter is created in onCreateView, so this method must be called after the view
        // exists.
        groupAdapter.notifyDataSetChanged();
    }

}
