/*
 * Unchanged PlainActivity: title bar only, nothing loaded.
 */
package com.lorrovia.attendance.activity.personal;

import com.lorrovia.attendance.activity.PlainActivity;

public class AttendanceActivity extends PlainActivity {}
