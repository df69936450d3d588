/*
 * Bare Dialog subclass whose protected constructor only passes the context to Dialog.
 */
package com.teltator.pokimall.ui.view;

import android.app.Dialog;
import android.content.Context;

public class NoticeDialog extends Dialog {

    protected NoticeDialog(Context context) {
        super(context);
    }

}
