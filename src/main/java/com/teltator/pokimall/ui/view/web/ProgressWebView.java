/*
 * Shows a thin horizontal progress bar over the web content and drives it from page-load progress.
 * The constructor builds the bar, adds it as a child at the top-left, and installs a
 * ProgressChromeClient that updates, shows or hides it. onScrollChanged moves the bar to the
 * current scroll offset, so it stays at the visible top edge. A WebView holds one chrome client,
 * so a caller that later sets a different client stops these progress updates.
 */
package com.teltator.pokimall.ui.view.web;

import com.teltator.pokimall.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends VideoEnabledWebView {

    private ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // This style attribute gives a determinate horizontal bar rather than a spinner.
        progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        // The bar is full width, 4 pixels high and placed at x=0, y=0. WebView lays out its
        // children as an AbsoluteLayout, and that is why these parameters are used.
        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, 4, 0, 0);
        progressBar.setLayoutParams(layoutParams);
        //get progressBar drawable
        Drawable drawable = context.getResources().getDrawable(
                R.drawable.web_progress);
        progressBar.setProgressDrawable(drawable);
        setProgressVisible(true);
        setWebChromeClient(new ProgressChromeClient());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The cast holds because initView gave the bar AbsoluteLayout parameters. Child positions
        // are in content coordinates, so copying the scroll offset pins the bar to the viewport:
        // after scrolling down 300 pixels it is placed at y=300, the top of what is visible.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar
                .getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * control progressBar remove or add
     *
     * @param visible whether the progressBar is added
     */
    public void setProgressVisible(boolean visible) {
        // Removing the bar only detaches it. ProgressChromeClient still sets its progress and
        // visibility while it is detached, with no visible effect.
        if (visible) {
            addView(progressBar);
        } else {
            removeView(progressBar);
        }
    }

    /**
     * custom ProgressChromeClient
     *
     */
    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. Any lower value shows it again, so a new load started after
            // completion makes the bar reappear, beginning from that load's first reported
            // progress.
            if (newProgress == 100) {
                //close progressBar when loading finish
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                //update progress
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
