/*
 * Initializes the app process at startup: crash handling, preferences, the SQLCipher database
 * tcxd.db with its three model tables, the channel code, the resource path, the image loader and
 * analytics. It then keeps a list of open activities, which BasePluginActivity fills and empties
 * from onCreate and onDestroy, so pages can be finished by class, all except one class, or all at
 * once. requestLocationInfo resolves the city on a background thread from the newest last known
 * fix. It writes the result into Declare and also sends it as a broadcast limited to this package.
 */
package com.galtaria.eloan.base;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.galtaria.eloan.db.BaseSQLiteOpenHelper;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.exception.CrashHandler;
import com.galtaria.eloan.model.LastLoginInfoModel;
import com.galtaria.eloan.model.LoginHistoryInfoModel;
import com.galtaria.eloan.model.OrderListModel;
import com.galtaria.eloan.util.DBUtil;
import com.galtaria.eloan.util.GenerateUniqueIDUtil;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.Log;
import com.galtaria.eloan.util.PreferenceUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tendcloud.tenddata.TCAgent;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 应用的Application：启动时的初始化，打开的页面列表，定位
 */
public class BaseApplication extends com.galtaria.eloan.baseh5plugin.base.BaseApplication {

	/** 定位结果的广播，extra "cityInfo" 为 {"city":..,"citycode":..} */
	public static final String LOCATION_BCR = "location_bcr";
	/**
	 * Schema version handed to BaseSQLiteOpenHelper for tcxd.db.
	 */
	public static final int DB_VERSION = 1;

	/** 打开着的页面 */
	private final List<Activity> activityList = new LinkedList<Activity>();
	/** 可见的页面数（BaseActivity的onStart/onStop），为0时应用在后台 */
	int startedActivities;

	public static BaseApplication getInstance() {
		// Casts the plugin layer's singleton, so it throws ClassCastException if another
		// Application class is declared, and returns null before onCreate has run.
		return (BaseApplication) com.galtaria.eloan.baseh5plugin.base.BaseApplication.getInstance();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Installed before the other steps so it is in place while they run.
		CrashHandler.getInstance().init(this);
		PreferenceUtil.init(this);
		// SQLCipher needs its native libraries loaded before any database is opened, so this must
		// come before DBUtil.initDb.
		SQLiteDatabase.loadLibs(this);
		DBUtil.initDb(new BaseSQLiteOpenHelper(this, "tcxd.db", null, DB_VERSION, LastLoginInfoModel.class,
				LoginHistoryInfoModel.class, OrderListModel.class));
		// Runs after initDb because it reads from the database opened just above.
		LastLoginInfoDBUtil.getLastLoginInfo();
		GenerateUniqueIDUtil.getLocalChanelCode();
		Declare.resourcePath = getFilesDir().getAbsolutePath() + File.separator + "resource";
		initImageLoader();
		// Takes the channel from Declare.chanelCode, so it stays after the channel code step.
		TCAgent.init(this, getPackageName(), Declare.chanelCode);
	}

	private void initImageLoader() {
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
		// Every image is cached in memory and on disk. Only one size per URI is kept in memory,
		// disk files are named by MD5, and LIFO loads the most recently requested image first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(options)
				.threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);
	}

	public void addActivity(Activity activity) {
		// The contains check keeps one entry per activity even if it registers twice.
		if (!activityList.contains(activity)) {
			activityList.add(activity);
		}
	}

	public void removeActivity(Activity activity) {
		activityList.remove(activity);
	}

	/** 是否有该类的页面打开着 */
	public boolean hasOne(Class<?> cls) {
		for (Activity activity : activityList) {
			// Exact class match, so subclasses of cls are not counted.
			if (activity.getClass() == cls) {
				return true;
			}
		}
		return false;
	}

	/** 关闭该类的页面 */
	public void finishOne(Class<?> cls) {
		// Iterates a copy so removing from activityList inside the loop does not throw
		// ConcurrentModificationException.
		for (Activity activity : new ArrayList<Activity>(activityList)) {
			if (activity.getClass() == cls) {
				activity.finish();
				activityList.remove(activity);
			}
		}
	}

	/** 关闭除该类以外的全部页面 */
	public void exitAndKeepOne(Class<?> cls) {
		for (Activity activity : new ArrayList<Activity>(activityList)) {
			if (activity.getClass() != cls) {
				activity.finish();
				activityList.remove(activity);
			}
		}
	}

	/** 关闭全部页面 */
	public void exit() {
		for (Activity activity : new ArrayList<Activity>(activityList)) {
			activity.finish();
		}
		// Cleared here, so the later removeActivity calls from each onDestroy find nothing to
		// remove.
		activityList.clear();
	}

	/**
	 * 定位：取最近一次的位置，解析出城市，写入Declare.city/citycode/locInfo并发送LOCATION_BCR广播。
	 * 系统的地址解析没有城市代码，citycode为空；没有位置或不能解析时城市也为空（h5取默认城市）
	 */
	public void requestLocationInfo() {
		// Geocoding can block on network I/O, so it runs on a thread named "location". The
		// broadcast is still sent with empty strings when lookup fails.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String city = "";
				final String citycode = "";
				String locInfo = "";
				try {
					Location location = getLastKnownLocation();
					// No fix, or no geocoder backend on the device, leaves city and locInfo empty.
					if (location != null && Geocoder.isPresent()) {
						List<Address> addresses = new Geocoder(BaseApplication.this, Locale.CHINA)
								.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
						if (addresses != null && !addresses.isEmpty()) {
							Address address = addresses.get(0);
							city = address.getLocality() == null ? "" : address.getLocality();
							locInfo = address.getAddressLine(0) == null ? "" : address.getAddressLine(0);
						}
					}
				} catch (Exception e) {
					Log.e("requestLocationInfo", e);
				}
				// Written from the worker thread even after an exception, so readers may see empty
				// values.
				Declare.city = city;
				Declare.citycode = citycode;
				Declare.locInfo = locInfo;
				try {
					JSONObject cityInfo = new JSONObject();
					cityInfo.put("city", city);
					cityInfo.put("citycode", citycode);
					Intent intent = new Intent(LOCATION_BCR);
					// setPackage restricts delivery to receivers inside this app.
					intent.setPackage(getPackageName());
					intent.putExtra("cityInfo", cityInfo.toString());
					sendBroadcast(intent);
				} catch (Exception e) {
					Log.e("requestLocationInfo", e);
				}
			}
		}, "location").start();
	}

	/** 网络与GPS中较新的位置，没有定位权限时为null */
	private Location getLastKnownLocation() {
		LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
		Location best = null;
		// Keeps the newer fix by time. For example, a network fix at 1000 and a GPS fix at 2000
		// gives the GPS fix.
		for (String provider : new String[] { LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER }) {
			try {
				Location l = lm.getLastKnownLocation(provider);
				if (l != null && (best == null || l.getTime() > best.getTime())) {
					best = l;
				}
			} catch (SecurityException e) {
				// Without location permission this returns null at once, dropping any fix already
				// found from the network provider.
				return null;
			} catch (IllegalArgumentException e) {
				// 没有该定位方式
			}
		}
		return best;
	}
}
