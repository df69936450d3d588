/*
 * Base screen for the web pages. onCreate sets the shared layout, binds the title view and
 * ProgressWebView with ButterKnife, then configures the web view through WebViewHelper, so
 * subclasses must call super.onCreate before touching webView or showTitle. The remaining
 * callbacks forward pause and resume to the web view and destroy it before the activity's own
 * teardown.
 */
package com.teltator.pokimall.ui.activity.html.base;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.activity.base.BaseSwipeBackActivity;
import com.teltator.pokimall.ui.view.web.ProgressWebView;
import com.teltator.pokimall.ui.view.web.WebViewHelper;

public abstract class BaseHtmlActivity extends BaseSwipeBackActivity {
    private Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.dialog_custom_card_view)
    public ProgressWebView webView;

    private void initWebView() {
        WebViewHelper.setup(webView);
    }

    /**
     * Only usable after onCreate has bound tvTitle; before that the field is null.
     */
    public void showTitle(String s) {
        tvTitle.setText(s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_base);
        setImmersiveBar();
        //绑定控件
        unbinder = ButterKnife.bind(this);
        //初始化控件
        initWebView();
    }

    /**
     * 当Activity销毁的时候会回调这个方法
     */
    @Override
    protected void onDestroy() {
        // The web view is destroyed before unbinding, because unbind nulls the webView field.
        // Exceptions are printed and swallowed so the rest of the teardown still runs.
        try {
            if (webView != null) {
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

        // Unbinding clears every bound field, so it comes last, after all uses of webView above.
        if (unbinder != null)
            unbinder.unbind();
    }

    //返回键优先回退网页历史
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key event, so the activity stays open while the page still
        // has history.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //暂停WebView
    @Override
    public void onPause() {
        try {
            // WebView.onPause is public API from Honeycomb on, hence the version check. Any
            // exception is printed and ignored, so super.onPause is reached in every case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                if (webView != null) {
                    webView.onPause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: here super runs first, while onPause calls super last.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (webView != null) {
                webView.onResume();
            }
        }
    }

    @OnClick(R.id.iv_del)
    public void onViewClicked() {
        finish();
    }

    /**
     * 结束按钮的点击事件
     */
    @OnClick(R.id.iv_del)
    public void click(View v) {
        // The generated binding calls this method and then onViewClicked on the same tap, in that
        // order.
        if (webView.canGoBack()) {
            //判断webview是否有回退的
            webView.goBack();
        }else{
            finish();

        }
    }

}
