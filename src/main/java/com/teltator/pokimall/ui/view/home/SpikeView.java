/*
 * Shows two promotion banners, types 15 and 16, with a countdown for the first, and turns taps on
 * them into navigation. setData applies optional colors, picks the two banners from the list,
 * works out the current server-side time from the banner's current time and the nowTime argument,
 * then starts the countdown and loads both images. The countdown is an RxJava interval that
 * updates the date text each second and, when a pre-start count ends, starts a second count to the
 * end time. Detaching disposes the interval and attaching restarts it from the stored clock
 * offset; start always disposes a live interval first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Priority;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.home.BannerModel;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.ProductActivity;
import com.teltator.pokimall.ui.activity.ProductListActivity;
import com.teltator.pokimall.ui.activity.SaleRecommendActivity;
import com.teltator.pokimall.ui.activity.SaleSpecialActivity;
import com.teltator.pokimall.ui.activity.SaleSpikeActivity;
import com.teltator.pokimall.ui.activity.SaleTopActivity;
import com.teltator.pokimall.utils.DateUtils;
import com.teltator.pokimall.utils.DebugLog;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SpikeView extends FrameLayout {
    @BindView(R.id.img15)
    ImageView img15;
    @BindView(R.id.img16)
    ImageView img16;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tv_daily_specials_desc)
    TextView tvDailySpecialsDesc;
    @BindView(R.id.tv_date_desc)
    TextView tvDateDesc;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.fl_15)
    FrameLayout fl15;
    @BindView(R.id.fl_16)
    FrameLayout fl16;
    /**
     * Handle returned by ButterKnife.bind in initView.
     */
    Unbinder unbinder;
    private String pageCode = "BM";
    /**
     * Kept between setData calls; banner15 also supplies the start, end and current times for the
     * countdown.
     */
    private BannerModel banner15;
    private BannerModel banner16;
    /**
     * The running countdown; start disposes it before replacing it, so at most one ticks.
     */
    private Disposable disposable;
    /**
     * Server time minus device time, as worked out in the last setData.
     */
    private long clockOffset;
    /**
     * Set when a running countdown is stopped on detach, so it starts again on attach.
     */
    private boolean countdownPaused;

    public SpikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_home_spike, this);
        unbinder = ButterKnife.bind(rootView);

        adjustHeights();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a countdown still ticking is marked paused; one that already finished is not
        // restarted on attach.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            countdownPaused = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing restarts unless a countdown was stopped on detach and the timing banner exists.
        if (!countdownPaused || banner15 == null) return;
        countdownPaused = false;
        // Device time plus the stored offset gives the current time on the server's clock without
        // a new setData; an offset of 4100 at device time 3000 gives 7100.
        showCountdown(System.currentTimeMillis() + clockOffset);
    }

    /**
     * Picks one of three phases from now: before the start it counts down to the start and hands
     * on the sale length, during the sale it counts down to the end, and after the end it shows
     * zeros with no timer. For example now 1000, start 6000, end 16000 calls start(true, 5000,
     * 10000).
     */
    private void showCountdown(long now) {
        long startTime = banner15.getStarttime();
        long endTime = banner15.getEndtime();
        if (now < startTime) {
            tvDateDesc.setText(getResources().getString(R.string.home_spike_start));
            start(true, startTime - now, endTime - startTime);
        } else if (now < endTime) {
            tvDateDesc.setText(getResources().getString(R.string.home_sale_top_end));
            start(false, 0, endTime - now);
        } else {
            tvDateDesc.setText(getResources().getString(R.string.home_sale_top_end));
            tvDate.setText("00:00:00");
        }
    }

    /**
     * Sets each frame from the scaled value 118 and each image from 106, once after binding.
     */
    private void adjustHeights() {
        ViewGroup.LayoutParams flashParams = fl15.getLayoutParams();
        flashParams.height = DeviceUtils.scalePx(118);
        ViewGroup.LayoutParams flashImageParams = img15.getLayoutParams();
        flashImageParams.height = DeviceUtils.scalePx(106);

        ViewGroup.LayoutParams specialsParams = fl16.getLayoutParams();
        specialsParams.height = DeviceUtils.scalePx(118);
        ViewGroup.LayoutParams specialsImageParams = img16.getLayoutParams();
        specialsImageParams.height = DeviceUtils.scalePx(106);
    }

    /**
     * aLong is the tick index from 0, so each tick shows the whole seconds left; with duration
     * 5500 the ticks show 5, 4, 3, 2, 1 and 0.
     */
    private void setTextDate(long duration, Long aLong) throws Exception {
        String count = DateUtils.formatDuration((duration - aLong * 1000) / 1000);
        tvDate.setText(count);
    }

    // Called when a countdown finishes: after the pre-start countdown, count down to the end
    private void onPositionNext(boolean isAdvance, long period) throws Exception {
        // After the pre-start count, a new countdown of period milliseconds runs to the end; after
        // the end count, the display settles at zero.
        if (isAdvance) {
            if (tvDateDesc != null) tvDateDesc.setText(getResources().getString(R.string.home_sale_top_end));
            start(false, 0, period);
        } else {
            if (tvDate != null) tvDate.setText("00:00:00");
        }
    }

    // Ticks once per second for the whole duration, updating the remaining time
    private void start(final boolean isAdvance, long advance, long count) {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        // A pre-start count runs for advance and an end count for count; count is also handed to
        // onPositionNext as the next period.
        final long duration = isAdvance ? advance : count;
        // intervalRange emits duration / 1000 + 1 values at one-second steps starting at once, so
        // 5500 ms gives ticks 0 to 5; completion calls onPositionNext, and errors are only logged.
        disposable = Flowable.intervalRange(0, duration / 1000 + 1, 0, 1, TimeUnit.SECONDS).compose(SchedulerTransformers.applySchedulers()).doOnNext(aLong -> this.setTextDate(duration, aLong)).doOnComplete(() -> this.onPositionNext(isAdvance, count)).doOnError(throwable -> DebugLog.logDebug(throwable.getMessage())).subscribe();
    }

    public void setData(String bgColor, String lineColor, String textColor, String pageCode, List<BannerModel> banners, long nowTime) {
        // Each color group is optional and applied on its own; a string parseColor rejects, or a
        // background that is not a GradientDrawable, is caught and logged so the rest of setData
        // still runs.
        if (bgColor != null && !bgColor.isEmpty()) {
            try {
                ((GradientDrawable) tvDateDesc.getBackground()).setColor(Color.parseColor(bgColor));
                ((GradientDrawable) tvDailySpecialsDesc.getBackground()).setColor(Color.parseColor(bgColor));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (lineColor != null && !lineColor.isEmpty()) {
            try {
                ((GradientDrawable) tvDate.getBackground()).setStroke(DeviceUtils.dpToPx(0.3f), Color.parseColor(lineColor));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (textColor != null && !textColor.isEmpty()) {
            try {
                tvDateDesc.setTextColor(Color.parseColor(textColor));
                tvDate.setTextColor(Color.parseColor(textColor));
                tvDailySpecialsDesc.setTextColor(Color.parseColor(textColor));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        this.pageCode = pageCode;
        long currentTime = System.currentTimeMillis();
        // Device time minus nowTime, for example 1000 - 900 = 100.
        long timeDiff = (currentTime - nowTime);
        // Later banners of the same type replace earlier ones; other types are ignored.
        for (BannerModel item : banners) {
            String type = item.getType();
            switch (type) {
                case "15":
                    this.banner15 = item;
                    break;
                case "16":
                    this.banner16 = item;
                    break;
            }
        }

        // Without both banners the view keeps its previous countdown, visibility and images.
        if (banner15 == null || banner16 == null) return;
        // The row is shown only if both banners are marked for the home page.
        parent.setVisibility(banner15.isHome() && banner16.isHome() ? VISIBLE : GONE);
        // Shifts the banner's current time by timeDiff: with currenttime 5000 and timeDiff 100,
        // now is 5100, and clockOffset, now minus device time 1000, is 4100.
        long now = this.banner15.getCurrenttime() + timeDiff;
        clockOffset = now - currentTime;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        showCountdown(now);
        ImageLoader.loadCircleRoundedUrlWithPriority(img15, banner15.getImage(), 4, Priority.IMMEDIATE);
        ImageLoader.loadCircleRoundedUrlWithPriority(img16, banner16.getImage(), 4, Priority.IMMEDIATE);
    }

    /**
     * Taps come from the spkie_img15 and spkie_img16 views and act on the stored banners of types
     * 15 and 16; a missing banner, a null addway or an unknown code does nothing.
     */
    @OnClick({R.id.spkie_img15, R.id.spkie_img16})
    public void onViewClicked(View view) {
        BannerModel item = null;
        switch (view.getId()) {
            case R.id.spkie_img15:
                item = this.banner15;
                break;
            case R.id.spkie_img16:
                item = this.banner16;
                break;
        }
        if (item == null)
            return;
        String addWay = item.getAddway();
        int id = item.getAddid();
        if (addWay == null)
            return;

        if (addWay.equals("FLLB")) {
            // These two list codes differ only in the last argument, 1 or 2.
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
            // This code opens the same screen as the code above it.
            SaleSpecialActivity.start(getContext(), pageCode, id);
        } else if (addWay.equals("XPTJ")) {
            // Opens with the page code alone; addid is not passed.
            SaleRecommendActivity.start(getContext(), pageCode);
        }
    }
}
