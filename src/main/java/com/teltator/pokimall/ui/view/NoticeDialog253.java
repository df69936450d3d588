/*
 * A notice dialog that shows one of four content panels, chosen by setType, above one or two
 * buttons. The setters store texts, listeners and the type. onCreate inflates the layout, binds
 * the views, fixes the window width and calls updateViews, which writes those values into the
 * views once. Button clicks run the matching listener and then dismiss the dialog, and the back
 * key dismisses it too. Values set after the first show are not applied, because updateViews runs
 * only from onCreate.
 */
package com.teltator.pokimall.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.DeviceUtils;

public class NoticeDialog253 extends Dialog {

    private Context context;

    @BindView(R.id.ll_safe_code)
    LinearLayout llSafeCode;
    @BindView(R.id.ll_login_exception)
    LinearLayout llLoginException;
    @BindView(R.id.ll_credit_exception)
    LinearLayout llCreditException;
    @BindView(R.id.ll_order_exception)
    LinearLayout llOrderException;

    @BindView(R.id.btn_1)
    TextView btn1;
    @BindView(R.id.btn_2)
    TextView btn2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;


    private String titleText;
    private String contentText;
    private String timeText;
    private String btn1Text;
    private String btn2Text;

    private View.OnClickListener btn1Listener;
    private View.OnClickListener btn2Listener;

    /**
     * Selects the panel in updateViews with the values 1, 2, 3 or 4. The default 0, or any other
     * value, makes no panel visible from this code and leaves each panel as the layout sets it.
     */
    private int type;

    public NoticeDialog253(Context context) {
        super(context, R.style.NoticeDialogStyle);
        this.context = context;
    }

    public static NoticeDialog253 create(Context context) {
        return new NoticeDialog253(context);
    }

    private void updateViews() {
        if (btn1 != null) {
            btn1.setText(btn1Text);
        }

        // A null or empty second label hides ll_2 so only btn_1 remains. Setting only btn2Listener
        // does not reveal the second button.
        if (btn2Text == null || btn2Text.isEmpty()) {
            ll2.setVisibility(View.GONE);
        } else {
            btn2.setText(btn2Text);
            ll2.setVisibility(View.VISIBLE);
        }

        switch (type) {
            case 1:     // 安全码
                llSafeCode.setVisibility(View.VISIBLE);
                break;

            case 2:     // 授信异常
                llCreditException.setVisibility(View.VISIBLE);
                break;

            // Only the order-exception panel takes custom texts, and each one is applied only when
            // it is non-null. A null title, content or time keeps the layout's own text; for
            // example, setType(3).setTitleText(t) changes the title alone.
            case 3:     // 订单异常
                if (titleText != null) {
                    tvTitle.setText(titleText);
                }
                if (contentText != null) {
                    tvContent.setText(contentText);
                }
                if (timeText != null) {
                    tvTime.setText(timeText);
                }
                llOrderException.setVisibility(View.VISIBLE);
                break;

            case 4:     // 登录异常
                llLoginException.setVisibility(View.VISIBLE);
                break;
        }

        // Back dismisses the dialog and returns true, which consumes the key so the dialog's
        // default back handling does not also run.
        setOnKeyListener((dialog, keyCode, event) -> {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    dismiss();
                    return true;
            }
            return false;
        });
    }

    public NoticeDialog253 setBtn1Listener(View.OnClickListener listener) {
        btn1Listener = listener;
        return this;
    }

    public NoticeDialog253 setBtn1Text(String btn1Text) {
        this.btn1Text = btn1Text;
        return this;
    }

    public NoticeDialog253 setBtn2Listener(View.OnClickListener listener) {
        btn2Listener = listener;
        return this;
    }

    public NoticeDialog253 setBtn2Text(String btn2Text) {
        this.btn2Text = btn2Text;
        return this;
    }

    public NoticeDialog253 setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public NoticeDialog253 setTimeText(String timeText) {
        this.timeText = timeText;
        return this;
    }

    public NoticeDialog253 setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public NoticeDialog253 setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * The listener runs before dismiss, and the dialog closes even when no listener was set.
     */
    @OnClick({R.id.btn_1, R.id.btn_2})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_1:
                if (btn1Listener != null) {
                    btn1Listener.onClick(view);
                }
                dismiss();
                break;

            case R.id.btn_2:
                if (btn2Listener != null) {
                    btn2Listener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice_253);
        ButterKnife.bind(this);
        // Outside touches do not cancel, so the dialog closes only through a button or the back
        // key.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setWindowAnimations(R.style.dialog_top_slide_out);
        // The width comes from DeviceUtils.scalePx(253) and the height wraps the content.
        // setAttributes applies the changed params.
        wl.width = DeviceUtils.scalePx(253);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        // This must follow ButterKnife.bind, because updateViews writes into the bound views.
        updateViews();
    }
}
