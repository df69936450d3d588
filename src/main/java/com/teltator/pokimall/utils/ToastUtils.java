package com.teltator.pokimall.utils;

import android.content.Context;

import com.teltator.pokimall.ui.view.ToastNoticeDialog;

/**
 * Toast工具类
 */
public class ToastUtils {

    /**
     * 显示Dialog提示圈
     *
     * @param context  上下文
     * @param message 消息内容
     */
    public static void showDialogMessage(Context context, String message) {
        showDialogMessageWithCallback(context, message, 2, null);
    }

    /**
     * 显示Dialog提示圈
     *
     * @param context  上下文
     * @param message 消息内容
     */
    public static void showDialogMessageWithCallback(Context context,
                                                             String message, int iconType,
                                                             ToastNoticeDialog.DismissListener dismissListener) {
        if (context != null) {
            ToastNoticeDialog
                    .create(context)
                    .setMessage(message)
                    .setIconType(iconType)
                    .setDurationMillis(3000)
                    .setDismissListener(dismissListener)
                    .showToast();
        }
    }

    /**
     * 显示Dialog提示圈
     *
     * @param context  上下文
     * @param message 消息内容资源ID
     */
    public static void showDialogRes(Context context, int message) {
        showDialogResWithCallback(context, message, 2, null);
    }

    /**
     * 显示Dialog提示圈
     *
     * @param context  上下文
     * @param message 消息内容资源ID
     * @param iconType 内容图标类型
     */
    public static void showDialogResWithType(Context context, int message, int iconType) {
        showDialogMessageWithCallback(context, context.getResources().getString(message), iconType, null);
    }

    /**
     * 显示Dialog
     *
     * @param context  上下文
     * @param message 消息资源ID
     * @param iconType 内容图标类型
     */
    public static void showDialogResWithCallback(Context context, int message, int iconType, ToastNoticeDialog.DismissListener dismissListener) {
        showDialogMessageWithCallback(context, context.getResources().getString(message), iconType, dismissListener);
    }

    /**
     * 显示较短时间的Dialog提示圈
     *
     * @param context  上下文
     * @param message 消息内容
     */
    public static void showShortDialogMessage(Context context, String message) {
        showShortDialogMessageWithCallback(context, message, 2, null);
    }

    /**
     * 显示较短时间的Dialog提示圈
     *
     * @param context  上下文
     * @param message 消息内容
     */
    public static void showShortDialogMessageWithCallback(Context context,
                                                          String message, int iconType,
                                                          ToastNoticeDialog.DismissListener dismissListener) {
        if (context != null) {
            ToastNoticeDialog
                    .create(context)
                    .setMessage(message)
                    .setIconType(iconType)
                    .setDurationMillis(2000)
                    .setDismissListener(dismissListener)
                    .showToast();
        }
    }
}
