/*
 * Stand-in for xUtils 2's com.lidroid.xutils.DbUtils (an ORM not served by any registry): keeps objects in a plain SQLite
 * database through their fields. Table = the class name with '.' as '_'; column = @Column(column) or the field name; the
 * @Id field (an int/long key auto-increments). Only the members the app calls.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DbUtils {
	private final SQLiteDatabase db;

	private DbUtils(SQLiteDatabase db) {
		this.db = db;
	}

	/**
	 * Each call opens a new database handle here, whereas xUtils keeps one DbUtils per database
	 * name and hands that same instance back.
	 */
	public static DbUtils create(Context context, String dbName) {
		return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
	}

	public <T> T findFirst(Selector selector) throws DbException {
		try {
			Class<?> type = selector.getEntityType();
			createTableIfNotExist(type);
			WhereBuilder where = selector.getWhere();
			String sql = "SELECT * FROM " + table(type) + (where == null ? "" : " WHERE " + where.getClause()) + " LIMIT 1";
			Cursor c = db.rawQuery(sql, where == null ? null : strings(where.getArgs()));
			try {
				if (!c.moveToFirst()) {
					return null;
				}
				@SuppressWarnings("unchecked")
				T entity = (T) type.newInstance();
				for (Field f : fields(type)) {
					int i = c.getColumnIndex(column(f));
					if (i >= 0 && !c.isNull(i)) {
						Class<?> t = f.getType();
						f.set(entity, t == int.class || t == Integer.class ? (Object) c.getInt(i)
								: t == long.class || t == Long.class ? (Object) c.getLong(i) : c.getString(i));
					}
				}
				return entity;
			} finally {
				c.close();
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public void save(Object entity) throws DbException {
		try {
			createTableIfNotExist(entity.getClass());
			ContentValues cv = values(entity, null);
			Field id = idField(entity.getClass());
			if (id != null && isAuto(id)) {
				cv.remove(column(id));
			}
			long row = db.insertOrThrow(table(entity.getClass()), null, cv);
			// The generated row id is written back into the entity on every save here, whereas
			// xUtils' plain save leaves the id field alone and only saveBindingId sets it.
			if (id != null && isAuto(id)) {
				id.set(entity, id.getType() == long.class || id.getType() == Long.class ? (Object) row : (Object) (int) row);
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public void update(Object entity, WhereBuilder where, String... updateColumnNames) throws DbException {
		try {
			createTableIfNotExist(entity.getClass());
			// When no column names are given, the list is empty, so no value is set and
			// SQLiteDatabase.update throws on the empty values, which surfaces as a DbException;
			// xUtils instead updates every column.
			db.update(table(entity.getClass()), values(entity, Arrays.asList(updateColumnNames)), where.getClause(),
					strings(where.getArgs()));
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	private void createTableIfNotExist(Class<?> type) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type)).append(" (");
		String sep = "";
		for (Field f : fields(type)) {
			boolean integer = f.getType().isPrimitive() && f.getType() != boolean.class && f.getType() != float.class
					&& f.getType() != double.class;
			sql.append(sep).append('"').append(column(f)).append("\" ").append(integer ? "INTEGER" : "TEXT");
			if (f.isAnnotationPresent(Id.class)) {
				sql.append(isAuto(f) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
			}
			sep = ",";
		}
		db.execSQL(sql.append(")").toString());
	}

	private ContentValues values(Object entity, List<String> only) throws IllegalAccessException {
		ContentValues cv = new ContentValues();
		for (Field f : fields(entity.getClass())) {
			String name = column(f);
			if (only != null && !only.contains(name)) {
				continue;
			}
			Object v = f.get(entity);
			if (v == null) {
				cv.putNull(name);
			} else if (v instanceof Number) {
				cv.put(name, ((Number) v).longValue());
			} else {
				cv.put(name, v.toString());
			}
		}
		return cv;
	}

	private static String table(Class<?> type) {
		return type.getName().replace('.', '_');
	}

	private static String column(Field f) {
		Column c = f.getAnnotation(Column.class);
		Id id = f.getAnnotation(Id.class);
		String name = c != null ? c.column() : id != null ? id.column() : "";
		return name.length() > 0 ? name : f.getName();
	}

	private static boolean isAuto(Field id) {
		Class<?> t = id.getType();
		return t == int.class || t == Integer.class || t == long.class || t == Long.class;
	}

	private static Field idField(Class<?> type) {
		for (Field f : fields(type)) {
			if (f.isAnnotationPresent(Id.class)) {
				return f;
			}
		}
		return null;
	}

	private static List<Field> fields(Class<?> type) {
		List<Field> list = new ArrayList<Field>();
		for (Field f : type.getDeclaredFields()) {
			int m = f.getModifiers();
			if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	private static String[] strings(Object[] args) {
		String[] s = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			s[i] = args[i] == null ? null : args[i].toString();
		}
		return s;
	}
}
