/*
 * Plain Dialog subclass whose protected constructor only forwards the context.
 */
package com.teltator.pokimall.ui.view;

import android.app.Dialog;
import android.content.Context;

public class SingleNoticeDialog extends Dialog {

    protected SingleNoticeDialog (Context context) {
        super(context);

    }
}
