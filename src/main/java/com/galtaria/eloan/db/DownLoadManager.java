/*
 * Reads and writes download records through a content provider at FileStorageDBConfig.CONTENT_URI.
 * Each AppBean is built from a cursor row by its own constructor and turned back into values by
 * DownLoadProvider.setContentValues. A single instance is created with double-checked locking, and
 * every public operation is synchronized on it, so calls through this manager run one at a time.
 */
package com.galtaria.eloan.db;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.galtaria.eloan.model.AppBean;
import com.galtaria.eloan.util.Log;

import java.util.ArrayList;

/**
 * wap下载应用，表操作
 */
public class DownLoadManager {

    /**
     * The context passed to the first getInstance call is kept for the life of the process;
     * contexts passed to later calls are ignored.
     */
    private Context context;
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private volatile static DownLoadManager dlManager;

    private DownLoadManager(Context context) {
        this.context = context;
    }

    public static DownLoadManager getInstance(Context context) {
        if (dlManager == null) {
            synchronized (DownLoadManager.class) {
                if (dlManager == null) {
                    dlManager = new DownLoadManager(context);
                }
            }
        }
        return dlManager;
    }

    public synchronized ArrayList<AppBean> getDownLoadAppsList() {
        ArrayList<AppBean> ret = new ArrayList<AppBean>();
        ContentResolver cr = this.context.getContentResolver();
        Cursor c = cr.query(FileStorageDBConfig.CONTENT_URI, null, null, null,
                null);
        // A null cursor from the resolver yields an empty list; otherwise one AppBean is built for
        // each of the numRows rows.
        if (c != null) {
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

    public synchronized AppBean getDownLoadApps(String fileName) {
        ContentResolver cr = this.context.getContentResolver();
        // The file name is bound as an argument, and only the first matching row is returned, or
        // null when none matches.
        Cursor c = cr.query(FileStorageDBConfig.CONTENT_URI, null, "file_name =?",
                new String[]{fileName}, null);
        AppBean apps = null;
        if (c.moveToFirst()) {
            apps = new AppBean(c);
        }
        c.close();
        return apps;
    }

    public synchronized AppBean getDownLoadApps(int fileId) {
        ContentResolver cr = this.context.getContentResolver();
        // fileId is an int, so it is concatenated straight into the selection text.
        Cursor c = cr.query(FileStorageDBConfig.CONTENT_URI, null, "file_id ="
                + fileId, null, null);
        AppBean apps = null;
        if (c.moveToFirst()) {
            apps = new AppBean(c);
        }
        c.close();
        return apps;
    }

    public synchronized boolean updateDownLoadApp(AppBean file) {
        ContentResolver cr = this.context.getContentResolver();
        // Targets the single row whose id is appended to the URI, for example ".../5" for app id
        // 5; true means at least one row changed.
        Uri uri = ContentUris
                .withAppendedId(FileStorageDBConfig.CONTENT_URI, file.getAppId());
        ContentValues values = getValues(file);
        int count = cr.update(uri, values, null, null);
        return count > 0 ? true : false;
    }

    public synchronized boolean instertDownLoadApp(AppBean file) {
        Uri url = null;
        ContentValues values = getValues(file);
        Log.e(" instertDownLoadApp ContentValue:" + values.toString());
        ContentResolver cr = this.context.getContentResolver();
        // The provider returns the new row's URI, or null when nothing was inserted, which gives
        // false.
        url = cr.insert(FileStorageDBConfig.CONTENT_URI, values);
        return url != null ? true : false;
    }

    private ContentValues getValues(AppBean file) {
        ContentValues values = DownLoadProvider.setContentValues(
                file.getAppId(), file.getAppName(), file.getFileSize(),
                file.getDownloadSize(), file.getAppPath(), file.getPartMD5(),
                file.getDownloadState(), file.getDownLoadAddress(),
                file.getFileType());
        return values;
    }

    public synchronized int deleteDownLoadApp(String fileName) {
        ContentResolver cr = this.context.getContentResolver();
        // Returns the number of rows deleted, which is 0 when no row has this name.
        return cr.delete(FileStorageDBConfig.CONTENT_URI, "file_name =?",
                new String[]{fileName});
    }

    public synchronized int deleteDownLoadApp(int fileId) {
        ContentResolver cr = this.context.getContentResolver();
        return cr.delete(FileStorageDBConfig.CONTENT_URI, "file_id =" + fileId,
                null);
    }
}
