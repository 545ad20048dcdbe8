/*
 * Turns an image file or Bitmap into Base64 JPEG text. A file is first read for its bounds only,
 * then decoded with a sample size that shrinks it toward the target box. The Bitmap is then
 * compressed and encoded with no line breaks.
 */
package com.galtaria.eloan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.galtaria.eloan.declare.Declare;

import java.io.ByteArrayOutputStream;

/**
 * 图片转Base64文本（JPEG）。尺寸与质量取h5设置的Declare.bitmapWidth/bitmapLenght/ratio，未设置时用默认值
 */
public class BitmapUtil {

	/** 按路径读入并缩小到目标尺寸以内，读不出时返回"" */
	public static String bitmapToString(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// In the bounds-only pass, decodeFile fills outWidth and outHeight without loading pixels,
		// so the real size is known before the sample size is chosen.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		int width = Declare.bitmapWidth > 0 ? Declare.bitmapWidth : 480;
		int height = Declare.bitmapLenght > 0 ? Declare.bitmapLenght : 800;
		options.inSampleSize = Util.calculateInSampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		return bitmap == null ? "" : bitmapToString(bitmap);
	}

	public static String bitmapToString(Bitmap bitmap) {
		if (bitmap == null) {
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality outside 1..100 falls back to 80; for example, a ratio of 0 or 120 both give 80.
		bitmap.compress(Bitmap.CompressFormat.JPEG, Declare.ratio > 0 && Declare.ratio <= 100 ? Declare.ratio : 80, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}
}
