/*
 * A replacement for xUtils (com.lidroid.xutils), written for this project from its callers.
 * A query on the table of one class, with one condition; DbUtils.findAll runs it.
 * The value is passed as a bind argument: a boolean as 1/0, a Date as millis, an enum by name.
 */
package com.lidroid.xutils.db.sqlite;

import java.util.Date;

public class Selector {

	private final Class<?> entityType;
	private String whereClause;
	private String[] whereArgs;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Selector where(String column, String op, Object value) {
		whereClause = "\"" + column + "\" " + op + " ?";
		whereArgs = new String[] { toArg(value) };
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	public String getWhereClause() {
		return whereClause;
	}

	public String[] getWhereArgs() {
		return whereArgs;
	}

	private static String toArg(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value ? "1" : "0";
		}
		if (value instanceof Date) {
			return String.valueOf(((Date) value).getTime());
		}
		if (value instanceof Enum) {
			return ((Enum<?>) value).name();
		}
		return String.valueOf(value);
	}
}
