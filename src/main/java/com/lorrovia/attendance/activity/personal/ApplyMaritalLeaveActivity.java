/*
 * Title-bar screen with no own code beyond PlainActivity.
 */
package com.lorrovia.attendance.activity.personal;

import com.lorrovia.attendance.activity.PlainActivity;

public class ApplyMaritalLeaveActivity extends PlainActivity {}
