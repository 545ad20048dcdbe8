/* Stand-in for the UMeng social share SDK (com.umeng.socialize), a share service that can't be reached here. */
package com.umeng.socialize.activity;

import android.app.Activity;

/** 易信分享的回调页 */
public class YXCallbackActivity extends Activity {
}
