/*
 * Unchanged PlainActivity: a plain layout titled with this screen's own label.
 */
package com.lorrovia.attendance.activity.me;

import com.lorrovia.attendance.activity.PlainActivity;

public class AboutActivity extends PlainActivity {}
