/*
 * Full-screen notice dialog with a content text and one right-hand button, configured through
 * chained setters before show. onCreate inflates the layout, binds the views, makes the window
 * full-screen and then calls updateViews, which is the only place the stored texts reach the
 * views. The back key and outside taps are both blocked, so the right button or code is the only
 * way to close it.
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

public class SingleNoticeDialogWithImage extends Dialog {


    public static SingleNoticeDialogWithImage create(Context context) {
        return new SingleNoticeDialogWithImage(context);
    }

    private Context context;

    public SingleNoticeDialogWithImage (Context context) {
        super(context,R.style.TransparentDialog_Notice);
        this.context = context;

    }

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvRight)
    TextView tvRight;


    private String content;

    private View.OnClickListener rightClickListener;

    /**
     * When false, the right button runs its listener but leaves the dialog open; since back and
     * outside taps are blocked, only code can then close it.
     */
    private boolean dismissOnRightClick = true;




    private void updateViews() {
        FontUtils.applyFont(false,tvContent,tvRight);
        tvContent.setText(content);
        // Without a right text, the label keeps whatever text the layout gives it.
        if (rightText != null) {
            tvRight.setText(rightText);
        }


        // Returning true for every back-key event consumes it, so back never cancels this dialog.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

    }

    public SingleNoticeDialogWithImage setDismissOnRightClick(boolean dismissOnRightClick) {
        this.dismissOnRightClick = dismissOnRightClick;
        return this;
    }



    public SingleNoticeDialogWithImage setContentResId(int contentResId) {
        // The string is resolved at once from the constructor's context; an unknown id throws
        // Resources.NotFoundException here.
        this.content = context.getResources().getString(contentResId);
        return this;
    }

    public SingleNoticeDialogWithImage setContent(String content) {
        this.content = content;
        return this;
    }

    public SingleNoticeDialogWithImage setRightTextResId(int textResId) {
        this.rightText = context.getResources().getString(textResId);
        return this;
    }



    public SingleNoticeDialogWithImage setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        return this;
    }




    /******************************* 点击事件  **************************************/




    @OnClick({R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // The listener runs before the dismiss check, so it sees the dialog while it is
                // still showing.
                if (rightClickListener != null) {
                    rightClickListener.onClick(view);
                }
                if (dismissOnRightClick) {
                    dismiss();
                }
                break;

            default:
                break;
        }
    }

    private String rightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // The window type, the full-screen flag and the MATCH_PARENT size are all set before
            // updateViews fills in the text.
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        updateViews();
    }
}
