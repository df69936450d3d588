package com.teltator.pokimall.ui.view;

import android.app.Dialog;

public class NoticeDialog extends Dialog {

    /**
     * The constructor is protected, so only subclasses or this package can create one.
     */
    protected NoticeDialog() {
        super(null);
    }

}
