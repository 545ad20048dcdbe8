/*
 * Gathers device identifiers and environment details as strings for the app. getDeviceId keeps one
 * identifier in a static cache. It first takes an id persisted as a DeviceInfo object in a file
 * under the SD card path, then the telephony device id, and otherwise falls back to getUUID, which
 * creates a random UUID and writes it to that same file so later runs reuse it. The remaining
 * static methods read IMSI, Wi-Fi MAC and IP, kernel version, Bluetooth address and network type,
 * mostly returning an empty string on failure, and getLocalChanelCode copies a persisted channel
 * code into Declare.
 */
package com.galtaria.eloan.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.model.ChanelInfo;
import com.galtaria.eloan.model.DeviceInfo;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class GenerateUniqueIDUtil {

	/**
	 * Placeholder telephony ids: a device id containing either ten-digit run, or equal to "0" or
	 * "Unknown", is treated as unusable.
	 */
	private static final String deviceid_1111111111 = "1111111111";
	private static final String deviceid_0000000000 = "0000000000";
	private static final String deviceid_Unknown = "Unknown";
	private static final String deviceid_0 = "0";

	/**
	 * Process-wide cache filled by the first getDeviceId call; getTempID returns "" rather than
	 * null and every fallback yields a non-empty string, so it stays non-null afterwards.
	 */
	private static String deviceId = null;

	public static String getDeviceId(Context context) {
		if (deviceId != null) {
			return deviceId;
		} else {
			// The telephony manager is only consulted when no id has been persisted yet.
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = getTempID();
			// Empty means there is no DeviceInfo file or it holds an empty id, so the hardware id
			// is tried next.
			if (TextUtils.isEmpty(deviceId)) {
				String tmpId = tm.getDeviceId();
				if (!TextUtils.isEmpty(tmpId)) {
					// The length test rejects anything shorter than 7 characters, the length of
					// "Unknown"; for example "123456" falls through to a generated UUID.
					if (tmpId.indexOf(deviceid_1111111111) >= 0 ||
							tmpId.indexOf(deviceid_0000000000) >= 0 ||
							tmpId.equals(deviceid_0) ||
							tmpId.equals(deviceid_Unknown) ||
							tmpId.length() < deviceid_Unknown.length()) {
						deviceId = getUUID();
					} else {
						deviceId = tmpId;
					}
				} else {
					deviceId = getUUID();
				}
			}
			return deviceId;
		}
	}

	/**
	 * Returns the id stored in the persisted DeviceInfo file, or "" when the file is absent or
	 * holds an empty id; it never writes.
	 */
	public static String getTempID() {
		String temp = "";
		String filePath = FileOperateUtil.getSDCardPath();
		DeviceInfo deviceInfo = (DeviceInfo) FileOperateUtil.readObjTxt(filePath,
				DeviceInfo.class, DeviceInfo.class.getSimpleName());
		if (deviceInfo != null) {
			String tmpId = deviceInfo.getDeviceId();
			if (!TextUtils.isEmpty(tmpId)) {
				temp = tmpId;
			}
		}
		return temp;
	}


	/**
	 * 产生临时ID
	 */
	public static String getUUID() {
		String uuid = null;
		//存储地址,将device对象序列化到该文件
		String filePath = FileOperateUtil.getSDCardPath();
		DeviceInfo deviceInfo = (DeviceInfo) FileOperateUtil.readObjTxt(filePath, DeviceInfo.class, DeviceInfo.class.getSimpleName());
		// An existing non-empty stored id wins, so repeated calls return the same value instead of
		// a new UUID each time.
		if (deviceInfo != null) {
			String tmpId = deviceInfo.getDeviceId();
			if (!TextUtils.isEmpty(tmpId)) {
				uuid = tmpId;
			} else {
				uuid = UUID.randomUUID().toString();
			}
		} else {
			//建立对象
			deviceInfo = new DeviceInfo();
			uuid = UUID.randomUUID().toString();
		}
		// The id is written back in every branch, creating the file on first use so getTempID
		// finds it next time.
		deviceInfo.setDeviceId(uuid);
		FileOperateUtil.saveObj2Txt(filePath, deviceInfo, DeviceInfo.class.getSimpleName());
		return uuid;
	}

	/**
	 * 获取IMSI
	 */
	public static String getIMSI(Context mContext) {
		// Returns "" both when no subscriber id is available and when the lookup throws, so
		// callers never receive null.
		String result = "";
		try {
			TelephonyManager phoneMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			result = phoneMgr.getSubscriberId();
			if (TextUtils.isEmpty(result)) {
				result = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}

	//生成唯一ID
	public static String getRandomUUIDId() {
		// 32-character fallback, returned only if MD5 is unavailable.
		String uniqueId = "12345678901234567890123456789009";
		try {
			MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
			String guidStr = UUID.randomUUID().toString();
			// UUID text is ASCII, so its character length equals its byte length here.
			localMessageDigest.update(guidStr.getBytes(), 0, guidStr.length());
			// Hex form of the MD5 of a fresh random UUID; BigInteger drops leading zero digits, so
			// the result can be shorter than 32 characters.
			uniqueId = new BigInteger(1, localMessageDigest.digest()).toString(16);
		} catch (NoSuchAlgorithmException e) {

		}
		return uniqueId;
	}

	//获得设备名称
	public static String getDeviceName() {
		// Returns the manufacturer string from Build, or "" if reading it throws.
		String manufacturer = "";
		try {
			Build bd = new Build();
			manufacturer = bd.MANUFACTURER;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return manufacturer;
	}

	/**
	 * 获得操作系统版本信息
	 */
	public static String getOSVersion() {
		String result = "";
		try {
			result = Build.VERSION.RELEASE;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	//获得设备型号
	public static String getDeviceModel() {
		String mbm = "";
		try {
			mbm = Build.MODEL;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mbm;
	}

	//获取设备MAC地址
	public static String getMacIp(Context mContext) {
		// Returns the MAC address from the Wi-Fi connection info, not an IP; "" when the lookup
		// throws.
		String macAddress = "";
		try {
			WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			macAddress = info.getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
			macAddress = "";
		}
		return macAddress;
	}

	public static String int2ip(int pInt) {
		String pStr = "";
		try {
			pStr = new StringBuilder().append(pInt & 0xFF).append(".").
					append((pInt >> 8) & 0xFF).append(".").
					append((pInt >> 16) & 0xFF).append(".").
					append((pInt >> 24) & 0xFF).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pStr;
	}

	//获取本地IP地址
	public static String getLocalIpAddress(Context context) {
		// Reads the Wi-Fi IPv4 address and formats it with int2ip; any exception leaves the empty
		// string.
		String ip = "";
		try {
			//获取wifi服务
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int ipAddress = wifiInfo.getIpAddress();
			ip = int2ip(ipAddress);
		} catch (Exception e) {

		}
		return ip;
	}

	/**
	 * 返回内核版本
	 */
	public static String getKernelVersion() {
		// Reads /proc/version and returns the word after the first "version ", e.g. "Linux version
		// 4.14.1 (build...)" yields "4.14.1"; "" if the file cannot be opened.
		String result = "";
		InputStream is = null;
		try {
			is = new FileInputStream("/proc/version");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return result;
		}
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader
				(is), 8 * 1024);
		String str = "";
		String line;
		try {
			while ((line = bufferedReader.readLine()) != null) {
				// Lines are joined without separators, so the parse below sees one string.
				str += line;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				bufferedReader.close();
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			if (str != "") {
				String start = "version ";
				int index = str.indexOf(start);
				String endString = str.substring(index
						+ start.length());
				// When no space follows the version number, end is -1, substring throws
				// IndexOutOfBoundsException and result stays "".
				int end = endString.indexOf(" ");
				result = endString.substring(0, end);
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		return result;
	}

	//获取蓝牙mac
	public static String getBluetoothAddress() {
		// Returns "" when the device has no Bluetooth adapter or the read throws.
		String result = "";
		try {
			BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
			if (btAdapter == null) {
				return result;
			}
			result = btAdapter.getAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取网络类型
	 */
	public static String getNetworkType(Context context) {
		// Returns "" if there is no active network or telephony service, "WIFI" for an active
		// Wi-Fi network, and otherwise the generation label of the telephony network type; e.g.
		// active mobile data on LTE yields "4G".
		String result = "";
		ConnectivityManager conMan = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conMan.getActiveNetworkInfo();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (networkInfo == null || tm == null) {
			return result;
		}
		if (!TextUtils.isEmpty(networkInfo.getTypeName())) {
			if ("WIFI".equals(networkInfo.getTypeName())) {
				result = networkInfo.getTypeName();
			} else {
				int type1 = tm.getNetworkType();
				result = mapNetworkTypeToName(type1);
			}
		} else {
			return result;
		}
		return result;
	}

	/**
	 * Groups telephony network type constants into 2G/3G/4G labels; any type not listed, including
	 * unknown, maps to "".
	 */
	public static String mapNetworkTypeToName(int networkType) {
		switch (networkType) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
				return "2G";
			case TelephonyManager.NETWORK_TYPE_EDGE:
				return "2G";
			case TelephonyManager.NETWORK_TYPE_UMTS:
				return "3G";
			case TelephonyManager.NETWORK_TYPE_CDMA:
				return "2G";
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				return "3G";
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				return "3G";
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				return "2G";
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				return "3G";
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				return "3G";
			case TelephonyManager.NETWORK_TYPE_HSPA:
				return "3G";
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				return "3G";
			case TelephonyManager.NETWORK_TYPE_LTE:
				return "4G";
			default:
				return "";
		}
	}

	/**
	 * Loads the persisted ChanelInfo; on success sets Declare.chanelCode and the name looked up
	 * for that code in Declare.channelMap and returns true, otherwise returns false and leaves
	 * Declare unchanged.
	 */
	public static boolean getLocalChanelCode() {
		String filePath = FileOperateUtil.getSDCardPath();
		ChanelInfo chanelInfo = (ChanelInfo) FileOperateUtil.readObjTxt(filePath, ChanelInfo.class, ChanelInfo.class.getSimpleName());
		if (chanelInfo == null) {
			return false;
		} else {
			Declare.chanelCode = chanelInfo.getChanelCode();
			Declare.channelName = Declare.channelMap.get(Declare.chanelCode);
			return true;
		}
	}
}
