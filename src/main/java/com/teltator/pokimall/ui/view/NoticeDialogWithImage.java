/*
 * A full-screen notice dialog with a content text and left and right buttons, filled from string
 * resource ids. setTitleAndContent and setButtonTexts turn the ids into strings when they are
 * called. onCreate inflates the layout, binds the views and makes the window full screen;
 * updateViews then copies the strings into the views and applies FontUtils. Either button runs its
 * listener, if one is set, and then dismisses the dialog.
 */
package com.teltator.pokimall.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltator.pokimall.R;
import com.teltator.pokimall.utils.FontUtils;

public class NoticeDialogWithImage extends Dialog {

    private Context context;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private String titleText;
    private String contentText;
    private String leftText;
    private String rightText;

    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;


    public NoticeDialogWithImage(Context context) {
        super(context, R.style.WarningDialogStyle);
        this.context = context;
    }

    public static NoticeDialogWithImage create(Context context) {
        return new NoticeDialogWithImage(context);
    }

    private void updateViews() {
        // Content is set even when it is null, so without a setTitleAndContent call the content
        // text is empty.
        tvContent.setText(contentText);
        FontUtils.applyFont(false, tvContent, tvLeft, tvRight);
        // Without a setButtonTexts call, both buttons keep the texts from the layout.
        if (this.leftText != null) {
            tvLeft.setText(leftText);
        }
        if (this.rightText != null) {
            tvRight.setText(rightText);
        }

        setOnKeyListener((dialog, keyCode, event) -> {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    dismiss();
                    return true;
            }
            return false;
        });
    }

    /**
     * Takes string resource ids and resolves them immediately through the context. An unknown id
     * makes getString throw Resources.NotFoundException.
     */
    public NoticeDialogWithImage setButtonTexts(int leftText, int rightText) {
        this.leftText = context.getResources().getString(leftText);
        this.rightText = context.getResources().getString(rightText);
        return this;
    }

    public NoticeDialogWithImage setRightClickListener(View.OnClickListener listener) {
        rightListener = listener;
        return this;
    }

    /**
     * Both ids are resolved immediately, under the same rule as setButtonTexts.
     */
    public NoticeDialogWithImage setTitleAndContent(int title, int content) {
        this.titleText = context.getResources().getString(title);
        this.contentText = context.getResources().getString(content);
        return this;
    }


    /**
     * The listener runs before dismiss. A button without a listener simply closes the dialog.
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                if (leftListener != null) {
                    leftListener.onClick(view);
                }
                dismiss();
                break;

            case R.id.tv_right:
                if (rightListener != null) {
                    rightListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice_with_image);
        ButterKnife.bind(this);
        // Outside touches never cancel, so the dialog closes through a button or through back,
        // which updateViews makes dismiss and consume.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        // getWindow can return null, so the window is only changed when one exists. The panel
        // type, the fullscreen flag and the MATCH_PARENT layout make the dialog cover the whole
        // screen.
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        updateViews();
    }
}
