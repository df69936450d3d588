/*
 * A LinearLayout subclass whose sole constructor is protected and takes only a Context.
 */
package com.teltator.pokimall.ui.view.home;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * No layout or fields.
 */
public class ImageView3 extends LinearLayout {
    protected ImageView3(Context context) {
        super(context);
    }
}
