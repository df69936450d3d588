/*
 * A two-button notice dialog that is configured through chained setters before it is shown. The
 * setters only store texts and listeners. onCreate inflates the layout, binds the views with
 * ButterKnife, sizes the window and then calls updateViews, which copies the stored values into
 * the views. Clicking either button runs its listener, if one is set, and then dismisses the
 * dialog. Because updateViews runs only from onCreate, values set after the first show do not
 * reach the screen.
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

public class NoticeDialog183 extends Dialog {

    private Context context;

    @BindView(R.id.btn_1)
    TextView btn1;
    @BindView(R.id.btn_2)
    TextView btn2;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_2)
    LinearLayout ll2;

    /**
     * Pending texts are held here until updateViews runs; a null text leaves its TextView empty.
     */
    private String btn1Text;
    private String btn2Text;
    private String contentText;

    private View.OnClickListener btn1Listener;
    private View.OnClickListener btn2Listener;


    public NoticeDialog183(Context context) {
        super(context, R.style.NoticeDialogStyle);
        this.context = context;
    }

    public static NoticeDialog183 create(Context context) {
        return new NoticeDialog183(context);
    }

    private void updateViews() {
        if (btn1 != null) {
            btn1.setText(btn1Text);
        }

        if (tvContent != null) {
            tvContent.setText(contentText);
        }

        // A null or empty second label hides the whole ll_2 container, so a dialog given only
        // setBtn1Text shows a single button. Calling setBtn2Listener alone does not reveal the
        // second button.
        if (btn2Text == null || btn2Text.isEmpty()) {
            ll2.setVisibility(View.GONE);
        } else {
            btn2.setText(btn2Text);
            ll2.setVisibility(View.VISIBLE);
        }

        // Back dismisses the dialog, but the listener still returns false, so the key event is not
        // reported as consumed.
        setOnKeyListener((dialog, keyCode, event) -> {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    dismiss();
            }
            return false;
        });
    }

    public NoticeDialog183 setBtn1Listener(View.OnClickListener listener) {
        btn1Listener = listener;
        return this;
    }

    public NoticeDialog183 setBtn1Text(String btn1Text) {
        this.btn1Text = btn1Text;
        return this;
    }

    public NoticeDialog183 setBtn2Listener(View.OnClickListener listener) {
        btn2Listener = listener;
        return this;
    }

    public NoticeDialog183 setBtn2Text(String btn2Text) {
        this.btn2Text = btn2Text;
        return this;
    }

    public NoticeDialog183 setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    /**
     * The listener runs before dismiss, so it sees the dialog still showing. The dialog closes
     * whether or not a listener was set.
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
        setContentView(R.layout.dialog_notice_183);

        ButterKnife.bind(this);

        // Outside touches cancel this dialog. The width comes from DeviceUtils.scalePx(183), the
        // height wraps the content, and setAttributes is what applies the changed params to the
        // window.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setWindowAnimations(R.style.dialog_top_slide_out);
        wl.width = DeviceUtils.scalePx(183);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        // This runs last so that the ButterKnife-bound views exist before the stored texts are
        // written into them.
        updateViews();
    }
}
