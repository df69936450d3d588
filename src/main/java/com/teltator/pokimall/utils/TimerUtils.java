/*
 * Keyed stopwatch: recordStartTime stores the current millisecond time under a key, and
 * getElapsedTime returns the time since then and removes the key, so a repeat call or an unknown
 * key gives -1.
 */
package com.teltator.pokimall.utils;

import java.util.HashMap;

/**
 * 计时工具类
 */
public class TimerUtils {
	
	private static HashMap<String, Long> startTimes = new HashMap<String, Long>();
    public static long lastTimestamp = 0;

	public static void recordStartTime(String key) {
		long startTime = System.currentTimeMillis();
		startTimes.put(key, startTime);
	}

	public static long getElapsedTime(final String key) {
		long endTime = System.currentTimeMillis();

		Long startTimeObj = startTimes.get(key);
		if (startTimeObj == null) {
			return -1;
		}
		startTimes.remove(key);
		long elapsedTime = endTime - startTimeObj;
		return elapsedTime;
	}
}
