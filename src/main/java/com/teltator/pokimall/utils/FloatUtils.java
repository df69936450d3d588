/*
 * Zero test with a tolerance: any magnitude below 0.001 counts as zero.
 */
package com.teltator.pokimall.utils;

public class FloatUtils {

    /**
     * 判断float数是否为0
     */
    public static boolean isZero(float value) {
        return Math.abs(value - 0.0f) < 0.001;
    }
}
