/*
 * Checks text against precompiled phone and email patterns, treating null as no match.
 */
package com.lorrovia.attendance.util;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class ValidateUtils {

	/**
	 * Exactly eleven digits with the first one 1; spaces, a plus sign or a country code fail.
	 */
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/** 11位手机号 (1开头) */
	public static boolean isPhoneNumber(String text) {
		return text != null && PHONE.matcher(text).matches();
	}

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text).matches();
	}
}
