/*
 * A replacement for xUtils (com.lidroid.xutils), written for this project from its callers.
 * Sets the fields marked @ViewInject to their views and binds the methods marked @OnClick and
 * @OnItemClick as listeners, looking in the handler's class and its superclasses.
 */
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

	public static void inject(Activity activity) {
		inject(activity, activity.getWindow().getDecorView());
	}

	public static void inject(Object handler, View root) {
		for (Class<?> type = handler.getClass(); type != null && !isFramework(type); type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				View view = root.findViewById(inject.value());
				if (view == null) {
					continue;
				}
				field.setAccessible(true);
				try {
					field.set(handler, view);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
			for (Method method : type.getDeclaredMethods()) {
				OnClick onClick = method.getAnnotation(OnClick.class);
				if (onClick != null) {
					bindClick(handler, root, method, onClick.value());
				}
				OnItemClick onItemClick = method.getAnnotation(OnItemClick.class);
				if (onItemClick != null) {
					bindItemClick(handler, root, method, onItemClick.value());
				}
			}
		}
	}

	private static void bindClick(final Object handler, View root, final Method method, int[] ids) {
		method.setAccessible(true);
		for (int id : ids) {
			View view = root.findViewById(id);
			if (view == null) {
				continue;
			}
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					call(handler, method, v);
				}
			});
		}
	}

	private static void bindItemClick(final Object handler, View root, final Method method, int[] ids) {
		method.setAccessible(true);
		for (int id : ids) {
			View view = root.findViewById(id);
			if (view == null) {
				continue;
			}
			((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
					call(handler, method, parent, v, position, rowId);
				}
			});
		}
	}

	private static void call(Object handler, Method method, Object... args) {
		try {
			method.invoke(handler, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	// The Android and Java classes above the project's own carry none of these annotations.
	private static boolean isFramework(Class<?> type) {
		String name = type.getName();
		return name.startsWith("android.") || name.startsWith("java.");
	}
}
