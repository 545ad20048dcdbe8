/*
 * Stand-in for TalkingData's analytics agent com.tendcloud.tenddata.TCAgent (a service that can't be reached here): a plain
 * stand-in that writes each event to the log. Only the members the app calls.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {
	private static final String TAG = "TCAgent";

	public static void init(Context context, String appId, String channelId) {
		Log.i(TAG, "init " + appId + " channel " + channelId);
	}

	public static void onEvent(Context context, String eventId) {
		onEvent(context, eventId, null, null);
	}

	public static void onEvent(Context context, String eventId, String eventLabel) {
		onEvent(context, eventId, eventLabel, null);
	}

	public static void onEvent(Context context, String eventId, String eventLabel, Map<String, Object> parameters) {
		Log.i(TAG, "event " + eventId + " label " + eventLabel + " " + parameters);
	}

	public static void onPageStart(Context context, String pageName) {
		Log.i(TAG, "page start " + pageName);
	}

	public static void onPageEnd(Context context, String pageName) {
		Log.i(TAG, "page end " + pageName);
	}
}
