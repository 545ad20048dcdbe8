/*
 * An empty subclass of Umeng's Weibo share callback activity, inheriting all its behavior.
 */
package com.galtaria.eloan;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
