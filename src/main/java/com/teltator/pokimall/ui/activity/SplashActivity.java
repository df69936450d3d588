/*
 * Splash screen that measures startup time, shows the app version, waits about one second, asks
 * the server for app-update data and then routes onward. Control runs onCreate to initViews to
 * startTimer; the timer's completion calls onTimerTick, which calls requestAppUpdate, and every
 * outcome of that request ends in navigateNext. navigateNext picks language setup on first launch,
 * the main screen for deep links, or an ad when a cached ad file exists, and then finishes this
 * activity. recordColdStart and onWindowFocusChanged share TimerUtils.lastTimestamp to combine the
 * cold and hot start timings.
 */
package com.teltator.pokimall.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.request.AppUpdateReq;
import com.teltator.pokimall.bean.response.AppUpdateModel;
import com.teltator.pokimall.config.MyApplication;
import com.teltator.pokimall.net.api.BaseModel;
import com.teltator.pokimall.net.loding.ApiClient;
import com.teltator.pokimall.rx.BaseObserver;
import com.teltator.pokimall.rx.JsonBodyFactory;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseActivity;
import com.teltator.pokimall.utils.CacheUtils;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.TimerUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    private Unbinder unbinder;

    /**
     * Kept so that onDestroy can dispose the countdown if the activity is destroyed before it
     * completes.
     */
    private Disposable timerDisposable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 记录冷启动耗时并开始热启动计时
        recordColdStart();
        // 重新初始化SDK
        MyApplication.getInstance().reinitSdks();
        // 隐藏系统栏
        hideSystemBars();
        setContentView(R.layout.act_splash);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    // 开启倒计时，结束后检查应用更新
    private void startTimer() {
        // intervalRange(0, 2, 0, 1, SECONDS) emits 0 at once and 1 after one second and then
        // completes, so onTimerTick runs once, about one second after the start, because it hangs
        // on doOnComplete and not on each item.
        timerDisposable = Flowable.intervalRange(0, 2, 0, 1, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnComplete(this::onTimerTick)
                .doOnError(throwable -> {
                })
                .subscribe();
    }

    private void initViews() {
        startTimer();
        tvVersion.setText(String.format(getString(R.string.version_name), DeviceUtils.getVersionName()));
    }

    private void onTimerTick() throws Exception {
        requestAppUpdate();
    }

    /**
     * Query parameters "id" and "class" come from the launching intent's data URI; when a
     * parameter is missing or not numeric, Integer.valueOf throws, the exception is caught and the
     * value stays 0. For example, "?id=12" gives productId 12 and sortId 0.
     */
    private void navigateNext() {
        Uri data = getIntent().getData();
        int productId = 0;
        int sortId = 0;
        if (data != null) {
            String productIdStr = data.getQueryParameter("id");
            String sortIdStr = data.getQueryParameter("class");
            try {
                productId = Integer.valueOf(productIdStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                sortId = Integer.valueOf(sortIdStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no stored flag the default true applies, so a fresh install always goes to language
        // setup and carries the deep-link ids along.
        boolean firstLaunch = CacheUtils.getBoolean("first_launch", true);
        if (firstLaunch) {
            SetLanguageActivity.launchWithIds(this, productId, sortId);
        } else {
            String adName = CacheUtils.getString("ad_name");
            // The ad file path is the cached ad name under the external cache directory; it is
            // used only after the name is checked to be non-null and non-empty.
            File adFile = new File(getExternalCacheDir() + File.separator + adName);
            
            // Any non-zero id sends the user straight to the main screen and skips the ad.
            if (productId != 0 || sortId != 0) {
                // 有深度链接参数时直接进入主页面
                MainActivity.launchWithIds(this, productId, sortId);
            } else {
                if (adName != null && !adName.isEmpty() && adFile.exists()) {
                    // 有广告且广告文件存在时优先加载广告
                    AdActivity.start(this);
                } else {
                    // 无广告或广告文件不存在时加载主页面
                    MainActivity.launchWithIds(this, productId, sortId);
                }
            }
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // 取消定时器
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Stores the elapsed value for the "cold_start" mark, clamped so that a negative result
     * becomes 0, then starts the "hot_start" mark that onWindowFocusChanged reads.
     */
    private void recordColdStart() {
        long hotStartTime = TimerUtils.getElapsedTime("cold_start");
        if (hotStartTime <= 0) {
            hotStartTime = 0;
        }
        TimerUtils.lastTimestamp = hotStartTime;
        TimerUtils.recordStartTime("hot_start");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) return;
        // The cold start total is the stored cold value plus the hot elapsed value and is used
        // only when both are positive; for example 800 + 1200 = 2000, which is under 50000.
        // Otherwise only a positive hot value under 30000 counts.
        long endTiemstamp = TimerUtils.getElapsedTime("hot_start");
        long startTimeStamp = TimerUtils.lastTimestamp;
        if (startTimeStamp > 0 && endTiemstamp > 0) { // 两者都有记录时才计算冷启动耗时
            endTiemstamp = startTimeStamp + endTiemstamp;
            if (endTiemstamp < 50000) {
                String msg = "onWindowFocusChanged:  coldStartTime = " + endTiemstamp;
            }
        } else if (endTiemstamp > 0 && endTiemstamp < 30000) {
            String msg = "onWindowFocusChanged:  hotStartTime = " + endTiemstamp;
        }
    }

    /**
     * Model failure, success and network error all call navigateNext, so the splash always moves
     * on whatever the request returns; on success the update's renew value is cached under
     * "app_date" when data is present.
     */
    private void requestAppUpdate() {
        ApiClient.getApi()
                .verifyAppUpdate(JsonBodyFactory.toJsonBody(new AppUpdateReq()))
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<AppUpdateModel>>() {
                       @Override
                       public void onModelFail(BaseModel data) {
                           super.onModelFail(data);
                           // 出错时直接导航
                           navigateNext();
                       }

                       @Override
                       public void handleData(BaseModel<AppUpdateModel> data) {
                           if (data.getData() != null) {
                               CacheUtils.putString("app_date", data.getData().getRenew());
                           }
                           // 导航到下一个页面
                           navigateNext();
                       }

                       @Override
                       public void onError(Throwable e) {
                           // 网络错误时也直接导航
                           navigateNext();
                       }
                   }
                );
    }
}
