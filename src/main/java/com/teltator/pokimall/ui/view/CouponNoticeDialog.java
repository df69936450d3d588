/*
 * Shows a coupon poster in a modal dialog with confirm and cancel buttons. Callers configure it
 * through chained setters, and setCoupon must run before the first show: onCreate runs at that
 * point, binds the views and loads the poster from the coupon. The back key and outside taps do
 * not close the dialog. Confirm dismisses it when dismissOnClick is true, while cancel only calls
 * its listener. show also logs a promotion-view event when a coupon is set.
 */
package com.teltator.pokimall.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.teltator.pokimall.R;
import com.teltator.pokimall.bean.response.coupon.CouponModel;
import com.teltator.pokimall.utils.AnalyticsEvents;
import com.teltator.pokimall.utils.DeviceUtils;
import com.teltator.pokimall.utils.image.ImageLoader;

public class CouponNoticeDialog extends Dialog {

    private View.OnClickListener confirmListener;
    private  View.OnClickListener cancelListener;
    private Context context;
    /**
     * Defaults to true, so confirm closes the dialog unless this is turned off.
     */
    private boolean dismissOnClick = true;
    private CouponModel coupon;

    public CouponNoticeDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    public static CouponNoticeDialog create(Context context) {
        return new CouponNoticeDialog(context);
    }

    @BindView(R.id.img)
    ImageView img;

    private void loadPoster(){
        ImageLoader.loadCircleUrlWithPriority(img, coupon.getFposterpic(), Priority.IMMEDIATE);
        // Returning true for the back key on every action consumes it, so back never dismisses the
        // dialog.
        setOnKeyListener((dialog1, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    public CouponNoticeDialog setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
        return this;
    }

    public CouponNoticeDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public CouponNoticeDialog setCoupon(CouponModel coupon){
        this.coupon = coupon;
        return this;
    }

    public CouponNoticeDialog setCancelListener(View.OnClickListener cancelListener){
        this.cancelListener = cancelListener;
        return this;
    }

    @OnClick({R.id.confirm,R.id.cancel})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirm:
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                if (dismissOnClick) {
                    dismiss();
                }
                break;
            // Cancel does not dismiss, so the cancel listener must close the dialog if that is
            // wanted.
            case R.id.cancel:
                if (cancelListener != null){
                    cancelListener.onClick(v);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setWindowAnimations(R.style.dialogStyle);
        // The width is 350/375 of the screen width. On a 1080 px screen that is 1008 px, and the
        // image becomes 1008 by 1065 px.
        lp.width = DeviceUtils.getScreenWidth() * 350 / 375;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        img.getLayoutParams().width = DeviceUtils.getScreenWidth() * 350 / 375;
        img.getLayoutParams().height = DeviceUtils.getScreenWidth() * 370 / 375;
        loadPoster();
    }

    @Override
    public void show() {
        super.show();
        // Logged after super.show, each time show is called. The id is turned into a string by
        // concatenation.
        if(coupon != null)
            AnalyticsEvents.viewPromotion("" + coupon.getFid(), coupon.getFcouponname());
    }
}
