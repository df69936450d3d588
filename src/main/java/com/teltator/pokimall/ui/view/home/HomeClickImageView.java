/*
 * Bare FrameLayout subclass; its protected constructor limits creation to subclasses and this
 * package.
 */
package com.teltator.pokimall.ui.view.home;

import android.content.Context;
import android.widget.FrameLayout;

public class HomeClickImageView extends FrameLayout {
    protected HomeClickImageView(Context context) {
        super(context);
    }
}
