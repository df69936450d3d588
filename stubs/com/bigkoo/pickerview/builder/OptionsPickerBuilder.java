// Stand-in for Android-PickerView's OptionsPickerBuilder: not the real library. Collects the
// options; build() makes the picker (OptionsPickerView).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public final Context context;
    public final OnOptionsSelectListener listener;
    public String title;
    /**
     * Left at -1, the dialog shows no item checked; the library's picker starts on the first item
     * (index 0) when no option is set.
     */
    public int selected = -1;
    public int titleColor = Color.BLACK;
    public int textColor = Color.DKGRAY;
    public int textSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option) {
        selected = option;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    /** The colour of the items. */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        textColor = color;
        return this;
    }

    /** In sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        textSize = size;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
