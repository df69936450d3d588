/*
 * Shows the products of a checkout, taken from the CheckoutData carried by the starting Intent.
 * start packs a page type and the data into extras. onCreate binds views, then loadIntentData
 * fills pageType and productList and sets the title to the summed quantity. setupViews then picks
 * the warehouse label from pageType and attaches the list to a RecyclerView. Only the back button
 * acts.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.cart.CheckoutData;
import com.teltator.pokimall.bean.response.checkout.CheckoutProductModel;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.CheckoutProductListRecyclerAdapter;
import com.teltator.pokimall.ui.view.LinearDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class CheckoutProductListActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CheckoutProductListRecyclerAdapter productAdapter;
    private int pageType;
    private List<CheckoutProductModel> productList = new ArrayList<>();
    private Unbinder unbinder;

    /**
     * Must run after ButterKnife.bind, since it writes tvTitle. setupViews later reads the
     * pageType set here, which is -1 when the extra is missing.
     */
    private void loadIntentData() {
        if (getIntent() != null) {
            //决定显示哪个仓库名称
            pageType = getIntent().getIntExtra("id", -1);
            // With no data extra, productList stays empty and tvTitle keeps its layout text.
            CheckoutData data = (CheckoutData) getIntent().getSerializableExtra("data");
            if (data != null) {
                // Cleared before filling, so the list later shared with the adapter holds only
                // this intent's rows.
                productList.clear();
                productList.addAll(data.getCartTradeDetailedList());
                // The title counts quantity, not rows: two rows with tradenum 2 and 3 give 5.
                int tradeNum = 0;
                for (CheckoutProductModel model : data.getCartTradeDetailedList()) {
                    tradeNum += model.getTradenum();
                }
                tvTitle.setText(String.format(getResources().getString(R.string.product_list_num), tradeNum));
            }
        }
    }

    private void setupViews() {
        // Only values 1, 2 or 3 choose a label. -1 from a missing extra, or any other value,
        // leaves tvWarehouse as the layout set it.
        switch (pageType) {
            case 1:
                tvWarehouse.setText(R.string.japan_pre_order);
                break;
            case 2:
                tvWarehouse.setText(R.string.japan_in_stock);
                break;
            case 3:
                tvWarehouse.setText(R.string.in_stock_item);
                break;
        }
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置分割线
        LinearDividerDecoration decoration = new LinearDividerDecoration(this, 0.2f, R.color.divider_line, 1);
        recyclerView.addItemDecoration(decoration);
        //适配器
        productAdapter = new CheckoutProductListRecyclerAdapter(this, productList);
        //设置适配器
        recyclerView.setAdapter(productAdapter);
        // An empty listener, so tapping a product does nothing.
        productAdapter.setListener(item -> {
        });
    }

    /**
     * id becomes pageType on the opened screen. data travels as a Serializable extra and is read
     * back with getSerializableExtra.
     */
    public static void start(Context context, int id, CheckoutData data) {
        Intent starter = new Intent(context, CheckoutProductListActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("data", data);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_product_list);
        setImmersiveBar();
        // Must precede loadIntentData and setupViews, which both use the bound views.
        unbinder = ButterKnife.bind(this);
        loadIntentData();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound view fields, so they must not be used after this point.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({
            R.id.btn_back,})
    public void onViewClicked(View view) {
        // btn_back is the only id routed here.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
