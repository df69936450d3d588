// Stand-in for AndroidPicker's SinglePicker: not the real library.
// A plain list dialog of the items (their toString); tapping one closes it and hands the index
// and item to the listener. The styling setters' meanings are inferred from their callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.qqtheme.framework.listener.OnItemPickListener;

import java.util.List;

public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items;
    private boolean cancelOnTouchOutside = true;
    private boolean dividerVisible = true;
    private int textSize = 16;
    private int cancelTextSize = 16;
    private int textColor = Color.DKGRAY;
    private int selectedTextColor = Color.BLACK;
    private int cancelTextColor = Color.DKGRAY;
    private int selectedIndex = -1;
    private int height;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        cancelOnTouchOutside = cancel;
    }

    /** A list does not cycle, so there is nothing to change. */
    public void setCycleDisable(boolean disable) {
    }

    /** In sp, of the items. */
    public void setTextSize(int size) {
        textSize = size;
    }

    /** This dialog has no title, so there is nothing to change. */
    public void setTitleTextSize(int size) {
    }

    /** This dialog has no top line, so there is nothing to change. */
    public void setTopLineColor(int color) {
    }

    /** In sp. */
    public void setCancelTextSize(int size) {
        cancelTextSize = size;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
    }

    /** In px. */
    public void setHeight(int px) {
        height = px;
    }

    public void setUnSelectedTextColor(int color) {
        textColor = color;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    public void show() {
        ArrayAdapter<T> adapter = new ArrayAdapter<T>(activity, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(textSize);
                view.setTextColor(position == selectedIndex ? selectedTextColor : textColor);
                return view;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(adapter, selectedIndex, (DialogInterface d, int which) -> {
                    d.dismiss();
                    if (listener != null) {
                        listener.onItemPicked(which, items.get(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancel.setTextSize(cancelTextSize);
        cancel.setTextColor(cancelTextColor);
        if (!dividerVisible) {
            dialog.getListView().setDivider(null);
        }
        if (height > 0) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        }
    }
}
