/*
 * Formats a double for display without a trailing ".0" when it holds a whole number.
 */
package com.lorrovia.attendance.util;

/**
 * 数字显示
 */
public class NumberUtil {

	/** 整数不带 ".0", 如 2.0 为 "2", 2.5 为 "2.5" */
	public static String formatNumber(double number) {
		// The cast to long and back detects whole values; NaN never equals its cast and prints
		// "NaN".
		if (number == (long) number) {
			return String.valueOf((long) number);
		}
		return String.valueOf(number);
	}
}
