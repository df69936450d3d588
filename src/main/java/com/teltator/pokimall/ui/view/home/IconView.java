/*
 * Shows home icons in a five-column grid and turns a tap on an icon into an activity launch. The
 * constructor inflates the layout into this view and binds it, so recyclerView is ready when
 * setupRecyclerView attaches the adapter. setIconData stores bannerType and refills sortModels;
 * onIconClicked later reads both and picks the screen from the tapped model's icon add-way code.
 */
package com.teltator.pokimall.ui.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.home.HomeBannerSortModel;
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.ui.activity.SaleRecommendActivity;
import com.teltator.pokimall.ui.activity.SaleSpecialActivity;
import com.teltator.pokimall.ui.activity.SaleSpikeActivity;
import com.teltator.pokimall.ui.activity.SaleTopActivity;
import com.teltator.pokimall.ui.adapter.HomeBannerSortRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IconView extends FrameLayout {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private HomeBannerSortRecyclerAdapter adapter;
    /**
     * Never reassigned: the adapter is built with this list, setIconData refills it in place, and
     * onIconClicked indexes it by the clicked position.
     */
    private List<HomeBannerSortModel> sortModels = new ArrayList<>();
    private String bannerType = "BM"; // 默认值

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    private void bindViews() {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.home_image_icon2_view, this);
        // inflate with this as root attaches the layout and returns this, so ButterKnife binds
        // IconView itself through IconView_ViewBinding.
        unbinder = ButterKnife.bind(view);
        this.setupRecyclerView();
    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        // Lets an enclosing scrolling parent take scroll gestures instead of the grid.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new HomeBannerSortRecyclerAdapter(this.getContext(), sortModels);
        adapter.setListener(this::onIconClicked);
        recyclerView.setAdapter(adapter);
    }

    private void onIconClicked(int position) {
        // A position at or past the end, say 5 in a four-item list, is ignored.
        if (sortModels.size() <= position)
            return;
        HomeBannerSortModel model = sortModels.get(position);
        if (model == null)
            return;
        String addway = model.getIconaddway();
        int id = model.getAddid();
        if (addway == null)
            return;
        // FLLB and PPLB pass addid with last argument 1 or 2, while XPSD, RQBH and XLBD pass the
        // model's own id with 4; TXB and XRZX both open SaleSpecialActivity, and an unknown code
        // does nothing.
        if (addway.equals("FLLB")) {
            ProductListActivity.start(this.getContext(), id, model.getIconname(), 1);
        } else if (addway.equals("PPLB")) {
            ProductListActivity.start(this.getContext(), id, model.getIconname(), 2);
        } else if (addway.equals("XPSD") || addway.equals("RQBH") || addway.equals("XLBD")) {
            ProductListActivity.start(this.getContext(), model.getId(), model.getIconname(),4);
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

    /**
     * bannerType is stored even for null or empty models; in that case the grid is hidden but the
     * previous items stay in sortModels.
     */
    public void setIconData(String bannerType, List<HomeBannerSortModel> models) {
        this.bannerType = bannerType;
        if (models != null && models.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            sortModels.clear();
            sortModels.addAll(models);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
