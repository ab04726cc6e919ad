/*
 * Adds nothing to PlainActivity, so it shows the plain layout under its own label.
 */
package com.lorrovia.attendance.activity;

public class ShareActivity extends PlainActivity {}
