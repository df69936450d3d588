/*
 * Shows the screen that follows a successful payment. On creation it binds the views, reads the
 * order id that start passes in, posts a PaySucceededEvent, sets up the banner, the header image
 * and a two-column product grid, and then fires two requests. One request fills the banner, the
 * image and the grid background. The other runs only when a token is cached and fills the shared
 * products list that the grid adapter reads. The back, continue and order buttons all go through
 * onViewClicked.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.TokenReq;
import com.teltator.pokimall.bean.response.cart.HistoryAndRecommendModel;
import com.teltator.pokimall.bean.response.home.BannerModel;
import com.teltator.pokimall.bean.response.pay.PaySuccessModel;
import com.teltator.pokimall.bean.response.product.ProductModel;
import com.teltator.pokimall.event.PaySucceededEvent;
import com.teltator.pokimall.event.BackToShopEvent;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.adapter.BannerHolderCreator;
import com.teltator.pokimall.ui.adapter.RecommendProductRecyclerAdapter1;
import com.teltator.pokimall.utils.AnalyticsEvents;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PaySuccessActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.convenientBanner)
    ConvenientBanner<BannerModel> convenientBanner;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bgRecyclerView)
    FrameLayout bgRecyclerView;


    /**
     * Banner pages are rebuilt from the picture URLs in each response, and the list is cleared
     * before refilling so a repeated response does not duplicate pages.
     */
    private List<BannerModel> banners = new ArrayList<BannerModel>();

    private Unbinder unbinder;

    /**
     * Read from the "order_id" extra written by start, and null when that extra is absent.
     */
    private String orderId;

    /**
     * The adapter reads this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ProductModel> products = new ArrayList<ProductModel>();
    private RecommendProductRecyclerAdapter1 adapter;

    private void loadRecommend()
    {
        // Without a cached token no recommendation request is made, and the grid stays empty.
        if(CacheUtils.getString("token").isEmpty())
            return;

        ApiClient.getApi().queryBrowseRecord(
                JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<HistoryAndRecommendModel>>() {
                    @Override
                    public void handleData(BaseModel<HistoryAndRecommendModel> model) {
                        HistoryAndRecommendModel data = model.getData();
                        // A missing payload or a missing list leaves the current products as they
                        // are instead of clearing them.
                        if(data==null || data.getYoulike()==null) return;
                        products.clear();
                        products.addAll(data.getYoulike());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Binding must come first, because every view field used below is null until it runs.
        unbinder = ButterKnife.bind(this);

        setImmersiveBar();
        tvTitle.setText(R.string.pay_success);

        readOrderId();
        // initViews must run before loadData, because the response callbacks call
        // adapter.notifyDataSetChanged and change the bound views.
        initViews();
        loadData();
    }

    private void loadData() {
        loadPaySuccess();
        loadRecommend();
    }


    private void readOrderId() {
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("order_id");
        }
    }

    private void initViews() {
        // Posted once each time this screen is created, before any request result can arrive.
        EventBus.getDefault().post(new PaySucceededEvent());

        // Sets the banner height to 90 dp, converted to pixels for the current screen density.
        convenientBanner.getLayoutParams().height = DeviceUtils.dpToPx(90);
        convenientBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        // Banner clicks are ignored on this screen
        convenientBanner.setOnItemClickListener(position -> {
        });


        img.getLayoutParams().height = DeviceUtils.dpToPx(60);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // With nested scrolling off, the grid moves with an enclosing scroller instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter = new RecommendProductRecyclerAdapter1(this,products));
        adapter.setOnItemClickListener(position -> openProduct(position));
    }


    private void openProduct(int position) {
        // position indexes products, the same list the adapter displays.
        ProductActivity.start(this, products.get(position).getId());
    }



    private void loadPaySuccess() {

        ApiClient.getApi().querySetShowPictures(
                JsonBodyFactory.toJsonBody(new TokenReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<PaySuccessModel> >(){

                    @Override
                    public void handleData(final BaseModel<PaySuccessModel> model) {
                        PaySuccessModel data = model.getData();
                        if(data==null) return;

                        if(data.getImage()!=null)
                            ImageLoader.loadUrl(img,data.getImage());
                        banners.clear();
                        // Null URLs are skipped, so pictures [a, null, b] give two pages.
                        if(data.getShowpicture()!=null)
                        for(String url:data.getShowpicture()){
                            if(url!=null){
                                banners.add(new BannerModel(url));
                            }
                        }

                        if (banners.size() > 0) {
                            convenientBanner.setVisibility(View.VISIBLE);
                            if (convenientBanner != null) {
                                convenientBanner.setPages(new BannerHolderCreator(1), banners);
                                // With one page the banner does not loop or turn by itself. With
                                // two or more it loops and changes page every 3000 ms, so the
                                // two-page example above starts turning.
                                if (banners.size() == 1) {
                                    convenientBanner.setCanLoop(false);
                                } else {
                                    convenientBanner.setCanLoop(true);
                                    convenientBanner.startTurning(3000L);

                                }
                            }

                        } else {
                            convenientBanner.setVisibility(View.GONE);
                        }

                        // An invalid color string leaves the default background
                        try {
                            // Only a non-empty value reaches Color.parseColor, which accepts
                            // strings such as #RRGGBB or #AARRGGBB.
                            if(data.getBackcolor()!=null &&!data.getBackcolor().isEmpty())
                            {
                                bgRecyclerView.setBackgroundColor(Color.parseColor(data.getBackcolor()));
                            }
                        }
                        catch (Exception e)
                        {

                        }

                    }
                });
    }

    /**
     * Stores orderId under the "order_id" key that readOrderId reads back.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;

            // BackToShopEvent is sent before the screen closes.
            case R.id.continueView:
                EventBus.getDefault().post(new BackToShopEvent());
                finish();
                break;
            case R.id.orderView:
                // Logs the analytics event and then opens the order list. This case does not call
                // finish, so this screen stays underneath in the back stack.
                AnalyticsEvents.paySuccessOrderCheck();
                startActivity(new Intent(PaySuccessActivity.this, OrderActivity.class));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views and click listeners, and the null check covers a destroy that
        // comes before binding has run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
