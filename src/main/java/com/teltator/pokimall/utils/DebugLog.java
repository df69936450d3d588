/*
 * Static debug-log entry points, plus a public, mutable debugEnabled flag.
 */
package com.teltator.pokimall.utils;

public class DebugLog {
    public static boolean debugEnabled = true;

    // 日志输出已关闭，调用不做任何事
    public static void logDebug(String detail) {
    }

    public static void logInfo(String detail) {
    }

}
