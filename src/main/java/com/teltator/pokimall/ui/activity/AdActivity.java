/*
 * A splash ad screen. It loads a GIF from the external cache directory under the file name cached
 * as "ad_name" and plays it. A skip button then counts down for the GIF's length in whole seconds,
 * and the screen moves to MainActivity when the countdown completes or errors, or when skip is
 * tapped. A missing file or a load failure goes straight to MainActivity. The back key is blocked,
 * and onDestroy unbinds views, stops the timer and recycles the GIF.
 */
package com.teltator.pokimall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.rx.SchedulerTransformers;
import com.teltator.pokimall.ui.activity.base.BaseActivity;
import com.teltator.pokimall.utils.CacheUtils;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * @discription 广告页面
 */
public class AdActivity extends BaseActivity {
    @BindView(R.id.imgGif)
    GifImageView imgGif;
    @BindView(R.id.btn_skip)
    TextView btnSkip;
    private Unbinder unbinder;
    /**
     * The default of 6 is replaced by the GIF's duration in seconds before the countdown starts.
     */
    private int countdown = 6;//倒计时
    private GifDrawable gifDrawable;
    private Disposable timer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        hideSystemBars();
        unbinder = ButterKnife.bind(this);
        loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * AdActivity_ViewBinding attaches this handler to btn_skip.
     */
    @OnClick(R.id.btn_skip)
    public void onViewClicked() {
        goToMain();
    }

    private void releaseResources() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        if (gifDrawable != null && !gifDrawable.isRecycled()) {
            gifDrawable.recycle();
        }
    }
    private void startCountdown() {
        btnSkip.setVisibility(View.VISIBLE);

        // intervalRange emits 0 up to countdown-1, the first value immediately and then one per
        // second, and completes after the last. For example, countdown 4 shows 3, 2, 1, 0, then
        // moves to MainActivity about 3 seconds in.
        timer = Flowable.intervalRange(0, countdown, 0L, 1L, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.applySchedulers())
                .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .doOnNext(number -> updateCountdown(number))
                .doOnError(throwable -> onTimerError(throwable))
                .doOnComplete(() -> onTimerComplete())
                .subscribe();
    }

    private void loadAd() {
        File gifFile = new File(getExternalCacheDir() + File.separator + CacheUtils.getString("ad_name"));
        if (gifFile.exists()) {
            try {
                gifDrawable = new GifDrawable(gifFile);
                // Integer division truncates: 4500 ms gives 4. A GIF shorter than one second gives
                // 0, which makes the range empty, so it completes at once and moves straight to
                // MainActivity.
                countdown = gifDrawable.getDuration() / 1000;
                imgGif.setImageDrawable(gifDrawable);
                startCountdown();
            } catch (IOException e) {
                e.printStackTrace();
                goToMain();
            }
        } else {
            goToMain();
        }
    }

    private void updateCountdown(Long number) throws Exception {
        // Remaining seconds shown equal countdown-1-number, reaching 0 on the last emission.
        String content = String.format(getResources().getString(R.string.dr_jump), String.valueOf(countdown - 1 - number));
        btnSkip.setText(content);
    }

    private void onTimerComplete() throws Exception {
        goToMain();
    }

    private void onTimerError(Throwable throwable) throws Exception {
        goToMain();
    }

    private void goToMain() {
        // goToMain can run from the timer's own completion or from a skip tap; disposing first
        // stops further ticks from firing a second navigation.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        MainActivity.start(this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Finishing triggers onDestroy, which releases the bindings and the GIF.
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AdActivity.class);
        context.startActivity(intent);
    }
}
