/*
 * A Handler that shows one LoadingDialog on message 1 and hides it on message 2, creating the
 * dialog lazily. If it was built as cancelable, a cancelled dialog is reported to the
 * CancelCallback.
 */
package com.teltator.pokimall.net.loding;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

public class LoadingHandler extends Handler {

    private CancelCallback callback;
    private Context context;
    private LoadingDialog dialog;
    private boolean cancelable;

    public LoadingHandler(Context context, CancelCallback cb, boolean cancelable) {
        this.context = context;
        this.callback = cb;
        this.cancelable = cancelable;
    }

    private void dismissDialog() {
        if (dialog != null) {
            try {
                dialog.stopAnimation();
                dialog.dismiss();
            } catch (Exception e) {

            }
            // Cleared even if dismissing threw, so the next show message creates a new dialog.
            dialog = null;
        }
    }

    private void showDialog() {
        // Ignores show requests while a dialog exists, so repeated 1 messages never stack dialogs.
        if (dialog == null) {
            dialog = new LoadingDialog(context);
            dialog.setCancelable(cancelable);
            if (cancelable) {
                dialog.setOnCancelListener(dialog1 -> onDialogCancel(dialog1));
            }
            if (!dialog.isShowing()) {
                try {
                    dialog.show();
                } catch (Exception e) {

                }
            }
        }
    }

    private void onDialogCancel(DialogInterface dialogInterface) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other message code is ignored.
        switch (msg.what) {
            case 1:
                showDialog();
                break;
            case 2:
                dismissDialog();
                break;
        }
    }
}
