/* Stand-in for the UMeng social share SDK (com.umeng.socialize), a share service that can't be reached here. */
package com.umeng.socialize.media;

import android.app.Activity;

/** 新浪微博分享的回调页 */
public class WBShareCallBackActivity extends Activity {
}
