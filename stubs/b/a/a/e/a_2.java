// Stand-in for AndroidPicker's SinglePicker (mangled b.a.a.e.a_2): not the real library.
// A plain list dialog of the items (their toString); tapping one closes it and hands the index
// and item to the listener. The styling setters' meanings are inferred from their callers.
package b.a.a.e;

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

import java.util.List;

public class a_2<T> {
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
    private b.a.a.c.a_2<T> listener;

    public a_2(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    /** setCanceledOnTouchOutside */
    public void u(boolean cancel) {
        cancelOnTouchOutside = cancel;
    }

    /** setCycleDisable: a list does not cycle, so there is nothing to change */
    public void v(boolean disable) {
    }

    /** setTextSize (sp) of the items */
    public void x(int size) {
        textSize = size;
    }

    /** setTitleTextSize: this dialog has no title, so there is nothing to change */
    public void r(int size) {
    }

    /** setTopLineColor: this dialog has no top line, so there is nothing to change */
    public void q(int color) {
    }

    /** setCancelTextSize (sp) */
    public void t(int size) {
        cancelTextSize = size;
    }

    /** setCancelTextColor */
    public void s(int color) {
        cancelTextColor = color;
    }

    /** setSelectedIndex */
    public void K(int index) {
        selectedIndex = index;
    }

    /** setDividerVisible */
    public void z(boolean visible) {
        dividerVisible = visible;
    }

    /** setHeight (px) */
    public void I(int px) {
        height = px;
    }

    /** setTextColor of the items that are not selected */
    public void w(int color) {
        textColor = color;
    }

    /** setTextColor of the selected item */
    public void y(int color) {
        selectedTextColor = color;
    }

    public void setOnItemPickListener(b.a.a.c.a_2<T> listener) {
        this.listener = listener;
    }

    /** show */
    public void j() {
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
                        listener.a(which, items.get(which));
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
