/*
 * A transparent ProgressDialog that shows the layout holding the spinner and sizes its window to
 * that content. The back key dismisses it through a key listener, and stopAnimation halts the
 * spinner before it is hidden.
 */
package com.teltator.pokimall.net.loding;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.teltator.pokimall.R;

public class LoadingDialog extends ProgressDialog {
    ChrysanthemumView progressView;

    public LoadingDialog(Context context) {
        this(context, R.style.TransparentProgressDialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    private boolean handleKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // dismiss() is used rather than cancel(), so any OnCancelListener is not notified when
            // back is pressed.
            this.dismiss();
            return true;
        } else {
            return false;
        }
    }

    public void stopAnimation() {
        // progressView stays null until onCreate has run, that is, until the dialog has been shown
        // once.
        if (progressView != null) {
            progressView.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_default_loading_dialog);
        // onCreate runs during the first show(), after LoadingHandler's setCancelable call, so the
        // dialog ends up not cancelable; the back key is handled separately by handleKeyEvent.
        setCancelable(false);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(layoutParams);
        progressView = findViewById(R.id.progress_view);
        setOnKeyListener((dialog, keyCode, event) -> handleKeyEvent(dialog, keyCode, event));
    }
}
