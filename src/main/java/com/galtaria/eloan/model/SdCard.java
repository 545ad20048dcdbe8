package com.galtaria.eloan.model;

import android.os.Environment;
import android.os.StatFs;

/**
 * 存储卡与内部存储的可用空间
 */
public class SdCard {

	public static boolean isSdCardExist() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** 存储卡可用字节数，没有存储卡时为0 */
	public static long getSdCardAvailaleSize() {
		if (!isSdCardExist()) {
			return 0;
		}
		return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes();
	}

	/** 内部存储可用字节数 */
	public static long getMemoryAvailableSize() {
		return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
	}
}
