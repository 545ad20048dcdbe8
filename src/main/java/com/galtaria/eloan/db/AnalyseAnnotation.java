/*
 * Turns annotated entity classes into SQLite statements by reflection. getCreateDataBaseSql takes
 * each @Entity class, gets its table name from getTable, and for each field calls the static
 * method named after that field's first annotation, Id or Column. That method returns a map keyed
 * by Declare constants with the column name, type, constraint text and getter value, which is
 * joined into one CREATE TABLE string per class. getColumnName finds a field's column name by the
 * same naming rules without building SQL.
 */
package com.galtaria.eloan.db;

import android.annotation.SuppressLint;

import com.galtaria.eloan.annotation.Column;
import com.galtaria.eloan.annotation.Entity;
import com.galtaria.eloan.annotation.Id;
import com.galtaria.eloan.baseh5plugin.util.JavaBeanUtil;
import com.galtaria.eloan.declare.Declare;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 分析注解类，并将注解转换成sql语句。
 */
@SuppressLint({"UseSparseArrays", "DefaultLocale"})
public class  AnalyseAnnotation {

	/**
	 * @param allTables
	 * @return 建表语句集合
	 * @exception:将实体类生成数据库sql语句
	 */
	@SuppressWarnings("unchecked")
	public static List<String> getCreateDataBaseSql(List<Class<?>> allTables) {
		Map<Integer, Object> temp = null;
		List<String> sqlList = new ArrayList<String>();
		for (Class<?> tableClass : allTables) {
			String tableName = getTable(tableClass);
			Annotation[] allAnnotation;
			// Only classes that report @Entity through isAnnotationPresent yield a statement; any
			// other class in the list is passed over without output.
			if (tableClass.isAnnotationPresent(Entity.class)) {
				StringBuffer sql = new StringBuffer("CREATE TABLE ").append(tableName).append("(");
				// 将父类的所有字段信息和子类的所有字段信息遍历出来
				Map<String, Field> allFieldMap = new HashMap<String, Field>();
				Set<String> allFieldMapKeySet = JavaBeanUtil.getAllField(tableClass, allFieldMap).keySet();
				for (String fieldsName : allFieldMapKeySet) {
					Field field = (Field) allFieldMap.get(fieldsName);
					allAnnotation = field.getDeclaredAnnotations();
					// Fields with no annotations are left out of the table.
					if (allAnnotation.length > 0) {
						// A field whose first annotation is neither Id nor Column raises
						// NoSuchMethodException, which is printed and the field skipped. A new
						// instance is built per field with the no-argument constructor so the
						// handler can read the getter value. The invoke target is ignored because
						// the handlers are static.
						try {

							// 按第一个注解的类型名调用本类中的同名处理方法（Id 或 Column）
							temp = (Map<Integer, Object>) AnalyseAnnotation.class
									.getDeclaredMethod(allAnnotation[0].annotationType().getSimpleName(), new Class[] { Field.class,
											Object.class,
											String.class })
									.invoke(AnalyseAnnotation.class, new Object[] { field, tableClass.newInstance(), "create" });

							if (null != temp) {
								// For an auto-increment Id field named id with an empty name this
								// appends "ID", the type text, " PRIMARY KEY AUTOINCREMENT ,"; for
								// a not-null Column field amount it appends "AMOUNT", the type
								// text, "  NOT NULL,".
								sql.append(temp.get(Declare.SQL_COLUMN_NAME))
										.append(" ")
										.append(temp.get(Declare.SQL_COLUMN_TYPE))
										.append(" ")
										.append(
												null == temp.get(Declare.SQL_COLUMN_PRIMARY_KEY) ? "" : temp
														.get(Declare.SQL_COLUMN_PRIMARY_KEY))
										.append(null == temp.get(Declare.SQL_COLUMN_NOTNULL) ? "" : temp
												.get(Declare.SQL_COLUMN_NOTNULL))
										.append(",");
							}
						} catch (IllegalArgumentException e) {
							// Each failure only prints its trace, so that column is dropped and
							// the statement is still built and returned.
							e.printStackTrace();
						} catch (SecurityException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						} catch (NoSuchMethodException e) {
							e.printStackTrace();
						} catch (InstantiationException e) {
							e.printStackTrace();
						}
					}
				}
				// Drops the comma after the last column before closing the list, e.g. "CREATE
				// TABLE T(A x,B y," becomes "CREATE TABLE T(A x,B y)".
				sql.deleteCharAt(sql.length() - 1).append(")");
				sqlList.add(sql.toString());
			}
		}
		return sqlList;
	}

	/**
	 * @param clazz
	 * @return 实体类对应的表名
	 */
	public static String getTable(Class<?> clazz) {
		// Climbs the superclass chain to the nearest class with @Entity; an empty table() yields
		// that annotated class's simple name, not the subclass's. Reaching Object without a match
		// returns null.
		if (clazz.isAnnotationPresent(Entity.class)) {
			Entity entity = (Entity) clazz.getAnnotation(Entity.class);
			if (entity != null) {
				if (entity.table().equals("")) {
					return clazz.getSimpleName();
				} else {
					return entity.table();
				}
			}
		} else {
			Class<?> superClazz = clazz.getSuperclass();
			if (!superClazz.equals(Object.class)) {
				return getTable(superClazz);
			}
		}
		return null;
	}

	/**
	 * @param clazz
	 * @param fieldName
	 * @return 字段名
	 */
	public static String getColumnName(Class<?> clazz, String fieldName) {
		try {
			Field field = clazz.getDeclaredField(fieldName);
			// Column is checked before Id. An empty name() falls back to the upper-cased field
			// name, as in the created table.
			if (field.isAnnotationPresent(Column.class)) {
				Column column = field.getAnnotation(Column.class);
				return "".equals(column.name()) ? field.getName().toUpperCase() : column.name();
			} else if (field.isAnnotationPresent(Id.class)) {
				Id id = field.getAnnotation(Id.class);
				return "".equals(id.name()) ? field.getName().toUpperCase() : id.name();
			}
		} catch (NoSuchFieldException e) {
		}
		// Reached when the field is not declared here or has neither annotation, so the search
		// goes on in the superclass and ends with null at Object.
		Class<?> superClazz = clazz.getSuperclass();
		if (superClazz != Object.class) {
			return getColumnName(superClazz, fieldName);
		} else {
			return null;
		}
	}

	/**
	 * 处理Id注解到SQL语句
	 * 
	 * @param field
	 *            注解的字段
	 * @param o
	 *            字段所属的对象:由于这边只获取Getter值，不能直接获得字段值的简写形式：
	 *            即默认boolean is开头，而编译器识别的确实setIs开头。
	 * @param type
	 *            基本语句类型，create save delete等
	 * @return 字段的Column名，基本Column名，值，类型信息
	 */
	public static Map<Integer, Object> Id(Field field, Object o, String type) {
		Map<Integer, Object> result = null;
		Id columnId = field.getAnnotation(Id.class);
		// On save an auto-increment key gives null, so the caller gets no column data for it.
		if (type.equals("save") && columnId.autoincrement()) {
			return result;
		}
		result = new HashMap<Integer, Object>();
		// The key clause is only added for create, and unlike Column no NOT NULL entry is ever set
		// here.
		if (type.equals("create")) {
			result.put(
					Declare.SQL_COLUMN_PRIMARY_KEY,
					new StringBuilder().append("PRIMARY KEY")
							.append(columnId.autoincrement() ? " AUTOINCREMENT " : "").toString());
		}
		result.put(Declare.SQL_COLUMN_NAME, "".equals(columnId.name()) ? field.getName().toUpperCase() : columnId.name());
		result.put(Declare.SQL_COLUMN_TYPE, columnId.type().getValue());
		putValue(result, JavaBeanUtil.fieldToGetter(field.getName(), o));
		return result;
	}

	/**
	 * 处理普通字段到SQL语句
	 * 
	 * @param field
	 *            注解的字段
	 * @param o
	 *            字段所属的对象:由于这边只获取Getter值，不能直接获得字段值的简写形式：
	 *            即默认boolean is开头，而编译器识别的确实setIs开头。
	 * @param type
	 *            基本语句类型，create save delete等
	 * @return 字段的Column名，基本Column名，值，类型信息
	 */
	public static Map<Integer, Object> Column(Field field, Object o, String type) {
		Map<Integer, Object> result = null;
		// Plain columns give nothing for delete, while Id has no such check and still returns its
		// map.
		if (type.equals("delete")) {
			return result;
		}
		Column column = field.getAnnotation(Column.class);
		result = new HashMap<Integer, Object>();
		if (column.notNull()) {// sql语句属性为not null时处理
			result.put(Declare.SQL_COLUMN_NOTNULL, " NOT NULL");
		}
		result.put(Declare.SQL_COLUMN_NAME, "".equals(column.name()) ? field.getName().toUpperCase() : column.name());
		result.put(Declare.SQL_COLUMN_TYPE, column.type().getValue());
		putValue(result, JavaBeanUtil.fieldToGetter(field.getName(), o));
		return result;
	}

	/**
	 * 将值对应到 Map
	 * 
	 * @param map
	 * @param value
	 */
	private static void putValue(Map<Integer, Object> map, Object value) {
		// A null value sets the flag to true and stores no value entry, so readers must check the
		// flag before reading the value key.
		if (null != value) {
			map.put(Declare.SQL_COLUMN_ISNOLL, false);
			map.put(Declare.SQL_COLUMN_VALUE, value);
		} else {
			map.put(Declare.SQL_COLUMN_ISNOLL, true);
		}
	}
}
