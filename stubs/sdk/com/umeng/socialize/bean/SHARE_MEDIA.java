/* Stand-in for the UMeng social share SDK (com.umeng.socialize), a share service that can't be reached here. */
package com.umeng.socialize.bean;

/** 分享平台 */
public enum SHARE_MEDIA {
	YIXIN, YIXIN_CIRCLE, WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
