/*
 * Hides the soft keyboard, and notifies a listener when the keyboard closes by watching global
 * layout changes of the activity's decor view.
 */
package com.teltator.pokimall.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            KeyboardUtils.hideSoftInput(activity, activity.getWindow().getDecorView());
        }
    }

    public static void hideSoftInput(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached, because a detached view has no window token and nothing is
        // hidden.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public interface KeyboardListener {
        void onKeyboardHidden();
    }

    /**
     * Last detected state, shared by every listener added through this class, so listeners on
     * different activities update one flag.
     */
    static boolean keyboardVisible = false;

    public static void addKeyboardListener(Activity activity, KeyboardListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            Rect visibleFrame = new Rect();
            private final int minKeyboardHeight = Math.round(DeviceUtils.dpToPx(100));

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                // The keyboard counts as shown when the root view exceeds the visible frame by
                // more than 100 dp, which is more than 300 px at density 3.
                int heightDiff = decorView.getRootView().getHeight() - visibleFrame.height();
                boolean isShow = heightDiff > minKeyboardHeight;
                // Only changes of state get past this check, and the listener runs only on a
                // change from shown to hidden.
                if (isShow == keyboardVisible) {
                    return;
                }
                keyboardVisible = isShow;
                if (!isShow) {
                    listener.onKeyboardHidden();
                }
            }
        });
    }

}
