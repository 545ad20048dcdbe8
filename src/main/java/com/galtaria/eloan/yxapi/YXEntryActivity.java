/*
 * Activity subclass that inherits all of its behaviour from Umeng's YXCallbackActivity.
 */
package com.galtaria.eloan.yxapi;

import com.umeng.socialize.activity.YXCallbackActivity;

public class YXEntryActivity extends YXCallbackActivity{
}
