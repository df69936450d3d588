/*
 * Single-method callback that LoadingHandler calls when its loading dialog is cancelled.
 */
package com.teltator.pokimall.net.loding;

public interface CancelCallback {

    void onCancel();
}
