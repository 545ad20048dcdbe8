/*
 * Resolves an image Uri to a file-system path. Document Uris are decoded by their authority, other
 * content Uris are queried for the DATA column, and file Uris give their own path. Anything it
 * cannot resolve yields null.
 */
package com.galtaria.eloan.baseh5plugin.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 相册返回的Uri转成图片文件的绝对路径
 */
public class ImagepathUtil {

	/** 找不到时返回null */
	public static String getImageAbsolutePath(Context context, Uri uri) {
		if (context == null || uri == null) {
			return null;
		}
		if (DocumentsContract.isDocumentUri(context, uri)) {
			String docId = DocumentsContract.getDocumentId(uri);
			// A document id has the form type:rest, so primary:Pictures/a.jpg splits into primary
			// and Pictures/a.jpg.
			String[] split = docId.split(":");
			if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
				// Only the primary volume (any letter case) maps to a path; the example becomes
				// the external storage directory plus /Pictures/a.jpg.
				return "primary".equalsIgnoreCase(split[0]) && split.length > 1
						? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
			} else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
				// Download ids must be numeric; a non-numeric id throws NumberFormatException and
				// yields null.
				try {
					Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
							Long.valueOf(docId));
					return getDataColumn(context, contentUri, null, null);
				} catch (NumberFormatException e) {
					return null;
				}
			} else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
				// The part after the colon is the row id in the external images table, so image:42
				// queries _ID 42.
				return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						MediaStore.Images.Media._ID + "=?", new String[] { split[1] });
			}
		} else if ("content".equalsIgnoreCase(uri.getScheme())) {
			return getDataColumn(context, uri, null, null);
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		// Document Uris from other authorities, and Uris with other schemes, end here.
		return null;
	}

	/**
	 * Returns the DATA column of the first matching row; an empty result or any exception gives
	 * null, and the finally block closes the cursor.
	 */
	private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		String column = MediaStore.Images.Media.DATA;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[] { column }, selection, selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(column));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
