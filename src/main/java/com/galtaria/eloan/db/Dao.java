/*
 * Maps annotated bean classes to tables in an SQLCipher database through reflection. save, update,
 * get, getAll and delete read each field marked @Id or @Column through AnalyseAnnotation to learn
 * column names and values, then build ContentValues or a column list for the query. One shared
 * instance holds the open database, and initSQLiteDatabase must succeed before any query method,
 * since sqliteDatabase stays null until then. Rows come back through analyseCursor, which fills a
 * fresh instance through typed setters, or through analysisCursorToMap, which maps field names to
 * typed values. The raw-SQL and column-subset queries return maps of strings that cur2Object
 * copies into beans, and dates are stored as epoch milliseconds throughout.
 */
package com.galtaria.eloan.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.format.DateFormat;

import com.galtaria.eloan.annotation.Column;
import com.galtaria.eloan.annotation.Id;
import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.baseh5plugin.util.JavaBeanUtil;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.util.GenerateUniqueIDUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

/**
 * Dao db 操作方法类，与数据库交互的直接操作对象
 * 外部直接调用存储，删除，更新，查询操作，方法
 *
 */
public class Dao {

    /**
     * The one database handle every query method uses; it is null until initSQLiteDatabase opens
     * it and is replaced by reOpenConnection.
     */
    private SQLiteDatabase sqliteDatabase;
    /**
     * Created lazily by the first getDao call and then shared by all callers.
     */
    private static Dao dao = null;
    /**
     * Kept static so reOpenConnection can open the database again with the same helper after
     * closeConnection.
     */
    private static BaseSQLiteOpenHelper sqLiteOpenHelperImpl;

    /**
     * The returned instance may not have a database yet, so callers that skip initSQLiteDatabase
     * get a null handle.
     */
    public static Dao getDao() {
        if (dao == null) {
            dao = new Dao();
        }
        return dao;
    }

    /**
     * Opens only when there is no instance, no database or a closed one; otherwise the open
     * database is kept and the given helper is ignored. The passphrase is the device id plus
     * "qaz", as in reOpenConnection and DBUtil.
     */
    public static Dao initSQLiteDatabase(BaseSQLiteOpenHelper sqLiteOpenHelperImpl) {
        if (dao == null || dao.sqliteDatabase == null || !dao.sqliteDatabase.isOpen()) {
            try {
            	// The helper is stored before opening, so reOpenConnection can still retry with it
            	// if this open throws.
            	Dao.sqLiteOpenHelperImpl = sqLiteOpenHelperImpl;
                Dao.getDao().sqliteDatabase = sqLiteOpenHelperImpl.getWritableDatabase(GenerateUniqueIDUtil.getDeviceId(BaseApplication.getInstance().getBaseContext()) + "qaz");
			} catch (SQLiteException e) {
				// On failure the exception is only printed, and the returned Dao keeps its
				// previous database, which may be null or closed.
				e.printStackTrace();
			}
        }
        return Dao.getDao();
    }

    /**
     * May return null before a successful open, or a closed database after closeConnection.
     */
    public SQLiteDatabase getSQLiteDatabase() {
        return sqliteDatabase;
    }

    /**
     * 关闭连接
     */
    public void closeConnection() {
        // The null and isOpen checks let this be called before initialisation or more than once
        // without throwing.
        if (sqliteDatabase != null && sqliteDatabase.isOpen()) {
            sqliteDatabase.close();
        }
    }

    public void reOpenConnection(){
		try {
			if (sqLiteOpenHelperImpl != null) {
				// Does nothing if initSQLiteDatabase never ran, and it calls the helper again
				// without checking whether the current database is still open.
				sqliteDatabase = sqLiteOpenHelperImpl.getWritableDatabase(GenerateUniqueIDUtil.getDeviceId(BaseApplication.getInstance().getBaseContext()) + "qaz");
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
    }

    /**
     * 保存：@Id和@Column字段的非空值插入表中，自增的主键由库分配并写回对象
     */
    public <T> T save(T t) {
        // table throws a RuntimeException for a class without an entity annotation, so nothing is
        // written for such a class.
        String table = table(t.getClass());
        ContentValues cv = new ContentValues();
        Field autoId = null;
        for (Field f : JavaBeanUtil.getAllField(t.getClass(), new HashMap<String, Field>()).values()) {
            Map<Integer, Object> result = null;
            if (f.isAnnotationPresent(Id.class)) {
                // A null result for the @Id field is taken to mean the database assigns the key,
                // so that field is remembered and the new row id can be written back after the
                // insert.
                result = AnalyseAnnotation.Id(f, t, "save");
                if (result == null) {
                    autoId = f;
                }
            } else if (f.isAnnotationPresent(Column.class)) {
                result = AnalyseAnnotation.Column(f, t, "save");
            }
            // Columns whose value is flagged null are left out of cv, so the insert leaves those
            // columns to the table's own defaults.
            if (result != null && !(Boolean) result.get(Declare.SQL_COLUMN_ISNOLL)) {
                putContentValues(cv, f.getType(), result.get(Declare.SQL_COLUMN_NAME).toString(), result.get(Declare.SQL_COLUMN_VALUE));
            }
        }
        // insert returns -1 on failure, and then no id is written back; otherwise, for example,
        // row id 42 is set on the id field as Integer 42, and the cast keeps only the low 32 bits
        // of the long.
        long rowId = sqliteDatabase.insert(table, null, cv);
        if (autoId != null && rowId != -1) {
            JavaBeanUtil.fieldToSetter(autoId.getName(), t, Integer.class, (int) rowId);
        }
        return t;
    }

    /**
     * For the boxed numeric types and the default branch column_value must be non-null because
     * toString is called. Other primitive field types such as int.class are not matched and fall
     * to the default branch, so they are stored as text.
     */
    public void putContentValues(ContentValues cv, Class<?> type, String column_name, Object column_value) {
        if (type == Integer.class) {
            cv.put(column_name, Integer.valueOf(column_value.toString()));
        } else if (type == Double.class) {
            cv.put(column_name, Double.valueOf(column_value.toString()));
        } else if (type == Float.class) {
            cv.put(column_name, Float.valueOf(column_value.toString()));
        } else if (type == Long.class) {
            cv.put(column_name, Long.valueOf(column_value.toString()));
        } else if (type == Date.class) {
            Date date = (Date) column_value;
            cv.put(column_name, date.getTime());
        } else if (type == Boolean.class || type == boolean.class) {
            // The Boolean is stored as 1 or 0, which analyseCursor reads back as true unless the
            // text is "0".
            cv.put(column_name, (Boolean) column_value);
        } else {
            // Strings and any other unmatched type are stored as their toString text.
            cv.put(column_name, column_value.toString());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> clzz, Integer DB_id) {
        Object o = null;

        try {
            // The blank instance is only handed to AnalyseAnnotation for name lookup and is then
            // filled from the row; if reflection fails, o stays null.
            o = clzz.newInstance();
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }

        String table = table(clzz);

        String[] columns = null;
        String id_name = null;
        Map<String, Field> fields = new HashMap<String, Field>();
        Map<String, Field> field_map = JavaBeanUtil.getAllField(clzz, new HashMap<String, Field>());

        try {

            for (String key : field_map.keySet()) {
                Field f = field_map.get(key);
                // The @Id column both joins the selected columns and names the WHERE column; for
                // id column "id" and DB_id 7, the selection is "id=?" with the argument "7".
                if (f.isAnnotationPresent(Id.class)) {
                    Map<Integer, Object> id_result = AnalyseAnnotation.Id(f, o, "query");
                    id_name = id_result.get(Declare.SQL_COLUMN_NAME).toString();
                    fields.put(id_name, f);
                } else if (f.isAnnotationPresent(Column.class)) {
                    Map<Integer, Object> id_result = AnalyseAnnotation.Column(f, o, "query");
                    String colume_name = id_result.get(Declare.SQL_COLUMN_NAME).toString();
                    fields.put(colume_name, f);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        // The keys of fields are column names, so the query selects exactly the annotated columns,
        // and analyseCursor later maps each of them back to its Field.
        columns = fields.keySet().toArray(new String[fields.size()]);
        Cursor cursor = sqliteDatabase.query(table,
                columns, id_name + "=?",
                new String[]{
                        DB_id.toString()
                }, null, null, null);

        // Only the first matching row is copied; the break stops after one row even if the id is
        // not unique.
        while (cursor.moveToNext()) {

            o = analyseCursor(o, cursor, fields);
            break;

        }

        cursor.close();
        // A zero count means no row matched, and null is returned in place of the blank instance.
        if (cursor.getCount() > 0) {
            return (T) o;
        } else {
            return null;
        }

    }

    /**
     * 根据ID 查询库表某一条记录，返回map对象
     *
     * @param clzz
     * @param DB_id
     * @return Map<String, Object>
     */
    public Map<String, Object> getToMap(Class<?> clzz, Integer DB_id) {
        // Builds the column list the same way get does, but returns the row as a map instead of a
        // bean.
        Object o = null;

        try {
            o = clzz.newInstance();
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }

        String table = table(clzz);

        String[] columns = null;
        String id_name = null;
        Map<String, Field> fields = new HashMap<String, Field>();
        Map<String, Field> field_map = JavaBeanUtil.getAllField(clzz, new HashMap<String, Field>());

        try {

            for (String key : field_map.keySet()) {
                Field f = field_map.get(key);
                if (f.isAnnotationPresent(Id.class)) {
                    Map<Integer, Object> id_result = AnalyseAnnotation.Id(f, o, "query");
                    id_name = id_result.get(Declare.SQL_COLUMN_NAME).toString();
                    fields.put(id_name, f);
                } else if (f.isAnnotationPresent(Column.class)) {
                    Map<Integer, Object> id_result = AnalyseAnnotation.Column(f, o, "query");
                    String colume_name = id_result.get(Declare.SQL_COLUMN_NAME).toString();
                    fields.put(colume_name, f);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        columns = fields.keySet().toArray(new String[fields.size()]);
        Cursor cursor = sqliteDatabase.query(table,
                columns, id_name + "=?",
                new String[]{
                        DB_id.toString()
                }, null, null, null);

        // value stays null when no row matches, and its keys are Java field names produced by
        // analysisCursorToMap, not column names.
        Map<String, Object> value = null;
        while (cursor.moveToNext()) {
            value = analysisCursorToMap(fields, cursor);
            break;
        }
        cursor.close();

        return value;
    }

    /**
     * 根据 搜索条件查询库表，返回对象列表
     *
     * @param clzz
     * @param where
     * @return List<T>
     */
    public <T> List<T> getAll(Class<T> clzz, String where, String[] whereArgs) {
        // Passing null for groupBy, having, orderBy and limit leaves those clauses out of the
        // query.
        return getAll(clzz, where, whereArgs, null, null, null, null);
    }

    /**
     * 根据 搜索条件查询库表，返回对象列表
     *
     * @param clzz
     * @param where
     * @return List<T>
     */
    public <T> List<T> getAll(Class<T> clzz, String where, String[] whereArgs, String limit) {
        return getAll(clzz, where, whereArgs, null, null, null, limit);
    }

    /**
     * 根据 搜索条件查询库表，返回对象列表
     *
     * @param clzz
     * @param where
     * @return List<T>
     */
    public <T> List<T> getAll(Class<T> clzz, String where, String[] whereArgs, String orderBy, String limit) {
        return getAll(clzz, where, whereArgs, null, null, orderBy, limit);
    }

    /**
     * 根据 搜索条件查询库表，返回对象列表
     *
     * @param clzz
     * @return List<T>
     */
    public <T> List<T> getAll(Class<T> clzz, String where, String[] whereArgs, String groupBy, String having, String orderBy, String limit) {
        String table = table(clzz);

        String[] columns = null;
        Map<String, Field> fields = new HashMap<String, Field>();
        Map<String, Field> field_map = JavaBeanUtil.getAllField(clzz, new HashMap<String, Field>());

        try {
            // This instance is used only to resolve column names; each row below gets its own new
            // instance.
            Object o = clzz.newInstance();
            for (String key : field_map.keySet()) {
                Field f = field_map.get(key);
                if (f.isAnnotationPresent(Id.class)) {
                    Map<Integer, Object> id_result = AnalyseAnnotation.Id(f, o, "query");
                    String colume_name = id_result.get(Declare.SQL_COLUMN_NAME).toString();
                    fields.put(colume_name, f);
                } else if (f.isAnnotationPresent(Column.class)) {
                    Map<Integer, Object> column_result = AnalyseAnnotation.Column(f, o, "query");
                    String colume_name = column_result.get(Declare.SQL_COLUMN_NAME).toString();
                    fields.put(colume_name, f);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // A null where selects every row, and whereArgs fill the ? placeholders in where in order.
        columns = fields.keySet().toArray(new String[fields.size()]);
        Cursor cursor = sqliteDatabase.query(table,
                columns, where, whereArgs, groupBy, having, orderBy, limit);
        List<T> list = new ArrayList<T>();
        // A row whose instance cannot be created is skipped, so the list can be shorter than the
        // row count; with no rows the list is empty, not null.
        while (cursor.moveToNext()) {
            T o;
            try {
                o = clzz.newInstance();
                o = analyseCursor(o, cursor, fields);
                list.add(o);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        cursor.close();

        return list;
    }

    /**
     * 更改数据库表记录
     *
     * @param t
     * @return T
     */
    public <T> T update(T t) {
        String table = table(t.getClass());

        ContentValues cv = new ContentValues();
        Map<String, Field> fields = JavaBeanUtil.getAllField(
                t.getClass(), new HashMap<String, Field>());

        String id_name = null, id_value = null;

        try {

            for (String key : fields.keySet()) {
                Field f = fields.get(key);
                if (f.isAnnotationPresent(Id.class)) {
                    // The @Id value must be non-null here because toString is called on it to
                    // build the WHERE argument.
                    Map<Integer, Object> id_result = AnalyseAnnotation.Id(f, t, "update");
                    id_name = id_result.get(Declare.SQL_COLUMN_NAME).toString();
                    id_value = id_result.get(Declare.SQL_COLUMN_VALUE).toString();
                } else if (f.isAnnotationPresent(Column.class)) {
                    Map<Integer, Object> result = AnalyseAnnotation.Column(f, t, "update");
                    // Unlike save, every @Column is written: a null Boolean field becomes false
                    // and any other null field becomes SQL NULL, so a bean with a null String
                    // field clears that column in the row.
                    if ((Boolean) result.get(Declare.SQL_COLUMN_ISNOLL)) {
                        if (f.getType() == Boolean.class) {
                            putContentValues(cv, f.getType(), result.get(Declare.SQL_COLUMN_NAME).toString(), false);
                        } else {
                            cv.putNull(result.get(Declare.SQL_COLUMN_NAME).toString());
                        }
                    } else {
                        Object column_value = (Object) result.get(Declare.SQL_COLUMN_VALUE);
                        putContentValues(cv, f.getType(), result.get(Declare.SQL_COLUMN_NAME).toString(), column_value);
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        // The count of updated rows is not checked, so t is returned whether or not a row with
        // this id existed.
        sqliteDatabase.update(table, cv, id_name + "=?", new String[]{id_value});

        return t;
    }

    /**
     * 根据搜索条件删除-- 谨慎使用，此方法只能删除操作记录自身表，不能删除级联关联映射表，不能回调删除方法
     *
     * @param clzz
     * @param where
     * @return Integer
     */
    public Integer delete(Class<?> clzz, String where, String[] whereArgs) {
        String table = table(clzz);
        // Returns the number of rows removed; a null where deletes every row in the table.
        return sqliteDatabase.delete(table, where, whereArgs);
    }

    /**
     * 删除Bean 同delete(clzz,id) 方法
     *
     * @param bean
     * @return T
     */
    public <T> T delete(T bean) {
        String table = table(bean.getClass());
        String id_name = null;
        String id_value = null;
        Map<String, Field> fields = JavaBeanUtil.getAllField(bean.getClass(), new HashMap<String, Field>());
        for (String key : fields.keySet()) {
            Field f = fields.get(key);
            if (f.isAnnotationPresent(Id.class)) {
                // The id is read in "update" mode so the bean's current key value is returned
                // along with the column name; the break stops at the first @Id field.
                Map<Integer, Object> id_result = AnalyseAnnotation.Id(f, bean, "update");
                id_name = id_result.get(Declare.SQL_COLUMN_NAME).toString();
                id_value = id_result.get(Declare.SQL_COLUMN_VALUE).toString();
                break;
            }
        }

        // The deleted row count is discarded, and the same bean is returned whether or not a row
        // matched.
        sqliteDatabase.delete(table, id_name + "=?", new String[]{id_value});
        return bean;
    }

    /**
     * 根据对象 id 删除对象，同 delete(bean) 方法
     *
     * @param clzz
     * @param DB_id
     * @return int
     */
    public int delete(Class<?> clzz, Integer DB_id) {
        String table = table(clzz);
        String idName = null;
        Map<String, Field> fields = JavaBeanUtil.getAllField(clzz, new HashMap<String, Field>());
        for (String key : fields.keySet()) {
            Field f = fields.get(key);
            if (f.isAnnotationPresent(Id.class)) {
                // The column name is taken straight from the annotation's name() rather than
                // through AnalyseAnnotation, so it is the literal name set on @Id.
                Id id = f.getAnnotation(Id.class);
                idName = id.name();
                break;
            }
        }
        return sqliteDatabase.delete(table, idName + "=?", new String[]{DB_id.toString()});
    }

    private String table(Class<?> o) {
        // Every public entry point that takes a class resolves its table here first, so an
        // unannotated class fails before the database is touched.
        String table = AnalyseAnnotation.getTable(o);
        if (table == null) {
            throw new RuntimeException("该对象不是实体：未被注释为entity");
        }
        return table;
    }

    // 表字段，JAVA类字段之间 的Map 关联
    private <T> T analyseCursor(T o, Cursor cursor,
                                Map<String, Field> fields) {

        for (String key : fields.keySet()) {
            // Each value is read as text and parsed for the field's type; for example, "30" in an
            // Integer column gives 30, and "0" in a Boolean column gives false.
            int cI = cursor.getColumnIndex(key);

            String resultData = cursor.getString(cI);

            // A SQL NULL leaves the field at the value it had when the instance was created.
            if (resultData != null) {
                Field f = fields.get(key);
                Class<?> type = f.getType();
                try {

                    if (type == Integer.class || type == int.class) {
                        JavaBeanUtil.fieldToSetter(f.getName(), o, Integer.class, Integer.valueOf(resultData));
                    } else if (type == Double.class || type == double.class) {
                        JavaBeanUtil.fieldToSetter(f.getName(), o, Double.class, Double.valueOf(resultData));
                    } else if (type == Float.class || type == float.class) {
                        JavaBeanUtil.fieldToSetter(f.getName(), o, Float.class, Float.valueOf(resultData));
                    } else if (type == Long.class || type == long.class) {
                        JavaBeanUtil.fieldToSetter(f.getName(), o, Long.class, Long.valueOf(resultData));
                    } else if (type == Date.class) {
                        // The stored number is the millisecond count written by putContentValues,
                        // for example "1000" becomes a Date one second after the epoch.
                        Date dateValue = new Date(Long.valueOf(resultData.toString()));
                        JavaBeanUtil.fieldToSetter(f.getName(), o, Date.class, dateValue);
                    } else if (type == Boolean.class || type == boolean.class) {
                        JavaBeanUtil.fieldToSetter(f.getName(), o, Boolean.class, !resultData.equals("0"));
                    } else {
                        JavaBeanUtil.fieldToSetter(f.getName(), o, String.class, resultData);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return o;
    }

    public void executeSql(String sql) {
        sqliteDatabase.execSQL(sql);
    }

    public void executeSql(String sql, Object[] objs) {
        // objs are bound in order to the ? placeholders in sql.
        sqliteDatabase.execSQL(sql, objs);
    }

    public String formatDateToString(Date date) {
        // Formats with the pattern in Declare.DATE_FORMAT_STRING through Android's DateFormat, in
        // the device's default locale.
        return DateFormat.format(Declare.DATE_FORMAT_STRING, date).toString();
    }

    public <T> T getUniqueryResult(Class<T> clzz, String where, String[] whereArgs) {
        // The limit "1" fetches at most one row, and null is returned when nothing matches.
        List<T> tmp = this.getAll(clzz, where, whereArgs, null, null, null, "1");

        return (tmp != null && tmp.size() > 0) ? tmp.get(0) : null;
    }

    private <T> T cur2Object(Class<?> clzz, Map<String, Object> items) {
        T t = null;
        try {
            // If the class cannot be instantiated, the exception is printed and null is returned.
            t = (T) clzz.newInstance();
            for (String str : items.keySet()) {
                // Fields are looked up on clzz and its superclasses; a key with no such field is
                // skipped.
                Field field = null;
                for (Class<?> c = clzz; field == null && c != null; c = c.getSuperclass()) {
                    try {
                        field = c.getDeclaredField(str);
                    } catch (NoSuchFieldException e) {
                        // not declared on this class; try its superclass
                    }
                }
                if (field != null) {
                    // The map value is handed over unchanged with the field's declared type; the
                    // maps built by this class hold strings, so any conversion depends on
                    // fieldToSetter.
                    JavaBeanUtil.fieldToSetter(field.getName(), t, field.getType(), items.get(str));
                }
            }

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return t;
    }

    public List<Map<String, Object>> getAll(Class<?> clzz, String[] columns, String selections,
                                            String[] seleArgs) {
        String tableName = table(clzz);
        List<Map<String, Object>> retValues = new ArrayList<Map<String, Object>>();
        // A null columns array selects every column, and every value is read with getString, so
        // numbers and dates come back as text keyed by the column names the cursor reports.
        Cursor cursor = sqliteDatabase.query(tableName, columns, selections,
                seleArgs, null, null, null);
        while (cursor.moveToNext()) {
            Map<String, Object> retValue = new HashMap<String, Object>();
            for (String col : cursor.getColumnNames()) {
                String value = cursor.getString(cursor.getColumnIndex(col));
                retValue.put(col, value);
            }

            retValues.add(retValue);
        }
        cursor.close();
        return retValues;
    }

    /**
     * 自定义返回删选字段,和select 语句
     *
     * @param columns
     * @param sql
     * @param seleArgs
     * @return List<Map<String, Object>>
     */
    public List<Map<String, Object>> oldGetAllbySql(String[] columns, String sql, String[] seleArgs) {
        List<Map<String, Object>> retValues = new ArrayList<Map<String, Object>>();
        Cursor cur = sqliteDatabase.rawQuery(sql, seleArgs);
        while (cur.moveToNext()) {
            Map<String, Object> retValue = new HashMap<String, Object>();
            for (String col : columns) {
                // Tries the all-uppercase column name first and falls back to lowercase; for
                // example, col "userName" is looked up as "USERNAME" and then as "username", and
                // the map key keeps the caller's spelling.
                String value = cur.getString(cur.getColumnIndex(col.toUpperCase()) == -1 ? cur.getColumnIndex(col.toLowerCase()) : cur.getColumnIndex(col.toUpperCase()));
                retValue.put(col, value);
            }
            retValues.add(retValue);
        }
        cur.close();
        return retValues;
    }


    /**
     * 自定义返回删选字段,和select 语句
     *
     * @param columns
     * @param sql
     * @param seleArgs
     * @return List<Map<String, Object>>
     */
    public List<Map<String, Object>> getAllbySql(String[] columns, String sql, String[] seleArgs) {
        List<Map<String, Object>> retValues = new ArrayList<Map<String, Object>>();
        Cursor cur = sqliteDatabase.rawQuery(sql, seleArgs);
        while (cur.moveToNext()) {
            Map<String, Object> retValue = new HashMap<String, Object>();
            for (String col : columns) {
                // Unlike oldGetAllbySql, the column name must match exactly as the cursor reports
                // it.
                String value = cur.getString(cur.getColumnIndex(col));
                retValue.put(col, value);
            }
            retValues.add(retValue);
        }
        cur.close();
        return retValues;
    }

    /**
     * 自定义返回删选字段,和select 语句
     *
     * @param clzz
     * @param columns
     * @param sql
     * @param args
     * @return List<T>
     */
    public <T> List<T> getAll2ObjectBySql(Class<?> clzz, String[] columns, String sql, String[] args) {
        // Uses the case-tolerant lookup, and each key keeps the caller's spelling, so a column is
        // copied only when that spelling equals a field name.
        List<Map<String, Object>> maps = oldGetAllbySql(columns, sql, args);
        List<T> objs = new ArrayList<T>();

        for (Map<String, Object> item : maps) {
            T t = cur2Object(clzz, item);
            objs.add(t);
        }

        return objs;
    }

    /**
     * 返回某些字段
     */
    public <T> List<T> getAll2Object(Class<?> clzz, String[] columns,
                                     String selections, String[] args) {
        // Map keys are column names from the cursor, so only columns named exactly like a field
        // reach the bean.
        List<Map<String, Object>> maps = getAll(clzz, columns, selections,
                args);
        List<T> objs = new ArrayList<T>();

        for (Map<String, Object> map : maps) {
            T t = cur2Object(clzz, map);
            objs.add(t);
        }

        return objs;
    }

    public List<Map<String, Object>> getAllToMapInList(Class<?> clzz, String limit) {
        // Reads every row, up to limit, with no filter, grouping or ordering.
        return this.getAllToMapInList(clzz, null, null, null, null, null, limit);
    }

    public List<Map<String, Object>> getAllToMapInList(Class<?> clzz, String where, String[] whereArgs
            , String groupBy, String having, String orderBy, String limit) {
        String table = table(clzz);

        String[] columns = null;
        Map<String, Field> fields = new HashMap<String, Field>();
        Map<String, Field> field_map = JavaBeanUtil.getAllField(clzz, new HashMap<String, Field>());

        try {
            Object o = clzz.newInstance();
            for (String key : field_map.keySet()) {
                Field f = field_map.get(key);
                if (f.isAnnotationPresent(Id.class)) {
                    Map<Integer, Object> id_result = AnalyseAnnotation.Id(f, o, "query");
                    String colume_name = id_result.get(Declare.SQL_COLUMN_NAME).toString();
                    fields.put(colume_name, f);
                } else if (f.isAnnotationPresent(Column.class)) {
                    Map<Integer, Object> column_result = AnalyseAnnotation.Column(f, o, "query");
                    String colume_name = column_result.get(Declare.SQL_COLUMN_NAME).toString();
                    fields.put(colume_name, f);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Selects the annotated columns as getAll does, but each row becomes a map instead of a
        // bean.
        columns = fields.keySet().toArray(new String[fields.size()]);
        Cursor cursor = sqliteDatabase.query(table,
                columns, where, whereArgs, groupBy, having, orderBy, limit);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        while (cursor.moveToNext()) {
            Map<String, Object> valueMap = analysisCursorToMap(fields, cursor);
            list.add(valueMap);
        }
        cursor.close();

        return list;
    }

    private Map<String, Object> analysisCursorToMap(Map<String, Field> fields, Cursor cursor) {
        Map<String, Object> valueMap = new HashMap<String, Object>();
        for (String ca : fields.keySet()) {
            Field cf = fields.get(ca);
            Class<?> type = cf.getType();
            int index = cursor.getColumnIndex(ca);
            Object o;
            // Unlike analyseCursor, values are read with typed getters and every annotated field
            // gets a map entry.
            if (type == Integer.class || type == int.class) {
                o = cursor.getInt(index);
            } else if (type == Double.class || type == double.class) {
                o = cursor.getDouble(index);
            } else if (type == Float.class || type == float.class) {
                o = cursor.getFloat(index);
            } else if (type == Long.class || type == long.class) {
                o = cursor.getLong(index);
            } else if (type == Date.class) {
                o = new Date(cursor.getLong(index));
            } else if (type == Boolean.class || type == boolean.class) {
                // Any non-zero integer counts as true; for example, 1 becomes true and 0 becomes
                // false.
                o = cursor.getInt(index) == 0 ? false : true;
            } else {
                o = cursor.getString(index);
            }
            // The key is the Java field name, so a column "is_paid" on a field isPaid appears
            // under "isPaid".
            valueMap.put(fields.get(ca).getName(), o);
        }
        return valueMap;
    }

}
