/* Stand-in for the UMeng social share SDK (com.umeng.socialize), a share service that can't be reached here. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/** 微信分享的回调页 */
public class WXCallbackActivity extends Activity {
}
