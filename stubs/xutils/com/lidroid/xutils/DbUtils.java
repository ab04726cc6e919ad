/*
 * A replacement for xUtils (com.lidroid.xutils), written for this project from its callers.
 * Keeps the project's beans in a SQLite database of the given name: one table per class (its
 * full name, dots as underscores), created when first needed, one column per non-static,
 * non-transient field of the class and its superclasses, named after the field. A field "id"
 * (int/Integer/long/Long) is the primary key, assigned by SQLite when it is 0/null on save;
 * other classes use SQLite's rowid. Numbers, booleans (0/1), Strings, Dates (millis) and enums
 * (name) are stored as they are, any other value as Gson JSON. Values go in as bind arguments.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DbUtils {

	private static final Gson GSON = new Gson();
	// One open database per file, shared by every DbUtils made for it.
	private static final Map<String, SQLiteDatabase> DATABASES = new HashMap<String, SQLiteDatabase>();
	private static final Map<Class<?>, Table> TABLES = new ConcurrentHashMap<Class<?>, Table>();

	private final SQLiteDatabase database;

	private DbUtils(SQLiteDatabase database) {
		this.database = database;
	}

	public static DbUtils create(Context context, String dbName) {
		String path = context.getDatabasePath(dbName).getPath();
		synchronized (DATABASES) {
			SQLiteDatabase database = DATABASES.get(path);
			if (database == null || !database.isOpen()) {
				database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
				DATABASES.put(path, database);
			}
			return new DbUtils(database);
		}
	}

	/** The first stored row of the class, or null. */
	public <T> T findFirst(Class<T> entityType) throws DbException {
		List<T> rows = query(entityType, null, null, "1");
		return rows.isEmpty() ? null : rows.get(0);
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws DbException {
		return query((Class<T>) selector.getEntityType(), selector.getWhereClause(), selector.getWhereArgs(), null);
	}

	public <T> T findById(Class<T> entityType, Object id) throws DbException {
		List<T> rows = query(entityType, quote(table(entityType).keyColumn()) + " = ?",
				new String[] { String.valueOf(id) }, "1");
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** Writes every field of the entity to its stored row, found by its id. */
	public void update(Object entity) throws DbException {
		// This stub always writes every stored column, unlike xUtils, whose update(Object,
		// String...) can restrict the write to named columns; and an id of null goes in here as
		// the text "null" and matches no row, where xUtils throws a DbException for a null id
		// value.
		Table table = table(entity.getClass());
		if (table.id == null) {
			throw new DbException(entity.getClass().getName() + " has no id field");
		}
		try {
			createTable(table);
			ContentValues values = toValues(table, entity);
			values.remove(table.id.getName());
			database.update(quote(table.name), values, quote(table.id.getName()) + " = ?",
					new String[] { String.valueOf(table.id.get(entity)) });
		} catch (RuntimeException | IllegalAccessException e) {
			throw new DbException(e);
		}
	}

	/** Deletes every stored row of the class. */
	public void deleteAll(Class<?> entityType) throws DbException {
		Table table = table(entityType);
		try {
			createTable(table);
			database.delete(quote(table.name), null, null);
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	/** Saves the entity as a new row; an id of 0/null is assigned by SQLite and set on the entity. */
	public void save(Object entity) throws DbException {
		Table table = table(entity.getClass());
		try {
			createTable(table);
			ContentValues values = toValues(table, entity);
			boolean assignId = table.id != null && isUnset(table.id.get(entity));
			if (assignId) {
				values.remove(table.id.getName());
			}
			long rowId = database.insertOrThrow(quote(table.name), null, values);
			// This stub writes the new rowid back into an unset id field, unlike xUtils, whose
			// save leaves the entity untouched and which does this only in saveBindingId.
			if (assignId) {
				Class<?> type = table.id.getType();
				table.id.set(entity, type == int.class || type == Integer.class ? (Object) (int) rowId : (Object) rowId);
			}
		} catch (RuntimeException | IllegalAccessException e) {
			throw new DbException(e);
		}
	}

	private <T> List<T> query(Class<T> entityType, String where, String[] args, String limit) throws DbException {
		Table table = table(entityType);
		List<T> rows = new ArrayList<T>();
		Cursor cursor = null;
		try {
			createTable(table);
			// Rows are always ordered by rowid here, whereas xUtils adds an ORDER BY only when the
			// Selector asks for one.
			cursor = database.query(quote(table.name), null, where, args, null, null, "rowid", limit);
			while (cursor.moveToNext()) {
				T entity = newInstance(entityType);
				for (Field field : table.fields) {
					int index = cursor.getColumnIndex(field.getName());
					if (index < 0 || cursor.isNull(index)) {
						continue;
					}
					field.set(entity, fromColumn(field, cursor, index));
				}
				rows.add(entity);
			}
		} catch (RuntimeException | ReflectiveOperationException e) {
			throw new DbException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return rows;
	}

	private void createTable(Table table) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name)).append(" (");
		boolean first = true;
		for (Field field : table.fields) {
			if (!first) {
				sql.append(", ");
			}
			first = false;
			sql.append(quote(field.getName()));
			if (field == table.id) {
				sql.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
			} else {
				sql.append(' ').append(columnType(field.getType()));
			}
		}
		if (first) {
			// a class without stored fields still gets its rows (by rowid)
			sql.append("\"rowid_only\" INTEGER");
		}
		database.execSQL(sql.append(')').toString());
	}

	private static ContentValues toValues(Table table, Object entity) throws IllegalAccessException {
		ContentValues values = new ContentValues();
		for (Field field : table.fields) {
			String column = field.getName();
			Object value = field.get(entity);
			Class<?> type = field.getType();
			if (value == null) {
				values.putNull(column);
			} else if (type == boolean.class || type == Boolean.class) {
				values.put(column, (Boolean) value ? 1L : 0L);
			} else if (isIntegral(type)) {
				values.put(column, ((Number) value).longValue());
			} else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
				values.put(column, ((Number) value).doubleValue());
			} else if (type == String.class) {
				values.put(column, (String) value);
			} else if (type == Date.class) {
				values.put(column, ((Date) value).getTime());
			} else if (type.isEnum()) {
				values.put(column, ((Enum<?>) value).name());
			} else {
				values.put(column, GSON.toJson(value, field.getGenericType()));
			}
		}
		return values;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object fromColumn(Field field, Cursor cursor, int index) {
		Class<?> type = field.getType();
		if (type == boolean.class || type == Boolean.class) {
			return cursor.getLong(index) != 0;
		} else if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		} else if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		} else if (type == short.class || type == Short.class) {
			return cursor.getShort(index);
		} else if (type == byte.class || type == Byte.class) {
			return (byte) cursor.getInt(index);
		} else if (type == float.class || type == Float.class) {
			return cursor.getFloat(index);
		} else if (type == double.class || type == Double.class) {
			return cursor.getDouble(index);
		} else if (type == String.class) {
			return cursor.getString(index);
		} else if (type == Date.class) {
			return new Date(cursor.getLong(index));
		} else if (type.isEnum()) {
			return Enum.valueOf((Class) type, cursor.getString(index));
		}
		return GSON.fromJson(cursor.getString(index), field.getGenericType());
	}

	private static String columnType(Class<?> type) {
		if (type == boolean.class || type == Boolean.class || isIntegral(type) || type == Date.class) {
			return "INTEGER";
		}
		if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
			return "REAL";
		}
		return "TEXT";
	}

	private static boolean isIntegral(Class<?> type) {
		return type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == short.class || type == Short.class || type == byte.class || type == Byte.class;
	}

	private static boolean isUnset(Object id) {
		return id == null || ((Number) id).longValue() == 0;
	}

	private static <T> T newInstance(Class<T> type) throws ReflectiveOperationException {
		Constructor<T> constructor;
		try {
			constructor = type.getDeclaredConstructor();
		} catch (NoSuchMethodException e) {
			// Beans with argument constructors only (DepartmentResponse): Gson makes an empty one.
			return GSON.fromJson("{}", type);
		}
		constructor.setAccessible(true);
		return constructor.newInstance();
	}

	private static String quote(String name) {
		return "\"" + name + "\"";
	}

	private static Table table(Class<?> type) {
		Table table = TABLES.get(type);
		if (table == null) {
			table = new Table(type);
			TABLES.put(type, table);
		}
		return table;
	}

	private static final class Table {
		final String name;
		final List<Field> fields = new ArrayList<Field>();
		Field id;

		Table(Class<?> type) {
			name = type.getName().replace('.', '_');
			Set<String> seen = new HashSet<String>();
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					int modifiers = field.getModifiers();
					if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
							|| !seen.add(field.getName())) {
						continue;
					}
					field.setAccessible(true);
					fields.add(field);
					Class<?> t = field.getType();
					// Only a field named id counts as the key here, unlike xUtils, which also
					// takes a field annotated @Id or one named _id.
					if (field.getName().equals("id")
							&& (t == int.class || t == Integer.class || t == long.class || t == Long.class)) {
						id = field;
					}
				}
			}
		}

		String keyColumn() {
			return id != null ? id.getName() : "rowid";
		}
	}
}
