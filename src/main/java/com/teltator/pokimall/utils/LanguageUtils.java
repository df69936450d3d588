/*
 * Resolves and applies the app language, stored in the cache under "language" as JT, YW or FT,
 * which map to the simplified Chinese, English and traditional Chinese locales. When nothing is
 * stored, getLocale derives the code from the system locale and saves it, so later calls read the
 * cache.
 */
package com.teltator.pokimall.utils;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.teltator.pokimall.config.MyApplication;

import java.util.Locale;

/**
 * 国际化相关工具类
 */
public class LanguageUtils {

	public static String getLanguageCode() {
		String language = CacheUtils.getString("language");
		// With no stored code, getLocale also saves the code it derives, so the branch below only
		// recomputes that value.
		if (language.isEmpty()) {
			Locale locale = getLocale(MyApplication.getInstance());
			if (locale.getLanguage().equalsIgnoreCase(Locale.SIMPLIFIED_CHINESE.getLanguage()) && !isTraditionalChinese(locale)) {
				language = "JT";
			} else {
				if (locale.getLanguage().equalsIgnoreCase(Locale.TRADITIONAL_CHINESE.getLanguage())) {
					language = "FT";
				} else {
					language = "YW";
				}
			}
		}
		return language;
	}

	/**
	 * 获取当前语言
	 */
	public static Locale getLocale(Context context) {

		String language = CacheUtils.getStringWithDefault("language", "");
		// Any stored value other than the three codes falls through and is overwritten with a code
		// derived from the system locale.
		if (!TextUtils.isEmpty(language)) {
			if (language.equals("JT")) {
				return Locale.SIMPLIFIED_CHINESE;
			} else if (language.equals("YW")) {
				return Locale.ENGLISH;
			} else if (language.equals("FT")) {
				return Locale.TRADITIONAL_CHINESE;
			}
		}
		// 没有手动设置过,则获取当前系统语言
		Locale sysLocale;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			sysLocale = context.getResources().getConfiguration().getLocales().get(0);
		} else {
			sysLocale = context.getResources().getConfiguration().locale;
		}

		String lang;
		// Both Chinese locale constants share the language "zh", so script or region decides:
		// zh_CN gives JT, zh_TW gives FT, and fr_FR gives YW while fr_FR itself is returned.
		if (sysLocale.getLanguage().equalsIgnoreCase(Locale.SIMPLIFIED_CHINESE.getLanguage()) && !isTraditionalChinese(sysLocale)) {
			lang = "JT";
		} else {
			if (sysLocale.getLanguage().equalsIgnoreCase(Locale.TRADITIONAL_CHINESE.getLanguage())) {
				lang = "FT";
			} else {
				lang = "YW";
			}
		}
		CacheUtils.putString("language", lang);
		return sysLocale;
	}

	/**
	 * 设置语言
	 */
	public static void setLanguage(Context context, String language) {
		Configuration configuration = context.getResources().getConfiguration();// 获得设置对象
		DisplayMetrics dm = context.getResources().getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
		// An unknown code sets simplified Chinese but still stores the code as given.
		Locale locale = Locale.SIMPLIFIED_CHINESE;
		if (language.equals("JT")) {
			locale = Locale.SIMPLIFIED_CHINESE;
		} else if (language.equals("YW")) {
			locale = Locale.ENGLISH;
		} else if (language.equals("FT")) {
			locale = Locale.TRADITIONAL_CHINESE;
		}
		configuration.setLocale(locale);
		context.getResources().updateConfiguration(configuration, dm);// 更新语言
		// Requests a backup pass for the named settings provider package.
		BackupManager.dataChanged("com.android.providers.settings");
		CacheUtils.putString("language", language);
	}

	public static void applyLocale(Context context, Locale locale) {
		Configuration configuration = context.getResources().getConfiguration();// 获得设置对象
		DisplayMetrics dm = context.getResources().getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
		configuration.setLocale(locale);
		context.getResources().updateConfiguration(configuration, dm);// 更新语言
	}

	/**
	 * True only for "zh" locales with the Hant script (API 21 and up) or a TW, HK or MO region.
	 */
	private static boolean isTraditionalChinese(Locale locale) {
		if (!locale.getLanguage().equalsIgnoreCase(Locale.TRADITIONAL_CHINESE.getLanguage())) {
			return false;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && "Hant".equalsIgnoreCase(locale.getScript())) {
			return true;
		}
		String country = locale.getCountry();
		return "TW".equalsIgnoreCase(country) || "HK".equalsIgnoreCase(country) || "MO".equalsIgnoreCase(country);
	}

}
