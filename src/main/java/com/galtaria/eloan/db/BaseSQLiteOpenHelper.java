/*
 * A SQLCipher open helper that builds the schema when the database is first created. onCreate
 * scans every class name in the app's dex file, adds the classes passed to the constructor, keeps
 * those with @Entity and runs the CREATE TABLE statements that AnalyseAnnotation builds for them.
 * Upgrades change nothing.
 */
package com.galtaria.eloan.db;

import android.content.Context;
import android.util.Log;

import com.galtaria.eloan.annotation.Entity;

import dalvik.system.DexFile;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class BaseSQLiteOpenHelper extends SQLiteOpenHelper {

	private Context context;

	private Class<?>[] classes;

	public BaseSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
			/** 需要额外建表的实体类，必须有空参数的构造方法. */
			Class<?>... classes) {
		super(context, name, null, version);
		this.context = context;
		this.classes = classes;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String tablesString = "";
		// 寻找应用中的所有类
		List<Class<?>> classes = getAllClass(context);
		// Hand-added classes are appended only if the scan did not already find them, so no class
		// is listed twice.
		if (this.classes != null && this.classes.length > 0) {
			// 添加手动添加的类进数据库建表
			for (int i = 0; i < this.classes.length; i++) {
				if (!classes.contains(this.classes[i])) {
					classes.add(this.classes[i]);
				}
			}
		}
		// Throwing here stops onCreate before any table is made.
		if (classes.size() < 1) {
			throw new RuntimeException("扫描类文件失败");
		}
		// 寻找包含对应注解的类集合
		List<Class<?>> entities = getClassesByAnnotation(classes, Entity.class);
		if (entities.size() < 1) {
			StringBuilder sBuilder = new StringBuilder();
			sBuilder.append("---------------\r\n");
			for (int i = 0; i < classes.size(); i++) {
				sBuilder.append(classes.get(i));
				sBuilder.append("\r\n");
			}
			sBuilder.append("---------------\r\n");
			// The message lists every scanned class to show why none matched.
			throw new RuntimeException("没有相应的实体类:+\r\n" + sBuilder.toString());
		}

		// 将实体类生成数据库sql语句
		List<String> createTabelSql = AnalyseAnnotation.getCreateDataBaseSql(entities);
		// Statements run in list order; an execSQL failure propagates out of onCreate.
		for (String sql : createTabelSql) {
			Log.w("createTabel:", sql);
			tablesString += sql + "\r\n";
			db.execSQL(sql);
		}

		Log.e("tables", tablesString);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 获取应用包中的所有类
	 * 
	 * @param context
	 * @return 返回所有类列表
	 */
	public static List<Class<?>> getAllClass(Context context) {
		List<Class<?>> entities = new ArrayList<Class<?>>();
		Class<?> cls = null;
		String path = context.getPackageCodePath();
		DexFile df = null;
		// A class that cannot be found or linked is skipped; an unreadable dex ends the scan and
		// returns only the classes loaded so far. The hand-added classes still follow.
		try {
			// The code path from getPackageCodePath is opened as a DexFile so each class name in
			// it can be enumerated.
			df = new DexFile(path);
			Enumeration<String> dfs = df.entries();
			while (dfs.hasMoreElements()) {
				String clzzName = (String) dfs.nextElement();
				if (clzzName == null || clzzName == "") {
					// This exception is caught below, which also ends the scan with the classes
					// found so far.
					throw new RuntimeException("不能加载Domain类!");
				} else {
					try {
						// With initialize set to false, static initializers of scanned classes do
						// not run during the scan.
						cls = Class.forName(clzzName, false, BaseSQLiteOpenHelper.class.getClassLoader());
						entities.add(cls);
					} catch (ClassNotFoundException | LinkageError e) {
						e.printStackTrace();
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			if (df != null) {
				try {
					df.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return entities;
	}

	/**
	 * 寻找包含对应注解的类集合
	 * 
	 * @param list
	 * @param annotation
	 * @return 带有该注解的类
	 */
	public static List<Class<?>> getClassesByAnnotation(List<Class<?>> list, Class<? extends Annotation> annotation) {
		// Keeps input order and tests each class with isAnnotationPresent.
		List<Class<?>> entities = new ArrayList<Class<?>>();
		for (Class<?> clazz : list) {
			if (clazz.isAnnotationPresent(annotation)) {
				entities.add(clazz);
			}
		}
		return entities;
	}
}
