package com.teltator.pokimall.ui.view.home;

import android.widget.LinearLayout;

/**
 * No layout or fields; the constructor hands LinearLayout a null Context.
 */
public class ImageView3 extends LinearLayout {
    protected ImageView3() {
        super(null);
    }
}
