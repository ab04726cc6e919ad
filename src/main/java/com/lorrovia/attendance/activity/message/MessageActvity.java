/*
 * A PlainActivity with no changes: a title bar from its label only.
 */
package com.lorrovia.attendance.activity.message;

import com.lorrovia.attendance.activity.PlainActivity;

public class MessageActvity extends PlainActivity {}
