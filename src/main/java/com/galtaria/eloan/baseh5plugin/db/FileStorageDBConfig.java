/*
 * Holds the constants that DownLoadManager and DownLoadProvider share: the content authority and
 * URI, the sort order and the table's column names.
 */
package com.galtaria.eloan.baseh5plugin.db;

import android.net.Uri;

/**
 * 下载好的文件的存储配置, 目前显示下载状态的表名单为: _id, file_id, file_name, file_total_size,
 * file_download_completed_size, file_save_path, file_integrity_md5,
 * file_download_status, file_url, file_type
 * 
 */
public class FileStorageDBConfig {
	
	public static final  String AUTHORITIES = "com.galtaria.eloan.baseh5plugin.appdownload2";
    /**
     * A URI ending in "/download" addresses the whole table; DownLoadProvider reads a trailing
     * "/7" as the rows whose file_id is 7.
     */
    public static final  Uri CONTENT_URI = Uri
            .parse("content://" + FileStorageDBConfig.AUTHORITIES + "/download");
    
    /**
     * The provider uses this order for every query in place of the caller's order, so the newest
     * rows come first.
     */
    public static final String DEFAULT_SORT_ORDER = "_id DESC";
    
    /**
     * 表中字段
     */
    public static final String _ID = "_id";
    public static final String FILE_ID = "file_id";
    public static final String FILE_NAME = "file_name";
    public static final String FILE_TOTAL_SIZE = "file_total_size";
    public static final String FILE_DOWNLOAD_COMPLETED_SIZE = "file_download_completed_size";
    public static final String FILE_SAVE_PATH = "file_save_path";
    public static final String FILE_INTEGRITY_MD5 = "file_integrity_md5";
    public static final String FILE_DOWNLOAD_STATUS = "file_download_status";
    public static final String FILE_URL = "file_url";
    public static final String FILE_TYPE = "file_type";    
}
