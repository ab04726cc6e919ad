/*
 * Identity conversion: convert returns its argument unchanged, null included.
 */
package com.lorrovia.attendance.util;

/**
 * 字符串转换: 原样返回输入
 */
public final class StringCodec {

    /**
     * No instances; only the static method is used.
     */
    private StringCodec() {}

    public static String convert(String input) {
        return input;
    }
}
