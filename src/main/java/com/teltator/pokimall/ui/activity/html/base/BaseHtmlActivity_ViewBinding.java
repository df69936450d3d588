/*
 * Connects the views in BaseHtmlActivity's layout to its fields and the close icon to its click
 * handlers, and undoes both in unbind. The constructor looks up each required view by id and
 * throws if one is missing or has the wrong type.
 */
package com.teltator.pokimall.ui.activity.html.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltator.pokimall.R;
import com.teltator.pokimall.ui.view.web.ProgressWebView;

public class BaseHtmlActivity_ViewBinding implements Unbinder {
    private BaseHtmlActivity target;

    private View clickView;

    public BaseHtmlActivity_ViewBinding(BaseHtmlActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.dialog_custom_card_view, "field 'webView'", ProgressWebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One listener serves both methods annotated for iv_del: each debounced tap calls click
        // first and then onViewClicked.
        clickView = Utils.findRequiredView(source, R.id.iv_del, "method 'click' and method 'onViewClicked'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BaseHtmlActivity target = this.target;
        // Because the first unbind clears target, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.tvTitle = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
