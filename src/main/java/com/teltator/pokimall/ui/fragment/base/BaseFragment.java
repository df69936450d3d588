/*
 * Gives each screen fragment a shared base. It registers with the default EventBus from onCreate
 * to onDestroy and applies the saved locale when created. It turns onResume and onPause into
 * first-visible and visibility-change callbacks that subclasses override. A language event
 * recreates the host activity, and two helpers set up the status and navigation bars through
 * ImmersionBar.
 */
package com.teltator.pokimall.ui.fragment.base;

import com.teltator.pokimall.R;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.teltator.pokimall.utils.FontUtils;
import com.teltator.pokimall.utils.LanguageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends RxFragment {
    /**
     * Stays true until the first resume that has a view, so a resume before the view exists does
     * not use up onFirstVisible.
     */
    protected boolean firstVisible = true;
    /**
     * Last state reported to subclasses; a pause reports a change only when this is true.
     */
    protected boolean visible;
    protected Context context;
    private boolean initialized = true;

    // The first visible call runs onFirstVisible; later changes go to onVisibilityChanged.
    private void dispatchVisibility(boolean visible) {
        if (getView() == null) {
            return;
        }
        if (firstVisible && visible) {
            onFirstVisible();
            firstVisible = false;
            this.visible = true;
        } else if (visible) {
            // Each resume after the first reports true again, even if no pause came in between.
            onVisibilityChanged(true);
            this.visible = true;
        } else if (this.visible) {
            this.visible = false;
            onVisibilityChanged(false);
        }
    }

    protected void onFirstVisible() {
    }

    protected void onVisibilityChanged(boolean visible) {
    }

    public void applyFont(boolean isTypefaceBold, TextView... views) {
        FontUtils.applyFont(isTypefaceBold, views);
    }

    public void setImmersiveBar() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .navigationBarColor(R.color.navigation_bar)
                .statusBarDarkFont(true, 1f)
                .init();
    }

    /**
     * Runs on the main thread for any LanguageUtils event posted on the default bus; recreating
     * the activity rebuilds its fragments so the new locale applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void languageChangeListener(LanguageUtils event) {
        getActivity().recreate();
    }

    public void setDarkImmersiveBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.navigation_bar)
                .transparentStatusBar()
                .statusBarDarkFont(true, 1f)
                .init();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so RxFragment has already emitted CREATE; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        FragmentActivity activity = getActivity();
        this.context = activity;
        if (activity != null) {
            LanguageUtils.applyLocale(activity, LanguageUtils.getLocale(getContext()));
        }
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(String value) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // super.onPause runs first, so the PAUSE lifecycle event is emitted before subclasses hear
        // that they are hidden.
        dispatchVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibility(true);
    }
}
