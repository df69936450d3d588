/*
 * Small centered toast-like dialog that shows a message and an optional icon, then closes itself
 * after a set delay. Callers chain the setters and then call showToast, which shows the dialog and
 * schedules onTimeout on a main-thread Handler shared by all instances. The timeout calls the
 * dismiss listener and then dismisses the dialog if it is still showing. onCreate binds the views,
 * sizes the window and runs updateViews, so the setters must be called before the first show.
 */
package com.teltator.pokimall.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.FontUtils;

public class ToastNoticeDialog extends Dialog {


    public static ToastNoticeDialog create(Context context) {
        return new ToastNoticeDialog(context);
    }

    public interface DismissListener {
        void onDismiss();
    }

    private Context context;

    public ToastNoticeDialog(Context context) {
        super(context, R.style.CenterDialog);
        this.context = context;
    }


    /**
     * Static and bound to the main looper, so the delayed timeout runs on the UI thread whichever
     * thread called showToast.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each instance has its own runnable, so removeCallbacks cancels only this toast's timeout.
     */
    private final Runnable timeoutRunnable = this::onTimeout;


    /**
     * Defaults to 0; in that case the timeout is posted with no delay and the toast closes almost
     * at once.
     */
    private int  durationMillis;


    private int iconType;


    private DismissListener dismissListener;


    private String message;

    @BindView(R.id.tvToast)
    TextView tvToast;

    @BindView(R.id.imgToast)
    ImageView imgToast;


    public ToastNoticeDialog setMessage(String message) {
        this.message = message;
        return this;
    }


    public ToastNoticeDialog setDurationMillis(int durationMillis) {
        this.durationMillis = durationMillis;
        return this;
    }


    public ToastNoticeDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }


    public ToastNoticeDialog setIconType(int iconType) {
        this.iconType = iconType;
        return this;
    }


    private void updateViews() {
        FontUtils.applyFont(false,tvToast);

        tvToast.setText(message);
        // Types 1, 3, 4 and 5 show the tick, and 2 and 6 show the red warning; 0 and any other
        // value leave the layout's image untouched.
        switch (iconType) {
            case 0:
                break;
            case 1:
            case 3:
            case 4:
            case 5:
                imgToast.setImageResource(R.drawable.com_tick);
                break;
            case 2:
            case 6:
                imgToast.setImageResource(R.drawable.com_warning_red);
                break;
        }



        // Consuming back keeps the toast up until the timeout or an outside tap, which
        // setCanceledOnTouchOutside(true) allows.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

    }


    public void showToast() {
        show();
        // A new showToast replaces any pending timeout. A tap does not remove it, so dismissListener
        // still fires at the timeout even if a tap closed the dialog earlier.
        mainHandler.removeCallbacks(timeoutRunnable);
        mainHandler.postDelayed(timeoutRunnable, durationMillis);
    }

    private void onTimeout() {
        dismissToast();
    }

    private void dismissToast() {

        // The listener is notified before dismiss, whether or not the dialog is still showing.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        // Any exception from dismiss is printed and swallowed, so the timeout callback never
        // propagates it.
        try {
            if (isShowing()) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_toast);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        window.setWindowAnimations(R.style.MyAnimations_BottomToTopSlide);
        // The width comes from DeviceUtils.scalePx(183), and the height wraps the text and icon.
        params.width = DeviceUtils.scalePx(183);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        updateViews();
    }
}
