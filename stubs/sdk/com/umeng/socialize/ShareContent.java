/* Stand-in for the UMeng social share SDK (com.umeng.socialize), a share service that can't be reached here. */
package com.umeng.socialize;

/** 一个平台的分享内容 */
public class ShareContent {
}
