/*
 * Currency code and price text depend on the cached "country_america" flag, which defaults to true
 * and then selects USD; false selects CAD.
 */
package com.teltator.pokimall.utils;

import com.teltator.pokimall.R;
import com.teltator.pokimall.config.MyApplication;

/**
 * 价钱相关工具类
 */
public class PriceUtils {

	/**
	 * 获取币种 USD or CAD
	 */
	public static String getCurrencyCode() {
		if (CacheUtils.getBoolean("country_america", true)) {
			return "USD";
		} else {
			return "CAD";
		}
	}

	/**
	 * 将数字转成金额形式
	 */
	public static String formatPrice(float price) {
		return formatSignedPrice(price, false);
	}

	/**
	 * 将数字转带正负号成金额形式
	 *
	 * @param isNegative 是否是negative金额，如果是负数，则数值前加"-"号
	 */
	public static String formatSignedPrice(float price, boolean isNegative) {
		if (CacheUtils.getBoolean("country_america", true)) {
			// The sign comes only from isNegative, and the number is formatted by the
			// price_sign_format string resource with the default locale.
			return (isNegative ? "-" : "") + String.format(MyApplication.getInstance().getString(R.string.price_sign_format), price);
		} else {
			return (isNegative ? "-" : "") + String.format(MyApplication.getInstance().getString(R.string.price_sign_format), price);
		}
	}
}
