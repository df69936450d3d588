/*
 * Screen and device helpers: dp-to-pixel conversion, screen, status bar and navigation bar sizes,
 * scaling against a 375-unit design width, app version lookup, view measuring and opening the
 * store listing. Most of them read display data through the application instance, so that instance
 * must already be created. getNavigationBarInset chains the brand-specific setting check with the
 * on-screen bar check and the height lookup.
 */
package com.teltator.pokimall.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.teltator.pokimall.config.MyApplication;

public class DeviceUtils {
    public static int dpToPx(float dpValue) {
        final float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds to the nearest pixel: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float dpToPxExact(float dpValue) {
        final float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }

    /**
     * 获取当前导航栏的高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        // A height is reported only when the bar's background view is present and visible in this
        // activity.
        if (hasNavigationBar(activity)) {
            return getNavigationBarHeightPx(activity);
        } else {
            return 0;
        }
    }

    public static String getNavBarSettingKey() {
        String key = "navigationbar_is_min";
        // Maps the device brand, compared ignoring case, to the name of a Settings.Global integer;
        // an empty brand and unlisted brands both use the default name.
        String brand = android.os.Build.BRAND;

        if (TextUtils.isEmpty(brand)) { // 空暂时如此
            return key;
        }

        if (brand.equalsIgnoreCase("HUAWEI")) {
            // 华为
            return "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            // 小米
            return "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO")) {
            // vivo
            return "navigation_gesture_on";
        } else if (brand.equalsIgnoreCase("OPPO")) {
            // oppo
            return "navigation_gesture_on";
        } else {
            return "navigationbar_is_min";
        }
    }

    public static boolean hasNavigationBar(Activity activity) {
        // The framework's navigation bar background view is looked up in this activity's window;
        // null means the window has no such bar.
        View navView = activity.findViewById(android.R.id.navigationBarBackground);
        if (navView == null) {
            return false;
        } else {
            int visibility = navView.getVisibility();
            return !(visibility == View.GONE || visibility == View.INVISIBLE);
        }
    }

    public static boolean isNavBarHiddenBySetting(Context context) {
        // A missing setting reads as 0, so devices without the key count as not hidden.
        int hide = Settings.Global.getInt(context.getContentResolver(), getNavBarSettingKey(), 0);
        return hide != 0;
    }

    public static int getNavigationBarHeightPx(Context context) {
        final Resources res = context.getResources();
        // getIdentifier returns 0 when the framework has no such dimension, and the method then
        // returns 0.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0) {
            return res.getDimensionPixelSize(id);
        }

        return 0;
    }

    public static int getNavigationBarInset(Context context) {
        if (DeviceUtils.isNavBarHiddenBySetting(context)) {
            return 0;
        }

        // The context is cast to Activity, so callers must pass an activity or this throws
        // ClassCastException.
        return DeviceUtils.getNavigationBarHeight((Activity) context);
    }

    public static int scaleDp(int dp) {
        // Multiplies before dividing to keep integer precision: a width of 1080 at density 3 gives
        // dpToPx(375) = 1125, so scaleDp(100) = 1080 * 100 / 1125 = 96.
        return DeviceUtils.getScreenWidth() * dp / DeviceUtils.dpToPx(375);
    }

    public static int scalePx(int px) {
        // Treats px as measured on a 375-pixel-wide design: on a 1080-pixel screen, 100 becomes
        // 1080 * 100 / 375 = 288.
        return DeviceUtils.getScreenWidth() * px / 375;
    }

    /**
     * 获得屏幕高度
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public static int getScreenHeight() {
        WindowManager windowManager = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        int screenHeight = 0;
        if (Build.VERSION.SDK_INT >= 19) { // 可能有虚拟按键的情况
            Point point = new Point();
            // getRealSize includes system decorations such as the navigation bar; getSize below
            // reports only the area available to the app.
            display.getRealSize(point);
            screenHeight = point.y;
        } else {
            @SuppressWarnings("deprecation")
            Point point = new Point();
            display.getSize(point);
            screenHeight = point.y;
        }
        return screenHeight;
    }

    /**
     * 获取屏宽
     */
    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics gives the app's display area, so this width may differ from the real size
        // that getScreenHeight uses.
        windowManager.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.widthPixels;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        int result = 0;
        // Reads the framework dimension through system resources; the result is 0 when the
        // resource is absent.
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 反射拿到状态栏高度
     */
    public static int getStatusBarHeightViaReflection() {
        // -1 signals that the reflective lookup or the conversion failed.
        int statusBarHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = MyApplication.getInstance().getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 获取版本号
     *
     * @return 版本号
     */
    public static int getVersionCode() {
        int ret = -1;
        try {
            PackageManager manager = MyApplication.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            // -1 when the package lookup fails; getVersionName returns null in that case.
            ret = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 获取版本名
     *
     * @return 版本名
     */
    public static String getVersionName() {
        String ret = null;
        try {
            PackageManager manager = MyApplication.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            ret = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 测量view的宽度
     *
     * @param view 需要测量的 view
     */
    public static int measureWidth(View view) {
        if (view == null) {
            return 0;
        }
        // Both measure specs are unspecified (the constant equals a zero-size unspecified spec),
        // so the view reports the width it wants with no parent limit.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        return width;
    }

    /**
     * 跳转到应用市场
     */
    public static void openAppStore(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + MyApplication.getInstance().getPackageName()));
            // Restricting the intent to the store's package makes resolveActivity fail when that
            // app is absent, which sends control to the browser fallback; if neither resolves,
            // nothing opens.
            intent.setPackage("com.android.vending");

            if (intent.resolveActivity(MyApplication.getInstance().getPackageManager()) != null) {
                // 找到google play应用
                activity.startActivity(intent);
            } else {
                // 找不到google play, 尝试用浏览器打开
                Intent intentWeb = new Intent(Intent.ACTION_VIEW);
                intentWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentWeb.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + MyApplication.getInstance().getPackageName()));
                if (intentWeb.resolveActivity(MyApplication.getInstance().getPackageManager()) != null) {
                    activity.startActivity(intentWeb);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
