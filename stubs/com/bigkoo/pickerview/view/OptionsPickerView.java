// Stand-in for Android-PickerView's OptionsPickerView: not the real library. A plain list dialog
// with the title and the items (their toString); tapping one closes it and hands its index
// (options2 and options3 are 0) to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView {
    private final OptionsPickerBuilder options;
    private List<?> items;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<?> items) {
        this.items = items;
    }

    public void show() {
        ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(options.context,
                android.R.layout.simple_list_item_single_choice, (List<Object>) items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(options.textSize);
                view.setTextColor(options.textColor);
                return view;
            }
        };
        TextView title = new TextView(options.context);
        title.setText(options.title);
        title.setTextColor(options.titleColor);
        title.setTextSize(18);
        int padding = (int) (16 * options.context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setCustomTitle(title)
                .setSingleChoiceItems(adapter, options.selected, (DialogInterface d, int which) -> {
                    d.dismiss();
                    // A tap picks the item at once and closes the dialog; the library's wheel
                    // picker reports the choice only when its confirm button is pressed.
                    options.listener.onOptionsSelect(which, 0, 0, ((AlertDialog) d).getListView());
                })
                .create();
        dialog.show();
    }
}
