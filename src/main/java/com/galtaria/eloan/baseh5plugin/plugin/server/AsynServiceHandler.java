/*
 * A Runnable task whose setters give it a service name, an action name, JSON arguments, a WebView
 * and an Android Handler.
 */
package com.galtaria.eloan.baseh5plugin.plugin.server;

import android.os.Handler;
import android.webkit.WebView;

import org.json.JSONObject;

public interface AsynServiceHandler extends Runnable {
	
	public void setService(String s);
	
	public void setAction(String s);
	
	public void setArgs(JSONObject json);
	
	public void setWebView(WebView v);
	
	public void setMessageHandler(Handler h);

}
