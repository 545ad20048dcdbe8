/* Stand-in for the UMeng social share SDK (com.umeng.socialize), a share service that can't be reached here. */
package com.umeng.socialize.shareboard;

/** 分享面板上的一个平台 */
public class SnsPlatform {
}
