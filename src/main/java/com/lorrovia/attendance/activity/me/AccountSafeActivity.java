/*
 * Reuses PlainActivity as is, showing only a title bar with its label.
 */
package com.lorrovia.attendance.activity.me;

import com.lorrovia.attendance.activity.PlainActivity;

public class AccountSafeActivity extends PlainActivity {}
