/*
 * Connects MineMineFragment's annotated fields and click handler to the views of an inflated
 * layout. The constructor finds each required view by id and assigns it to the fragment's field.
 * For the five clickable views, it also installs debouncing listeners that forward to
 * onViewClicked. Those views are kept so that unbind can detach the listeners. unbind may run only
 * once and nulls everything it assigned.
 */
package com.teltator.pokimall.ui.fragment.main.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltator.pokimall.R;

public class MineMineFragment_ViewBinding implements Unbinder {
    private MineMineFragment target;

    /**
     * These fields keep the views that received click listeners so that unbind can remove them;
     * they are separate from the fragment's fields, which hold only some of these views.
     */
    private View view2131230902;
    private View view2131230903;
    private View view2131230881;
    private View view2131230885;
    private View viewTvState;

    /**
     * Each lookup is required: the description string names the field or method that needs the
     * view, for use in the failure message if the id is absent from source.
     */
    public MineMineFragment_ViewBinding(MineMineFragment target, View source) {
        this.target = target;

        View view;
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        // tv_state is both a bound field and a click target, so it is fetched once as a plain
        // View, cast for the field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
        target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
        viewTvState = view;
        // DebouncingOnClickListener filters rapid repeated taps, so a double tap does not open the
        // same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.viewCircle = Utils.findRequiredView(source, R.id.view_circle, "field 'viewCircle'");
        target.personRecyclerView = Utils.findRequiredViewAsType(source, R.id.person_recycler_view, "field 'personRecyclerView'", RecyclerView.class);
        target.serviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.service_recycler_view, "field 'serviceRecyclerView'", RecyclerView.class);
        // The four buttons are needed only for clicks, so they get listeners but no fragment
        // field.
        view = Utils.findRequiredView(source, R.id.btn_favorite, "method 'onViewClicked'");
        view2131230902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_point, "method 'onViewClicked'");
        view2131230903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mine_coupons, "method 'onViewClicked'");
        view2131230881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mine_authentication, "method 'onViewClicked'");
        view2131230885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The order matters: the fragment's fields are nulled before the listeners are detached, and
     * callers that run after this point must handle those null fields.
     */
    @Override
    public void unbind() {
        MineMineFragment target = this.target;
        // A second call finds target already null and throws, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top = null;
        target.refreshLayout = null;
        target.scrollView = null;
        target.tvEmail = null;
        target.tvState = null;
        target.tvCountry = null;
        target.tvAttention = null;
        target.tvPoint = null;
        target.viewCircle = null;
        target.personRecyclerView = null;
        target.serviceRecyclerView = null;

        // Removing the listeners drops their references to the fragment, and nulling the stored
        // views releases the layout.
        view2131230902.setOnClickListener(null);
        view2131230902 = null;
        view2131230903.setOnClickListener(null);
        view2131230903 = null;
        view2131230881.setOnClickListener(null);
        view2131230881 = null;
        view2131230885.setOnClickListener(null);
        view2131230885 = null;
        viewTvState.setOnClickListener(null);
        viewTvState = null;
    }
}
