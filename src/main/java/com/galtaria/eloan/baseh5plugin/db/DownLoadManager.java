/*
 * Keeps download records in a local table by going through the ContentResolver to
 * FileStorageDBConfig.CONTENT_URI, whose paths DownLoadProvider matches. One shared instance comes
 * from getInstance, and each data method is synchronized on it. Reads build an AppBean from each
 * cursor row, and writes flatten an AppBean through getValues.
 */
package com.galtaria.eloan.baseh5plugin.db;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.galtaria.eloan.baseh5plugin.model.AppBean;
import com.galtaria.eloan.baseh5plugin.util.Log;

import java.util.ArrayList;

/**
 * 表中的数据都是为了方便存取，且以线程安全的方式存取(参考增删改查的方法)， 程序运行时建议只实例一个此DBManager的实例
 *
 */
public class DownLoadManager {
	/**
	 * This is the context from the first getInstance call; contexts passed on later calls are
	 * ignored.
	 */
	private Context context;

	/**
	 * volatile lets the double-checked lock below hand out only a fully built instance.
	 */
	private static volatile DownLoadManager dlManager;

	private DownLoadManager(Context context) {
		this.context = context;
	}

	public static DownLoadManager getInstance(Context context) {
		if (dlManager == null) {
			// this is null only the first time the code executes
			synchronized (DownLoadManager.class) {
				if (dlManager == null) {
					dlManager = new DownLoadManager(context);
				}
			}
		}
		return dlManager;
	}

	/**
	 * 获取全部的下载的文件,线程安全
	 * 
	 * @return 文件的列表
	 */
	public synchronized ArrayList<AppBean> getDownLoadAppsList() {
		ArrayList<AppBean> ret = new ArrayList<AppBean>();
		Cursor c = context.getContentResolver().query(
				FileStorageDBConfig.CONTENT_URI, null, null, null, null);

		if (c != null) {
			// Rows arrive newest first because the provider always sorts by _id DESC; a null
			// cursor yields an empty list.
			int numRows = c.getCount();
			c.moveToFirst();
			for (int i = 0; i < numRows; ++i) {
				AppBean apps = new AppBean(c);
				ret.add(apps);
				c.moveToNext();
			}
			c.close();
		}
		return ret;
	}

	/**
	 * 根据文件名，得到一个指定的文件信息的对象,线程安全
	 * 
	 * @param fileName
	 *            文件名
	 * 
	 * @return 指定的文件信息的对象
	 */
	public synchronized AppBean getDownLoadApps(String fileName) {
		Cursor c = context.getContentResolver().query(
				FileStorageDBConfig.CONTENT_URI, null,
				FileStorageDBConfig.FILE_NAME + " =?",
				new String[] { String.valueOf(fileName) }, null);
		AppBean apps = null;
		// Returns the newest row with that name, or null if none matches; a null fileName is sent
		// as the text "null".
		if (c.moveToFirst()) {
			apps = new AppBean(c);
		}
		c.close();
		return apps;
	}

	/**
	 * 根据文件Id，得到一个指定的文件信息的对象,线程安全
	 * 
	 * @param fileId
	 *            文件Id
	 * 
	 * @return 指定的文件信息的对象
	 */
	public synchronized AppBean getDownLoadApps(int fileId) {
		Cursor c = context.getContentResolver().query(
				FileStorageDBConfig.CONTENT_URI, null,
				FileStorageDBConfig.FILE_ID + " =" + fileId, null, null);
		AppBean apps = null;
		// file_id has no unique constraint, so after duplicate inserts this returns the newest row
		// with that id.
		if (c.moveToFirst()) {
			apps = new AppBean(c);
		}
		c.close();
		return apps;
	}

	/**
	 * 更新,线程安全
	 * 
	 * @param file
	 */
	public synchronized boolean updateDownLoadApp(AppBean file) {
		// The provider matches the appended id against file_id, not _id, so every row whose
		// file_id equals getAppId() is rewritten.
		Uri uri = ContentUris.withAppendedId(FileStorageDBConfig.CONTENT_URI,
				file.getAppId());
		ContentValues values = getValues(file);
		int count = context.getContentResolver().update(uri, values, null, null);

		return count > 0;
	}

	/**
	 * 插入,线程安全
	 * 
	 * @param file
	 */
	public synchronized boolean instertDownLoadApp(AppBean file) {
		ContentValues values = getValues(file);
		Log.e(" instertDownLoadApp ContentValue:" + values.toString());
		Uri uri = context.getContentResolver().insert(
				FileStorageDBConfig.CONTENT_URI, values);
		// Each call adds a new row, even when the file_id already exists.
		return uri != null;
	}

	private ContentValues getValues(AppBean file) {
		// The arguments must follow the parameter order of setContentValues; _id is left out so
		// SQLite assigns it.
		ContentValues values = DownLoadProvider.setContentValues(
				file.getAppId(), file.getAppName(), file.getFileSize(),
				file.getDownloadSize(), file.getAppPath(), file.getPartMD5(),
				file.getDownloadState(), file.getDownLoadAddress(),
				file.getFileType());
		return values;
	}

	/**
	 * 删除,线程安全
	 * 
	 * @param fileName
	 */
	public synchronized int deleteDownLoadApp(String fileName) {
		return context.getContentResolver().delete(
				FileStorageDBConfig.CONTENT_URI,
				FileStorageDBConfig.FILE_NAME + " =?",
				new String[] { String.valueOf(fileName) });
	}

	/**
	 * 删除,线程安全
	 * 
	 * @param fileId
	 */
	public synchronized int deleteDownLoadApp(int fileId) {
		// Removes every row whose file_id equals fileId and returns how many rows were removed.
		return context.getContentResolver().delete(
				FileStorageDBConfig.CONTENT_URI,
				FileStorageDBConfig.FILE_ID + " =" + fileId, null);
	}
}
