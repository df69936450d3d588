/*
 * Builds one advertising block of the home page from server data: fixed image slots sized from the
 * screen width, a sale-top list in a RecyclerView, and a countdown tied to the type "15" banner.
 * onCreateView binds the views and runs initView, which sets the slot sizes and creates the
 * adapter. setData must come later because it styles bound views, calls the adapter and fills
 * every slot through bindBanner. A click on a slot looks its banner up again by type in bannerList
 * and routes by the banner's addway code to a product, list or sale screen. countdownDisposable is
 * shared by bindBanner, startCountdown and onDestroyView, and each start disposes the one before.
 */
package com.teltator.pokimall.ui.fragment.main.home;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.rx.SchedulerTransformers;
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
import com.teltator.pokimall.ui.fragment.base.BaseFragment;
import com.teltator.pokimall.utils.DateUtils;
import com.teltator.pokimall.utils.DebugLog;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChildAdFragment extends BaseFragment{

    /**
     * Returned by ButterKnife.bind in onCreateView; unbinding it in onDestroyView nulls the view
     * fields below.
     */
    Unbinder unbinder;
    /**
     * The running countdown subscription, or null before the first one. Every path that starts a
     * countdown disposes the previous one first, so at most one writes to tvDate.
     */
    private Disposable countdownDisposable;

    /**
     * These views are null before onCreateView and after onDestroyView, so any method that touches
     * them needs a live view.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img13)
    ImageView img13;
    @BindView(R.id.img14)
    ImageView img14;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img6)
    ImageView img6;
    @BindView(R.id.img7)
    ImageView img7;
    @BindView(R.id.img11)
    ImageView img11;
    @BindView(R.id.img8)
    ImageView img8;
    @BindView(R.id.ll15_16)
    LinearLayout ll1516;
    @BindView(R.id.fl15)
    FrameLayout fl15;
    @BindView(R.id.fl16)
    FrameLayout fl16;
    @BindView(R.id.img15)
    ImageView img15;
    @BindView(R.id.img16)
    ImageView img16;
    @BindView(R.id.img17)
    ImageView img17;
    @BindView(R.id.img18)
    ImageView img18;
    @BindView(R.id.img9)
    ImageView img9;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    @BindView(R.id.img10)
    ImageView img10;
    @BindView(R.id.tv_date_desc)
    TextView tvDateDesc;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_daily_specials_desc)
    TextView tvDailySpecialsDesc;

    /**
     * Built in initView over saleTopList itself, so setData refreshes rows by refilling that same
     * list and notifying, without a new adapter.
     */
    private HomeSaleTopRecyclerAdapter adapter;
    private List<SaleTopData> saleTopList = new ArrayList<>();
    /**
     * Copy of the last banners given to setData; onViewClicked searches it, so a slot click uses
     * the current data.
     */
    private List<BannerModel> bannerList = new ArrayList<>();

    /**
     * Passed to every sale screen opened from this block; each setData call replaces it.
     */
    private String saleType = "BM";

    /**
     * True only when the latest setData found both a type "15" and a type "16" banner flagged for
     * home. bindBanner reads it, so it is set before any banner is bound.
     */
    private boolean showBannerGroup = false;

    /**
     * Each size is a design ratio applied to the screen width minus fixed dp margins.
     * Multiplication comes before the integer division, so only the final step truncates. For
     * example, if screenWidth is 1080 and dpToPx(20.0F) gives 60, flBg height is 1020 * 218 / 367
     * = 605.
     */
    private void initView() {
        int screenWidth = DeviceUtils.getScreenWidth();
        flBg.getLayoutParams().height = (screenWidth - DeviceUtils.dpToPx(20.0F)) * 218 / 367;
        img3.getLayoutParams().height = (screenWidth - DeviceUtils.dpToPx(20.0F)) * 26 / 367;
        // The width left after 44 dp of margins is split 171:172 out of 343, and img4 then keeps
        // 171:176 proportions. With 948 px left, img4 is 948 * 171 / 343 = 472 wide and 472 * 176
        // / 171 = 485 high.
        int img_w = (screenWidth - DeviceUtils.dpToPx(44.0F)) * 171 /343;
        img4.getLayoutParams().width = img_w;
        img4.getLayoutParams().height = img_w * 176 / 171;
        // img13 and img14 get the same 172-part width and the same 172:84 shape.
        img_w = (screenWidth - DeviceUtils.dpToPx(44.0F)) * 172 /343;
        img13.getLayoutParams().width = img_w;
        img13.getLayoutParams().height = img_w * 84 / 172;
        img14.getLayoutParams().width = img_w;
        img14.getLayoutParams().height = img_w * 84 / 172;
        img_w = (screenWidth - DeviceUtils.dpToPx(28.0F)) * 201 /359;
        img5.getLayoutParams().width = img_w;
        img5.getLayoutParams().height = img_w * 84 / 201;
        img_w = (screenWidth - DeviceUtils.dpToPx(28.0F)) * 158 /359;
        img6.getLayoutParams().width = img_w;
        img6.getLayoutParams().height = img_w * 84 / 158;
        img7.getLayoutParams().height = (screenWidth - DeviceUtils.dpToPx(32.0F)) * 28 / 356;
        img11.getLayoutParams().height = (screenWidth - DeviceUtils.dpToPx(20.0F)) * 45 / 367;
        img8.getLayoutParams().height = (screenWidth - DeviceUtils.dpToPx(20.0F)) * 95 / 367;
        // fl15 and fl16 split the row 219:139. Each frame's height is 118 parts of its width while
        // its image gets 106, so each frame is taller than its image.
        img_w = (screenWidth - DeviceUtils.dpToPx(29.0F)) * 219 / 358;
        fl15.getLayoutParams().width = img_w;
        fl15.getLayoutParams().height = img_w * 118 / 219;
        img15.getLayoutParams().width = img_w;
        img15.getLayoutParams().height = img_w * 106 / 219;
        img_w = (screenWidth - DeviceUtils.dpToPx(29.0F)) * 139 / 358;
        fl16.getLayoutParams().width = img_w;
        fl16.getLayoutParams().height = img_w * 118 / 139;
        img16.getLayoutParams().width = img_w;
        img16.getLayoutParams().height = img_w * 106 / 139;
        img_w = (screenWidth - DeviceUtils.dpToPx(28.0F)) * 186 /359;
        img17.getLayoutParams().width = img_w;
        img17.getLayoutParams().height = img_w * 84 / 186;
        img18.getLayoutParams().width = img_w;
        img18.getLayoutParams().height = img_w * 95 / 186;
        img_w = (screenWidth - DeviceUtils.dpToPx(28.0F)) * 173 /359;
        img9.getLayoutParams().width = img_w;
        img9.getLayoutParams().height = img_w * 187 / 173;

        // img10's height also places the list: the list's top margin is that height less 4 dp, so
        // it starts 4 dp above the image's bottom edge. The cast requires the RecyclerView's
        // parent to be a FrameLayout, otherwise it throws ClassCastException.
        int img_h = (screenWidth - DeviceUtils.dpToPx(20.0F)) * 56 / 367;
        img10.getLayoutParams().height = img_h;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        lp.topMargin = img_h - DeviceUtils.dpToPx(4.0F);

        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeSaleTopRecyclerAdapter(getContext(), saleTopList);
        adapter.setOnSaleTopClickListener(new HomeSaleTopRecyclerAdapter.OnSaleTopClickListener() {
            @Override
            public void onTradeClick(int saleTopPosition, int position) {
                // Both indexes are range-checked against the current list. A null row, a null
                // trade list or a null product ends the click without opening anything.
                if (saleTopList.size()>saleTopPosition){
                    SaleTopData item = saleTopList.get(saleTopPosition);
                    if (item==null||item.getTradeInfoList()==null||item.getTradeInfoList().size()<=position){
                        return;
                    }
                    ProductModel product = item.getTradeInfoList().get(position);
                    if (product!=null){
                        ProductActivity.start(getContext(), product.getId());
                    }
                }
            }

            @Override
            public void onSaleClick(int position) {
                // When the row or its sale is missing, the sale screen still opens, with -1 as the
                // id.
                if (saleTopList.size()>position && saleTopList.get(position)!=null && saleTopList.get(position).getSale()!=null){
                    SaleTopActivity.launch(getContext(), saleType, saleTopList.get(position).getSale().getSaleid());
                }else {
                    SaleTopActivity.launch(getContext(), saleType, -1);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Linear scan that returns the first banner whose type matches, or null when none does. Every
     * banner must have a non-null type, or equals throws.
     */
    private BannerModel findBannerByType(String type){
        for (BannerModel banner:bannerList){
            if (banner.getType().equals(type)){
                return banner;
            }
        }
        return null;
    }

    /**
     * aLong is the tick index counted from 0, so the remaining seconds are the total milliseconds
     * less one second per tick, truncated. With finalCountDownMills 5500, tick 0 shows 5 seconds
     * and tick 5 shows 500 / 1000 = 0.
     */
    private void refreshCountdownText(long finalCountDownMills, Long aLong) throws Exception{
        long currentSeconds = (finalCountDownMills - 1000 * aLong) / 1000;
        String countdownStr = DateUtils.formatDuration(currentSeconds);
        tvDate.setText(countdownStr);
    }

    /**
     * Runs when a countdown completes. After the wait before start, it relabels the timer and
     * starts the running countdown over endTime, which bindBanner passed as the sale length. After
     * the running countdown, it shows zero.
     */
    private void onCountdownTick(boolean isBeforStart, long endTime) throws Exception{
        if (isBeforStart){
            if (tvDateDesc!=null) {
                tvDateDesc.setText(getString(R.string.timer_begin));
            }
            startCountdown(false, 0L, endTime);
        }else{
            if (tvDate!=null) {
                tvDate.setText("00:00:00");
            }
        }
    }

    /**
     * Picks the target image by type string and loads the banner image with a per-slot corner
     * radius. A null banner or an unknown type changes nothing.
     */
    private void bindBanner(BannerModel banner){
        if (banner==null){
            return;
        }
        switch (banner.getType()){
            case "3":
                ImageLoader.loadCornerUrl(img3, banner.getImage(), 4);
                break;
            case "4":
                ImageLoader.loadCircleRoundedUrl(img4, banner.getImage(), 6);
                break;
            case "5":
                ImageLoader.loadCenterCropRoundedUrl(img5, banner.getImage(), 4);
                break;
            case "6":
                ImageLoader.loadCenterCropRoundedUrl(img6, banner.getImage(), 4);
                break;
            case "7":
                ImageLoader.loadUrl(img7, banner.getImage());
                break;
            case "8":
                ImageLoader.loadUrl(img8, banner.getImage());
                break;
            case "9":
                ImageLoader.loadCenterCropRoundedUrl(img9, banner.getImage(), 6);
                break;
            case "10":
                ImageLoader.loadCenterCropRoundedUrl(img10, banner.getImage(), 6);
                break;
            case "11":
                ImageLoader.loadUrl(img11, banner.getImage());
                break;
            case "13":
                ImageLoader.loadCenterCropRoundedUrl(img13, banner.getImage(), 7);
                break;
            case "14":
                ImageLoader.loadCenterCropRoundedUrl(img14, banner.getImage(), 7);
                break;
            case "15":
                // Types "15" and "16" share the ll1516 row. When the pair is not enabled, either
                // one hides the whole row and skips loading its image.
                if (!showBannerGroup){
                    ll1516.setVisibility(View.GONE);
                    return;
                }
                ll1516.setVisibility(View.VISIBLE);
                // startCountdown treats these values, once subtracted, as milliseconds.
                long startTime = banner.getStarttime();
                long nowDate = banner.getCurrenttime();
                long endTime = banner.getEndtime();
                // Disposing here also covers the ended case below. That case starts no new
                // countdown, and an older one would otherwise overwrite its zero text.
                if (countdownDisposable!=null && !countdownDisposable.isDisposed()){
                    countdownDisposable.dispose();
                }
                // Three phases: before start, running and ended. With start 1000, now 400 and end
                // 5000, the first branch counts down 600 ms and then hands 4000 ms to the running
                // countdown.
                if (nowDate < startTime) {
                    tvDateDesc.setText(getString(R.string.timer_prefix));
                    startCountdown(true, startTime - nowDate, endTime - startTime);
                } else if (nowDate < endTime) {
                    tvDateDesc.setText(getString(R.string.timer_begin));
                    startCountdown(false, 0L, endTime - nowDate);
                } else {
                    tvDateDesc.setText(getString(R.string.timer_begin));
                    tvDate.setText("00:00:00");
                }
                ImageLoader.loadCircleRoundedUrl(img15, banner.getImage(), 4);
                break;
            case "16":
                if (!showBannerGroup){
                    ll1516.setVisibility(View.GONE);
                    return;
                }
                ll1516.setVisibility(View.VISIBLE);
                ImageLoader.loadCircleRoundedUrl(img16, banner.getImage(), 4);
                break;
            case "17":
                ImageLoader.loadCircleRoundedUrl(img17, banner.getImage(), 7);
                break;
            case "18":
                ImageLoader.loadCircleRoundedUrl(img18, banner.getImage(), 7);
                break;
            default:
                break;
        }
    }

    /**
     * Emits finalCountDownMills / 1000 + 1 ticks, the first at once and then one per second, so
     * the display reaches zero on the last tick; for 600 ms that is a single tick showing 0 before
     * completion. Binding to the DESTROY event also ends it with the fragment, and errors are only
     * logged.
     */
    private void startCountdown(boolean isBeforStart, long startTime, long endTime){
        if (countdownDisposable!=null && !countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }
        // Before start, the wait length is the duration; once running, endTime is. endTime is also
        // carried to completion so the running countdown can follow.
        long finalCountDownMills = isBeforStart ? startTime : endTime;
        // ticks once per second; on completion either switches to the running countdown or shows zero
        countdownDisposable = Flowable.intervalRange(0L, finalCountDownMills / 1000 + 1, 0L, 1L, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DESTROY))
                .doOnNext(aLong -> refreshCountdownText(finalCountDownMills, aLong))
                .doOnComplete(() -> onCountdownTick(isBeforStart, endTime))
                .doOnError(throwable -> DebugLog.logDebug(throwable.getMessage()))
                .subscribe();
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    /**
     * Binding must come before initView, which reads the bound views' layout params.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_child_ad, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown writes to bound views, so it ends with the view.
        if (countdownDisposable!=null && !countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }
        // Unbinding nulls every bound view field, so setData must not be called after this.
        if (unbinder!=null){
            unbinder.unbind();
        }
    }

    /**
     * Each slot maps to the same type string that bindBanner used to fill it, so a click acts on
     * the banner shown there.
     */
    @OnClick({R.id.img3, R.id.img4, R.id.img13, R.id.img14, R.id.img5, R.id.img6, R.id.img7, R.id.img11,
            R.id.img8, R.id.img15, R.id.img16, R.id.img17, R.id.img18, R.id.img9, R.id.img10})
    public void onViewClicked(View view) {
        BannerModel banner;
        switch (view.getId()) {
            case R.id.img3:
                banner = findBannerByType("3");
                break;
            case R.id.img4:
                banner = findBannerByType("4");
                break;
            case R.id.img13:
                banner = findBannerByType("13");
                break;
            case R.id.img14:
                banner = findBannerByType("14");
                break;
            case R.id.img5:
                banner = findBannerByType("5");
                break;
            case R.id.img6:
                banner = findBannerByType("6");
                break;
            case R.id.img7:
                banner = findBannerByType("7");
                break;
            case R.id.img11:
                banner = findBannerByType("11");
                break;
            case R.id.img8:
                banner = findBannerByType("8");
                break;
            case R.id.img15:
                banner = findBannerByType("15");
                break;
            case R.id.img16:
                banner = findBannerByType("16");
                break;
            case R.id.img17:
                banner = findBannerByType("17");
                break;
            case R.id.img18:
                banner = findBannerByType("18");
                break;
            case R.id.img9:
                banner = findBannerByType("9");
                break;
            case R.id.img10:
                banner = findBannerByType("10");
                break;
            default:
                banner = null;
        }

        // A slot with no banner of its type, or a banner with no addway, does nothing.
        if (banner==null){
            return;
        }
        String addway = banner.getAddway();
        int addid = banner.getAddid();

        if (addway==null){
            return;
        }
        // Each addway code opens one screen with addid. FLLB and PPLB open the same list screen
        // with mode 1 and mode 2, TXB and XRZX open the same screen, XPTJ ignores addid, and any
        // other code does nothing.
        if (addway.equals("FLLB")) {
            ProductListActivity.start(getContext(), addid, banner.getAddTitle(), 1);
        } else if (addway.equals("PPLB")) {
            ProductListActivity.start(getContext(), addid, banner.getAddTitle(), 2);
        } else if (addway.equals("PTCP")) {
            ProductActivity.start(getContext(), addid);
        } else if (addway.equals("XSB")) {
            SaleTopActivity.launch(getContext(), saleType, addid);
        } else if (addway.equals("MSB")){
            SaleSpikeActivity.start(getContext(), saleType, addid);
        } else if (addway.equals("TXB")){
            SaleSpecialActivity.start(getContext(), saleType, addid);
        } else if (addway.equals("XRZX")){
            SaleSpecialActivity.start(getContext(), saleType, addid);
        } else if (addway.equals("XPTJ")){
            SaleRecommendActivity.start(getContext(), saleType);
        }
    }

    /**
     * Each style argument is optional: null or empty skips it. Each one is applied in its own try
     * block, so an unparseable color or a background that is not a GradientDrawable drops only
     * that one style. onCreateView must already have run, and bannerModelList must not be null.
     */
    public void setData(String saleType, List<BannerModel> bannerModelList, List<SaleTopData> saleTopList, String bgImg, String lineColor, String descBgColor, String timerStr, String textColor){
        this.saleType = saleType;
        if (lineColor!=null && !lineColor.isEmpty()){
            try{
                ((GradientDrawable) recyclerView.getBackground()).setStroke(DeviceUtils.dpToPx(1.0F), Color.parseColor(lineColor));
                adapter.setLineColor(lineColor);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (descBgColor!=null && !descBgColor.isEmpty()){
            try{
                ((GradientDrawable) tvDateDesc.getBackground()).setColor(Color.parseColor(descBgColor));
                ((GradientDrawable) tvDailySpecialsDesc.getBackground()).setColor(Color.parseColor(descBgColor));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (timerStr!=null && !timerStr.isEmpty()){
            try{
                ((GradientDrawable) tvDate.getBackground()).setStroke(DeviceUtils.dpToPx(0.3f), Color.parseColor(timerStr));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (textColor!=null && !textColor.isEmpty()){
            try{
                // The parse runs before the first setTextColor and uses the same string for all
                // three views, so a bad value leaves all three text colors unchanged.
                tvDateDesc.setTextColor(Color.parseColor(textColor));
                tvDate.setTextColor(Color.parseColor(textColor));
                tvDailySpecialsDesc.setTextColor(Color.parseColor(textColor));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        ImageLoader.loadCenterCropRoundedUrl(imgBg, bgImg, 7);
        // Copied before binding, so clicks from now on see the new banners.
        bannerList.clear();
        bannerList.addAll(bannerModelList);

        boolean home15 = false;
        boolean home16 = false;
        // If a type appears more than once, the last one's flag wins.
        for (BannerModel banner:bannerModelList){
            if (banner.getType().equals("15")){
                home15 = banner.isHome();
            }
            if (banner.getType().equals("16")){
                home16 = banner.isHome();
            }
        }
        // banners 15 and 16 are shown only when both are enabled for home
        showBannerGroup = home15 && home16;

        // Banners are bound in list order, and a type "15" banner restarts the countdown from its
        // own times.
        for (BannerModel bannerModel:bannerModelList){
            bindBanner(bannerModel);
        }
        // A null list keeps the rows already shown.
        if (saleTopList!=null){
            this.saleTopList.clear();
            this.saleTopList.addAll(saleTopList);
            adapter.notifyDataSetChanged();
        }
    }
}
