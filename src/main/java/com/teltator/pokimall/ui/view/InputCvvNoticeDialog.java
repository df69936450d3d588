/*
 * Asks for a card CVV in a modal dialog with two buttons. The button texts and the submit listener
 * must be supplied through the chained setters before the first show, because onCreate binds the
 * views and setupViews copies the texts only once. The second button passes the trimmed CVV to the
 * submit listener and closes the dialog. The first button closes it, while the back key and
 * outside taps do not.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.DeviceUtils;

public class InputCvvNoticeDialog extends Dialog {

    private View.OnClickListener cancelListener;
    private OnCvvSubmitListener submitListener;
    private Context context;
    private String leftText;
    private String rightText;

    public InputCvvNoticeDialog(Context context) {
        super(context, R.style.DialogInputCvv);
        this.context = context;
    }

    public static InputCvvNoticeDialog create(Context context) {
        return new InputCvvNoticeDialog(context);
    }

    @BindView(R.id.btn_1)
    TextView btn1;
    @BindView(R.id.btn_2)
    TextView btn2;
    @BindView(R.id.et_cvv)
    EditText etCvv;

    private void setupViews(){
        if(btn1 != null)
            btn1.setText(leftText);
        if(btn1 != null)
            btn2.setText(rightText);

        // Consuming the back key on every action keeps the dialog open until a button is used.
        setOnKeyListener((dialog1, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    public InputCvvNoticeDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public InputCvvNoticeDialog setSubmitListener(OnCvvSubmitListener confirmListener) {
        this.submitListener = confirmListener;
        return this;
    }

    public InputCvvNoticeDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    @OnClick({R.id.btn_1, R.id.btn_2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_2:
                if (submitListener != null) {
                    // Empty or whitespace-only input, or a missing submit listener, leaves the
                    // dialog open and sends nothing.
                    String cvv = etCvv.getText().toString().trim();
                    if (!cvv.isEmpty()) {
                        submitListener.onSubmit(cvv);
                        // The dialog is dismissed only after the listener has returned.
                        dismiss();
                    }
                }
                break;
            case R.id.btn_1:
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_cvv);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setWindowAnimations(R.style.dialogBottomStyle);
        // The width is scaled from a 301-unit value through DeviceUtils.scalePx; the height wraps
        // the content.
        lp.width = DeviceUtils.scalePx(301);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        setupViews();
    }

    public interface OnCvvSubmitListener {
        void onSubmit(String cvv);
    }
}
