package com.teltator.pokimall.ui.view.home;

import android.widget.FrameLayout;

public class HomeClickImageView extends FrameLayout {
    /**
     * There is no (Context, AttributeSet) constructor, so layouts cannot inflate this view.
     */
    protected HomeClickImageView() {
        super(null);
    }
}
