/*
 * A replacement for xUtils (com.lidroid.xutils), written for this project from its callers.
 * Marks a method (View) that ViewUtils.inject calls when a view with one of these ids is clicked.
 */
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
	int[] value();
}
