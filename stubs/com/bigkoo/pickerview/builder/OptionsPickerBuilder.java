// Stand-in for Android-PickerView's OptionsPickerBuilder under its real name: not the real library.
// The code uses this name and the mangled com.bigkoo.pickerview.b.a_2, which does the work.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.b.a_2;

public class OptionsPickerBuilder extends a_2 {
    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context, listener);
    }
}
