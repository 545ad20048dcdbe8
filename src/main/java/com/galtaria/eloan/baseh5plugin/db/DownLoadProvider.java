package com.galtaria.eloan.baseh5plugin.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.galtaria.eloan.baseh5plugin.util.Log;
import com.galtaria.eloan.baseh5plugin.util.Util;

/**
 * Content provider over the single table download_app in download.db. CONTENT_URI selects the
 * whole table and CONTENT_URI/<n> selects one row.
 */
public class DownLoadProvider extends ContentProvider {

	private final static String DB_NAME = "download.db";

	private static final String DOWNLOAD_TYPE = "vnd.android.cursor.item/download";
	private static final String DOWNLOAD_LIST_TYPE = "vnd.android.cursor.dir/download";

	// Create the constants used to differentiate between the different URI
	// requests.
	private static final int BASE = 1;

	private static final int DOWNLOADS = BASE;
	private static final int DOWNLOADS_ID = BASE + 1;

	// Allocate the UriMatcher object, where a URI ending in 'download' will
	// correspond to a request for all downloads, and 'download' with a trailing
	// '/[rowID]' will represent a single download row.
	private static final UriMatcher sURIMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);

	/**
	 * Keep the initialization in a static block.
	 */
	static {
		sURIMatcher.addURI(FileStorageDBConfig.AUTHORITIES, "download",
				DOWNLOADS);
		sURIMatcher.addURI(FileStorageDBConfig.AUTHORITIES, "download/#",
				DOWNLOADS_ID);
	}

	/**
	 * 初始化存放下载文件数据库信息的数据库及表
	 */
	private static final int DB_VERSION = 1;

	private static final String DB_TABLE = "download_app";

	/**
	 * 表中字段
	 */
	private static final String[] columnArray = { "_id", "file_id",
			"file_name", "file_total_size", "file_download_completed_size",
			"file_save_path", "file_integrity_md5", "file_download_status",
			"file_url", "file_type" };
	/**
	 * Each INDEX_ constant is a position in columnArray, e.g. INDEX_FILE_URL = 8 picks "file_url".
	 * Reordering the array shifts every column.
	 */
	private static final int INDEX_ID = 0;
	private static final int INDEX_FILE_ID = INDEX_ID + 1;
	private static final int INDEX_FILE_NAME = INDEX_ID + 2;
	private static final int INDEX_FILE_TOTAL_SIZE = INDEX_ID + 3;
	private static final int INDEX_FILE_DOWNLOAD_COMPLETED_SIZE = INDEX_ID + 4;
	private static final int INDEX_FILE_SAVE_PATH = INDEX_ID + 5;
	private static final int INDEX_FILE_INTEGRITY_MD5 = INDEX_ID + 6;
	private static final int INDEX_FILE_DOWNLOAD_STATE = INDEX_ID + 7;
	private static final int INDEX_FILE_URL = INDEX_ID + 8;
	private static final int INDEX_FILE_TYPE = INDEX_ID + 9;

	private SQLiteOpenHelper mOpenHelper = null;

	void createTable(SQLiteDatabase db) {
		try {
			// file_total_size is declared TEXT, so the int put by setContentValues is stored as
			// text under SQLite type affinity.
			String createTableSql = "CREATE TABLE " + DB_TABLE + "("
					+ columnArray[INDEX_ID] + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ columnArray[INDEX_FILE_ID] + " INTEGER, "
					+ columnArray[INDEX_FILE_NAME] + " TEXT, "
					+ columnArray[INDEX_FILE_TOTAL_SIZE] + " TEXT, "
					+ columnArray[INDEX_FILE_DOWNLOAD_COMPLETED_SIZE]
					+ " INTEGER, " + columnArray[INDEX_FILE_SAVE_PATH]
					+ " TEXT, " + columnArray[INDEX_FILE_INTEGRITY_MD5]
					+ " TEXT, " + columnArray[INDEX_FILE_DOWNLOAD_STATE]
					+ " INTEGER, " + columnArray[INDEX_FILE_URL] + " TEXT, "
					+ columnArray[INDEX_FILE_TYPE] + " TEXT" + ")";
			db.execSQL(createTableSql);
		} catch (SQLException ex) {
			Log.e("couldn't create table in downloads database");
			// Rethrown after logging so opening the database fails rather than continuing without
			// the table.
			throw ex;
		}
	}

	/**
	 * _id is never put, so each insert gets the next autoincrement value.
	 */
	static ContentValues setContentValues(int file_id, String file_name,
			int file_total_size, int file_download_completed_size,
			String file_save_path, String file_integrity_md5,
			int file_download_state, String file_url, String file_type) {
		ContentValues values;
		values = new ContentValues();

		values.put(columnArray[INDEX_FILE_ID], file_id);
		values.put(columnArray[INDEX_FILE_NAME], file_name);
		values.put(columnArray[INDEX_FILE_TOTAL_SIZE], file_total_size);
		values.put(columnArray[INDEX_FILE_DOWNLOAD_COMPLETED_SIZE],
				file_download_completed_size);
		values.put(columnArray[INDEX_FILE_SAVE_PATH], file_save_path);
		values.put(columnArray[INDEX_FILE_INTEGRITY_MD5], file_integrity_md5);
		values.put(columnArray[INDEX_FILE_DOWNLOAD_STATE], file_download_state);
		values.put(columnArray[INDEX_FILE_URL], file_url);
		values.put(columnArray[INDEX_FILE_TYPE], file_type);
		return values;
	}

	@Override
	public boolean onCreate() {
		mOpenHelper = new DatabaseHelper(this.getContext());
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Use the UriMatcher to see what kind of query we have and format the
		// type string
		String dataType;
		int uriType = sURIMatcher.match(uri);
		switch (uriType) {
		case DOWNLOADS:
			dataType = DOWNLOAD_LIST_TYPE;
			break;
		case DOWNLOADS_ID:
			dataType = DOWNLOAD_TYPE;
			break;
		default:
			// Only the two matcher patterns are accepted, and any other URI throws.
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		return dataType;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		Uri ret = null;
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();

		int match = sURIMatcher.match(uri);
		switch (match) {
		// Inserts accept only the table URI. An id URI falls to the default branch and throws.
		case DOWNLOADS: {

			long _id = db.insert(DB_TABLE, null, values);
			if (_id != -1) {
				// The returned URI carries the row's file_id, which every id URI matches.
				ret = Uri.parse(FileStorageDBConfig.CONTENT_URI + "/"
						+ values.getAsInteger(FileStorageDBConfig.FILE_ID));

				// Notify observers of the change
				this.getContext().getContentResolver().notifyChange(uri, null);
				Log.d("bestpayeasy bestpay_download_insert");
			} else {
				Log.d("couldn't insert into downloads database");
			}
			break;
		}

		default:
			throw new IllegalArgumentException("Unknown/Invalid URI " + uri);
		}

		return ret;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		// the requested sort order is ignored, results are always newest first
		String orderBy = FileStorageDBConfig.DEFAULT_SORT_ORDER;

		SQLiteDatabase db = mOpenHelper.getReadableDatabase();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

		int uriType = sURIMatcher.match(uri);
		switch (uriType) {
		case DOWNLOADS: {
			qb.setTables(DB_TABLE);
			break;
		}
		case DOWNLOADS_ID: {
			// Add the ID to the original query
			qb.setTables(DB_TABLE);
			qb.appendWhere(FileStorageDBConfig.FILE_ID + "=");
			qb.appendWhere(uri.getPathSegments().get(1));
			break;
		}
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}

		/**
		 * process the method transactSQLInjection to prevent the
		 * common attack for SQL injection vulnerability
		 */
		String safeSelection = Util.transactSQLInjection(selection);
		
        // safeSelectionArgs is the same array as selectionArgs, so the loop rewrites the caller's
        // array in place.
        String[] safeSelectionArgs = selectionArgs;
        if(selectionArgs!=null && selectionArgs.length>0){
        	
        	for(int i =0;i<selectionArgs.length;i++){
        		safeSelectionArgs[i] = Util.transactSQLInjection(selectionArgs[i]);
        	}
        }
	    Cursor ret = qb.query(db, projection, safeSelection, safeSelectionArgs, null, null, orderBy);

		// The cursor is returned already on its first row, and a caller's own moveToFirst repeats
		// this harmlessly.
		ret.moveToFirst();
		return ret;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {

		int count = 0;
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		db.beginTransaction();
		try {
		int match = sURIMatcher.match(uri);
		
		/**
		 * process the method transactSQLInjection to prevent the
		 * common attack for SQL injection vulnerability
		 */
		String safeWhere = Util.transactSQLInjection(selection);
		
		// Same array as selectionArgs, so the caller's values are overwritten by the loop.
		String[] safeSelectionArgs = selectionArgs;
		
		if(selectionArgs!=null && selectionArgs.length>0){
			
			for(int i=0;i<selectionArgs.length;i++){
				
				safeSelectionArgs[i] = Util.transactSQLInjection(safeSelectionArgs[i]);
			}
		}
		
        switch (match) {
		case DOWNLOADS: {
			count = db.update(DB_TABLE, values, safeWhere,
					safeSelectionArgs);
			break;
		
		}
		case DOWNLOADS_ID: {

			// The "#" pattern admits only digits, so parseLong sees a number, though one beyond
			// long range still throws NumberFormatException. An id URI is matched against file_id,
			// so ".../download/7" updates rows whose file_id is 7.
			String rowId = uri.getPathSegments().get(1);
			long id = Long.parseLong(rowId);
			// Don't use the where parameter
			count = db.update(DB_TABLE, values, FileStorageDBConfig.FILE_ID
					+ "=" + id, safeSelectionArgs);
			break;
		}
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}

		// if we changed something we need to update!
		if (count > 0) {
			db.setTransactionSuccessful();
			this.getContext().getContentResolver().notifyChange(uri, null);
			Log.d("bestpayeasy bestpay_download_update");
		}
		} finally {
			db.endTransaction();
		}
		return count;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {

		int count = 0;
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		int match = sURIMatcher.match(uri);
		
		/**
         * process the method transactSQLInjection to prevent the
         * common attack for SQL injection vulnerability
         */
		String safeWhere = Util.transactSQLInjection(where);
		// Same array as whereArgs, so the caller's values are overwritten, though the id branch
		// still passes whereArgs.
		String[] safeWhereArgs = whereArgs;
		if(whereArgs!= null && whereArgs.length>0){
			
			for(int i=0;i<whereArgs.length;i++){
				safeWhereArgs[i] = Util.transactSQLInjection(whereArgs[i]);
			}
		}
        
		
		switch (match) {
		case DOWNLOADS: {
			count = db.delete(DB_TABLE, safeWhere,
					safeWhereArgs);
			break;
		}
		case DOWNLOADS_ID: {
			// As in update, the id from the URI is compared with file_id. Delete runs outside any
			// transaction.
			String rowId = uri.getPathSegments().get(1);
			long id = Long.parseLong(rowId);
			// Don't use the where parameter
			count = db.delete(DB_TABLE, FileStorageDBConfig.FILE_ID + "=" + id,
					whereArgs);
			break;
		}
		default:
			throw new IllegalArgumentException("Unknown URI: " + uri);
		}

		// if we changed something we need to update!
		if (count > 0) {
			this.getContext().getContentResolver().notifyChange(uri, null);
			Log.d("bestpay, bestpay_download_delete");
		}

		return count;
	}

	private final class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			createTable(db);
			System.out.println("DownLoadProvider has create table :downloads");
		}

		/**
		 * With an empty onUpgrade, raising DB_VERSION leaves the existing table unchanged.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}
	}
}
