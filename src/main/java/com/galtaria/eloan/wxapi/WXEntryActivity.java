/*
 * Activity subclass that inherits all of its behaviour from Umeng's WXCallbackActivity.
 */
package com.galtaria.eloan.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {


}
