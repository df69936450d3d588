// Stand-in for Android-PickerView's OptionsPickerBuilder (mangled com.bigkoo.pickerview.b.a_2): not
// the real library. Collects the options; a() builds the picker (f.b_2 / OptionsPickerView).
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class a_2 {
    /** OnOptionsSelectListener */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public final Context context;
    public final OnOptionsSelectListener listener;
    public String title;
    public int selected = -1;
    public int titleColor = Color.BLACK;
    public int textColor = Color.DKGRAY;
    public int textSize = 18;

    public a_2(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setTitleText */
    public a_2 f(String title) {
        this.title = title;
        return this;
    }

    /** setSelectOptions */
    public a_2 d(int option) {
        selected = option;
        return this;
    }

    /** setTitleColor */
    public a_2 c(int color) {
        titleColor = color;
        return this;
    }

    /** setTextColorCenter: the colour of the items */
    public a_2 e(int color) {
        textColor = color;
        return this;
    }

    /** setContentTextSize (sp) */
    public a_2 b(int size) {
        textSize = size;
        return this;
    }

    /** build */
    public OptionsPickerView a() {
        return new OptionsPickerView(this);
    }
}
