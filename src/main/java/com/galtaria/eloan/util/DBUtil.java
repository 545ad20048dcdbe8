/*
 * Keeps one shared SQLCipher database handle, opened by initDb, and offers raw-SQL helpers on top
 * of it. Query helpers return rows either as column-name maps or as objects built by reflection:
 * each field marked with @Column or @Id names a column, and the value is passed to a setter whose
 * name genMethodName derives from that column name. genInsertMsg works the other way, reading
 * getters to build an INSERT statement. initDb must succeed first; until then most helpers return
 * null or an empty string, or do nothing.
 */
package com.galtaria.eloan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.galtaria.eloan.annotation.Column;
import com.galtaria.eloan.annotation.Entity;
import com.galtaria.eloan.annotation.Id;
import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.db.BaseSQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

public class DBUtil {
    /**
     * Assigned only inside initDb and never reset in this class, so once it is open, later initDb
     * calls keep the existing handle and ignore their argument.
     */
    private static SQLiteDatabase database = null;

    /**
     * Opens the database with a passphrase made from the device id plus a fixed suffix. If the
     * open throws SQLiteException, it deletes "tcxd.db", resets the gesture, lock and last-login
     * data, and retries the open once.
     */
    public static void initDb(BaseSQLiteOpenHelper baseSQLiteOpenHelper) {
    	
    	// The context comes from the application singleton, so BaseApplication must already be set
    	// up when this runs.
    	Context context = BaseApplication.getInstance().getBaseContext();
        
        try {
            if (database == null) {
                database = baseSQLiteOpenHelper.getWritableDatabase(GenerateUniqueIDUtil.getDeviceId(context)+ "qaz");
            }
        } catch (SQLiteException e) {
        	
        	// The reset below runs only if this delete succeeds; a failed delete skips both the
        	// data reset and the retry, and the handle stays null.
        	boolean deleteDatabaseSuccess = context.deleteDatabase("tcxd.db");
        	
        	Log.e("initDb", "deleteDatabaseSuccess->" + deleteDatabaseSuccess);
            if (database == null && deleteDatabaseSuccess) {
            	
            	//关闭手势显示
            	// The gesture entries are keyed by the logged-in mobile, which is unknown while the
            	// database is closed, so every entry is cleared.
            	SharedPreferences preferencesguesture = context.getSharedPreferences("guesture_display", Context.MODE_PRIVATE);
        		// commit writes synchronously, so the cleared gesture state is on disk before the
        		// reopen is tried.
        		preferencesguesture.edit().clear().commit();
        		PreferenceUtil.putBoolean("isOpenGesturepwd", false);
        		
        		//清空上次保存的手势密码
        		SharedPreferences preferences = context.getSharedPreferences("lock", Context.MODE_PRIVATE);
            	preferences.edit().clear().commit();
            	
            	//同时清空最后一次登录信息
            	LastLoginInfoDBUtil.clearLastLoginInfo();
            	
                // If this second open fails too, the handle stays null.
                try {
                    database = baseSQLiteOpenHelper.getWritableDatabase(GenerateUniqueIDUtil
                            .getDeviceId(context)+ "qaz");
                } catch (SQLiteException e1) {
                    e1.printStackTrace();
                }
            }
            // This prints the first open's exception, after any retry has already run.
            e.printStackTrace();
        }

    }

    /**
     * Reads every column with getString and keys it by the column name as the cursor reports it.
     * Returns an empty list when there are no rows and null when no database is open.
     */
    public static List<Map<String, Object>> query(String sql) {
        if (database == null) {
            return null;
        }
        List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
        // This map is replaced at the start of each row, so every list element is its own map.
        Map<String, Object> data = new HashMap<String, Object>();
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            data = new HashMap<String, Object>();

            // Keys are column names, so columns with the same name, for example from a join,
            // collapse into one map entry.
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String fieldName = cursor.getColumnName(i);
                data.put(fieldName,
                        cursor.getString(cursor.getColumnIndex(fieldName)));
            }

            datas.add(data);
        }
        cursor.close();
        return datas;
    }


    /**
     * Columns that fieldTypes maps to "DOUBLE" are stored as Double. Any other column, including
     * one missing from fieldTypes (get returns null and the equals test fails), is stored as
     * String.
     */
    public static List<Map<String, Object>> query(String sql, Map<String, String> fieldTypes) {
        if (database == null) {
            return null;
        }
        List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
        Map<String, Object> data = new HashMap<String, Object>();
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            data = new HashMap<String, Object>();

            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String fieldName = cursor.getColumnName(i);
                if ("DOUBLE".equals(fieldTypes.get(fieldName))) {
                    data.put(fieldName,
                            cursor.getDouble(cursor.getColumnIndex(fieldName)));
                } else {
                    data.put(fieldName,
                            cursor.getString(cursor.getColumnIndex(fieldName)));
                }
            }

            datas.add(data);
        }
        cursor.close();
        return datas;
    }
    /**
     * Reads only the first row and lowercases each key with the device's default locale, so a
     * column "UserName" becomes "username". With no row it returns an empty map.
     */
    public static Map<String, Object> queryOne(String sql) {
        Map<String, Object> data = new HashMap<String, Object>();
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToNext()) {
            data = new HashMap<String, Object>();

            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String fieldName = cursor.getColumnName(i);
                data.put(fieldName.toLowerCase(Locale.getDefault()), cursor.getString(cursor.getColumnIndex(fieldName)));
            }
        }
        cursor.close();
        return data;
    }

    /**
     * The null guard checks the shared handle, but the SQL runs on database1. If any reflection
     * step fails, the catch ends the loop and the rows mapped so far are returned.
     */
    public static <T> List<T> query(SQLiteDatabase database1, Class<T> cls, String sql) {
        if (database == null) {
            return null;
        }
        List<T> datas = new ArrayList<T>();
        T data;

        Cursor cursor = database1.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {

                data = cls.newInstance();
                Field[] fields = data.getClass().getDeclaredFields();

                for (Field f : fields) {
                    Column column = f.getAnnotation(Column.class);
                    Class dataTypeCls = String.class;
                    if (column != null) {
                        String fieldName = column.name();
                        int index = cursor.getColumnIndex(fieldName);
                        if (index < 0) {
                            continue;
                        }
                        // For INTEGER columns this string is replaced by a boxed getInt result,
                        // which is never null, so their setter is always called. Other columns are
                        // skipped when getString gives null.
                        Object value = cursor.getString(index);
                        if (column.type().toString().equals("INTEGER")) {
                            dataTypeCls = Integer.class;
                            value = cursor.getInt(cursor
                                    .getColumnIndex(fieldName));
                        }
                        if (value != null) {
                            // For example, column "user_name" with an INTEGER type needs
                            // setUserName(Integer). If that method is missing, getMethod throws
                            // and ends the whole query.
                            Method method = cls.getMethod(
                                    genMethodName("set", fieldName),
                                    dataTypeCls);
                            method.invoke(data, value);
                        }
                    }
                }
                datas.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return datas;
    }

    /**
     * Maps only the first row. A DOUBLE column is read as a double and turned into text, so 12.5
     * reaches a String setter as "12.5". It returns null only when no database is open or an
     * exception is caught.
     */
    public static <T> T queryOne(Class<T> cls, String sql) {
        if (database == null) {
            return null;
        }
        List<T> datas = new ArrayList<T>();
        T data;

        Cursor cursor = database.rawQuery(sql, null);
        try {
            if (cursor.moveToNext()) {

                data = cls.newInstance();
                Field[] fields = data.getClass().getDeclaredFields();

                for (Field f : fields) {
                    Column column = f.getAnnotation(Column.class);
                    Class dataTypeCls = String.class;
                    if (column != null) {
                        String fieldName = column.name();
                        int index = cursor.getColumnIndex(fieldName);
                        if (index < 0) {
                            continue;
                        }
                        Object value = cursor.getString(index);
                        if (column.type().toString().equals("INTEGER")) {
                            dataTypeCls = Integer.class;
                            value = cursor.getInt(cursor
                                    .getColumnIndex(fieldName));
                        }
                        if (column.type().toString().equals("DOUBLE")) {
                            dataTypeCls = String.class;
                            value = cursor.getDouble(cursor
                                    .getColumnIndex(fieldName)) + "";
                        }
                        if (value != null) {
                            Method method = cls.getMethod(
                                    genMethodName("set", fieldName),
                                    dataTypeCls);
                            if (method != null)
                                method.invoke(data, value);
                        }
                    }
                }
                return data;
            }
            // When the query gives no row, callers get a default-constructed instance rather than
            // null.
            if (datas.size() <= 0) {
                return cls.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        // Reached only after an exception: no object could be built.
        Log.e("queryOne", "datas->" + datas.size());
        return null;
    }
    public static <T> List<T> query(Class<T> cls, String sql) {
        if (database == null) {
            return null;
        }
        List<T> datas = new ArrayList<T>();
        T data;

        Cursor cursor = database.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {

                data = cls.newInstance();
                Field[] fields = data.getClass().getDeclaredFields();

                for (Field f : fields) {
                    Id id = f.getAnnotation(Id.class);
                    if (id != null) {
                        String fieldName = id.name();
                        int index = cursor.getColumnIndex(fieldName);
                        if (index < 0) {
                            continue;
                        }
                        // The @Id value has no null check, so its setter is invoked for every row.
                        Integer value = cursor.getInt(index);
                        Method method = cls.getMethod(
                                genMethodName("set", fieldName),
                                Integer.class);
                        if (method != null)
                            method.invoke(data, value);

                    } else {

                        Column column = f.getAnnotation(Column.class);
                        Class dataTypeCls = String.class;
                        if (column != null) {
                            String fieldName = column.name();
                            int index = cursor.getColumnIndex(fieldName);
                            if (index < 0) {
                                continue;
                            }
                            Object value = cursor.getString(index);
                            // A column has a single type, so at most one of the DOUBLE and INTEGER
                            // branches applies. DOUBLE keeps the String setter, while INTEGER
                            // switches to Integer.
                            if (column.type().toString().equals("DOUBLE")) {
                                value = cursor.getDouble(cursor
                                        .getColumnIndex(fieldName)) + "";
                            }

                            if (column.type().toString().equals("INTEGER")) {
                                dataTypeCls = Integer.class;
                                value = cursor.getInt(cursor
                                        .getColumnIndex(fieldName));
                            }
                            if (value != null) {
                                Method method = cls.getMethod(
                                        genMethodName("set", fieldName),
                                        dataTypeCls);
                                if (method != null)
                                    method.invoke(data, value);
                            }
                        }
                    }
                }
                datas.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any rows mapped before the failure are discarded.
            return null;
        } finally {
            cursor.close();
        }
        return datas;
    }

    /**
     * Logs the SQL at error level before running it. It does nothing when no database is open, and
     * exceptions are logged rather than rethrown, so the caller cannot tell that a statement
     * failed.
     */
    public static void executeSql(String sql) {
        Log.e("DButil", "executeSql/1: " + sql);
        try {
            if (database != null) {
                database.execSQL(sql);
            }
        } catch (Exception e) {
            Log.e("DBUtile", e.getStackTrace().toString());
        }
    }

    /**
     * execSQL binds args to the ? placeholders in order. Failures are swallowed as in the
     * single-argument form.
     */
    public static void executeSql(String sql, Object[] args) {
        Log.e("DButil", "executeSql/1: " + sql);
        try {
            if (database != null) {
                database.execSQL(sql, args);
            }
        } catch (Exception e) {
            Log.e("DBUtile", e.getStackTrace().toString());
        }
    }

    /**
     * All statements run in one transaction. The first failure skips setTransactionSuccessful, so
     * endTransaction rolls back every earlier statement in the list. An empty list commits an
     * empty transaction.
     */
    public static void executeSql(List<String> sqls) {

        if (database == null) {
            return;
        }
        try {
            database.beginTransaction();
            int i = 1;
            for (String sql : sqls) {
                Log.e("DBUtil", "executeSql/2:" + String.valueOf(i) + "-" + sql);
                i++;
                database.execSQL(sql);

            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("DBUtil", "executeSql/2 error: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.endTransaction();
            }
        }

    }

    public static <T> String genInsertMsg(T t) {
        if (database == null) {
            return null;
        }
        String sql;

        String tableName = ((Entity) t.getClass()
                .getAnnotation(Entity.class)).table();
        String tempStr1 = "";
        String tempStr2 = "";

        Field[] fields = t.getClass().getDeclaredFields();

        try {
            for (Field f : fields) {
                Column column = f.getAnnotation(Column.class);
                if (column != null) {
                    String fieldName = column.name();
                    if (tempStr1.length() > 0) {
                        tempStr1 += ",";
                    }
                    tempStr1 += fieldName;

                    if (tempStr2.length() > 0) {
                        tempStr2 += ",";
                    }
                    Object value = t
                            .getClass()
                            .getMethod(genMethodName("get", fieldName))
                            .invoke(t);
                    if (value == null || "".equals(value)) {
                        tempStr2 += "null";
                    } else {
                        // 单引号转义，防止值破坏SQL语句
                        tempStr2 += "'" + String.valueOf(value).replace("'", "''") + "'";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        sql = "insert into " + tableName + "(" + tempStr1 + ") values("
                + tempStr2 + ")";
        return sql;
    }

    /**
     * Splits the column name on "_", upper-cases the first letter of each part and lower-cases the
     * rest, so ("set", "USER_NAME") gives "setUserName". An empty part, as in "a__b", makes
     * substring throw. When no database is open it returns "", which then matches no method.
     */
    private static String genMethodName(String mark, String fieldName) {
        if (database == null) {
            return "";
        }
        String returnValue = "";
        String[] tempArry1 = fieldName.split("_");
        for (String tempStr : tempArry1) {
            returnValue += tempStr.substring(0, 1).toUpperCase(Locale.ENGLISH)
                    + tempStr.substring(1, tempStr.length()).toLowerCase(Locale.ENGLISH);
        }
        return mark + returnValue;
    }
}
