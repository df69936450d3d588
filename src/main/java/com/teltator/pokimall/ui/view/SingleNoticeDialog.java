package com.teltator.pokimall.ui.view;

import android.app.Dialog;

/**
 * Declares no views and no behaviour of its own.
 */
public class SingleNoticeDialog extends Dialog {

    protected SingleNoticeDialog () {
        super(null);

    }
}
