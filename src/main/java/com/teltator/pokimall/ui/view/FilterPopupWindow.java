/*
 * Shows a list of OptionItem choices in a popup placed just below an anchor view and reports the
 * tapped index to a SelectionListener. The constructor converts the margin from dp to pixels and
 * stores the items, then initView inflates the layout and attaches a SelectableItemAdapter whose
 * row clicks go to selectItem. selectItem moves the enabled flag to the tapped row, notifies the
 * listener and closes the popup. show opens the popup only when it is not already visible.
 */
package com.teltator.pokimall.ui.view;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.teltator.pokimall.R;
import com.teltator.pokimall.entity.option.OptionItem;
import com.teltator.pokimall.ui.adapter.SelectableItemAdapter;
import com.teltator.pokimall.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of options shown below an anchor view
 */
public class FilterPopupWindow extends PopupWindow {
    private int margin;
    private List<OptionItem> items = new ArrayList<>();
    private SelectionListener listener;
    /**
     * Index of the item last marked enabled. It starts at 0, so the first tap clears item 0 even
     * if the caller never selected it.
     */
    private int selectedIndex = 0;
    private boolean multiSelect = false;

    public FilterPopupWindow(Context context, int margin, boolean multiSelect, List<OptionItem> items, SelectionListener listener) {
        super(context);
        this.margin = DeviceUtils.dpToPx(margin);
        this.multiSelect = multiSelect;
        this.items = items;
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_popup_filter, null);
        ListView listView = view.findViewById(R.id.itemListView);
        LinearLayout layout = view.findViewById(R.id.itemLayout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // The inflated params are changed in place. margin is already in pixels here because the
        // constructor converts it before calling initView.
        params.setMargins(margin, 0, margin, 0);

        listView.setAdapter(new SelectableItemAdapter(context, items, multiSelect));
        listView.setOnItemClickListener((parent, view1, position, id) -> selectItem(parent, view1, position, id));
        // With 8 or more items the list height is capped at 600 px, so longer lists scroll inside
        // the popup instead of growing.
        if (items.size() >= 8) {
            listView.getLayoutParams().height = 600;
        }

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
    }

    private void selectItem(AdapterView parent, View view1, int position, long id) {
        // The enabled flag moves from the previous pick to the tapped row. multiSelect only
        // reaches the adapter, so this method clears the old pick either way. The listener must be
        // non-null and is called before dismiss.
        items.get(selectedIndex).setEnabled(false);
        selectedIndex = position;
        items.get(selectedIndex).setEnabled(true);
        listener.onSelected(position);
        dismiss();
    }

    private void showDropDown(View anchorView) {
        // The popup width is matched to the anchor, replacing the WRAP_CONTENT set in initView, so
        // the anchor should already be laid out.
        setWidth(anchorView.getWidth());
        // Below API 24 the platform drop-down placement is used. From 24 on, the popup is placed
        // at the anchor's screen position moved down by its height. For example, an anchor at
        // y=300 that is 120 px tall opens the popup at y=420.
        if (Build.VERSION.SDK_INT < 24) {
            showAsDropDown(anchorView);
        } else {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] + anchorView.getHeight());
        }
    }

    public void show(View anchorView) {
        if (!isShowing()) {
            showDropDown(anchorView);
            setFocusable(true);
        }
    }

    public interface SelectionListener {
        void onSelected(int index);
    }
}
