/*
 * Title-only screen; everything comes from PlainActivity.
 */
package com.lorrovia.attendance.activity.position;

import com.lorrovia.attendance.activity.PlainActivity;

public class PositionAttendanceActivity extends PlainActivity {}
