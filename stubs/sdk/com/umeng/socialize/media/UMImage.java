/* Stand-in for the UMeng social share SDK (com.umeng.socialize), a share service that can't be reached here. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** 分享的图片 */
public class UMImage {
	public final Bitmap bitmap;

	public UMImage(Context context, Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
