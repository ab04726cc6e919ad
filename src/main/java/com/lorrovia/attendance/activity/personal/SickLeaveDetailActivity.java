/*
 * PlainActivity with no additions: a plain layout and label title.
 */
package com.lorrovia.attendance.activity.personal;

import com.lorrovia.attendance.activity.PlainActivity;

public class SickLeaveDetailActivity extends PlainActivity {}
