// Stand-in for Android-PickerView's OptionsPickerView under its real name: not the real library.
// The code uses this name and the mangled com.bigkoo.pickerview.f.b_2, which does the work.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.b.a_2;
import com.bigkoo.pickerview.f.b_2;

public class OptionsPickerView extends b_2 {
    public OptionsPickerView(a_2 options) {
        super(options);
    }
}
