/*
 * Stand-in for the UMeng social share SDK (com.umeng.socialize), a share service that can't be reached here.
 * share() keeps what it would share in SHARED and reports success to its listener; open() shows the share board as
 * OPENED, where a run picks a platform with pick(), as a user would tap it.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {

	/** 已分享的内容，按先后 */
	public static final List<ShareAction> SHARED = new ArrayList<ShareAction>();
	/** 正打开的分享面板 */
	public static ShareAction OPENED;

	private final Activity activity;
	public SHARE_MEDIA platform;
	public String title;
	public String text;
	public String targetUrl;
	public UMImage media;
	private List<SHARE_MEDIA> displayList = new ArrayList<SHARE_MEDIA>();
	private List<UMShareListener> listeners = new ArrayList<UMShareListener>();
	private UMShareListener callback;
	private ShareBoardlistener boardListener;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction setDisplayList(SHARE_MEDIA... list) {
		displayList = Arrays.asList(list);
		return this;
	}

	public ShareAction setContentList(ShareContent... contents) {
		return this;
	}

	public ShareAction setListenerList(UMShareListener... list) {
		listeners = Arrays.asList(list);
		return this;
	}

	public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
		boardListener = listener;
		return this;
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		callback = listener;
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTargetUrl(String url) {
		targetUrl = url;
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		media = image;
		return this;
	}

	/** 打开分享面板 */
	public void open() {
		OPENED = this;
	}

	/** 在打开的面板上点一个平台 */
	public void pick(SHARE_MEDIA picked) {
		OPENED = null;
		if (boardListener != null) {
			boardListener.onclick(new SnsPlatform(), picked);
		} else {
			int i = displayList.indexOf(picked);
			setPlatform(picked).setCallback(i >= 0 && i < listeners.size() ? listeners.get(i) : null).share();
		}
	}

	public void share() {
		SHARED.add(this);
		if (callback != null) {
			final UMShareListener listener = callback;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					listener.onResult(platform);
				}
			});
		}
	}
}
