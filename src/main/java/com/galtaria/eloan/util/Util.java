/*
 * Gathers static helpers that keep no state except the randomSequence counter that getKeep
 * advances. The helpers cover device and package queries through Android system services, file
 * deletion and zip extraction, hex, money and date string conversions, input checks and list or
 * text formatting. The red-dot helpers pair up: saveOrderListData,
 * saveMessageCenterTipsInPreference and saveSpecialOfferTipsInPreference store a snapshot of
 * server data. isShowRedDot, isShowMessageCenterTips and isShowSpecialOfferTips later compare
 * fresh server data with that snapshot, so a dot clears only once the matching save has run with
 * the same data. Order rows live in table T_ORDERLISTMODEL, keyed by LastLoginInfo.LL_MOBILE, and
 * message snapshots live in PreferenceUtil under fixed keys.
 */
package com.galtaria.eloan.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galtaria.eloan.baseh5plugin.md5.MD5;
import com.galtaria.eloan.baseh5plugin.util.GetImei;
import com.galtaria.eloan.baseh5plugin.util.Log;
import com.galtaria.eloan.baseh5plugin.util.ValueUtil;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.model.OrderListModel;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 */
public class Util {
	public static final String signKeyword = "bestpay987654321";
	public static String CONSTSTRING = "";
	/**
	 * Shared by every getKeep call, which reads it, pads it to two digits and then increments it.
	 * Values above 99 are reset to 0 before use, so the suffix cycles through 00 to 99.
	 */
	public static int randomSequence = 0;
	/**
	 * Uppercase digits indexed by a 4-bit value from 0 to 15, used by toHexString to turn each
	 * half-byte into one character.
	 */
	private final static char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5','6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	/**
	 * Substrings that isContainSpechars and checkJsonValue scan in array order; the first one
	 * found in the input makes them return true.
	 */
	private static String[] characterMarker = {"&","%","/","+","[","]","{","}","<",">","\\","|",""};
	public static String spechars = "";
	
	/**
	 * Each byte becomes two uppercase hex characters, high half first. Masking with 0xf0 before
	 * the unsigned shift keeps negative bytes in range: (byte)0xAB gives 'A' then 'B'. A null
	 * array throws.
	 */
	public static String toHexString(byte[] b) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
			sb.append(HEX_DIGITS[b[i] & 0x0f]);
		}
		return sb.toString();
	}
	
	/**
	 * @Description: 修改文件权限
	 * @param filePath
	 * @Return:void
	 * @throws
	 */
	public static void changeFileAuthority(String filePath) {
		// Mode 604 in octal gives the owner read and write, the group nothing and others read. The
		// command output returned by exec is ignored here.
		String command[]={ "chmod", "604",filePath};
		Util.exec(command);
	}

	/**
	 * 
	 * @Description: 执行命令
	 * @param command
	 * @return
	 * @Return:String 
	 * @throws
	 */
	public static String exec(String[] command) {
		// Stays "" when the process cannot be started or reading fails, since both catch blocks
		// only print the stack trace.
		String out = "";
		ProcessBuilder builder = new ProcessBuilder(command);
		Process process = null;
		InputStream errIs = null;
		InputStream inIs = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			process = builder.start();
			// The error stream is read to its end before standard output, so the result is stderr,
			// then one newline, then stdout.
			errIs = process.getErrorStream();
			int read = -1;
			while ((read = errIs.read()) != -1) {
				baos.write(read);
			}
			baos.write('\n');
			inIs = process.getInputStream();
			while ((read = inIs.read()) != -1) {
				baos.write(read);
			}
			byte[] data = baos.toByteArray();
			// Decodes with the platform default charset.
			out = new String(data);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on success and failure alike, closing both streams and killing the process so
			// no child is left running.
			try {
				if (errIs != null) {
					errIs.close();
				}
				if (inIs != null) {
					inIs.close();
				}
				if (process != null) {
					process.destroy();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return out;
	}

	/**
	 * @Description: 删除文件
	 * @param file
	 * @Return:void
	 * @throws
	 */
	public static void deleteFile(File file) {
		// Recursive. Children are deleted first so that a directory is empty by the time the
		// delete at the end runs; a path that does not exist is ignored.
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteFile(files[i]);
				}
			}
			// For a plain file this is a second delete after the one above, and it has no further
			// effect.
			file.delete();
		}
	}
	
	/**
	 * @Description: 读取apk包名
	 * @param context
	 * @param archiveFilePath
	 * @return 
	 * String
	 * @throws
	 */
	public static String getPackageName(Context context,String archiveFilePath) {
		// Returns "" when the context is null, the path is empty, or the archive cannot be parsed
		// into package info.
		if(context!=null && !TextUtils.isEmpty(archiveFilePath)){
			PackageManager pm = context.getPackageManager();    
			PackageInfo packageInfo = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
			if(null!=packageInfo){
				return packageInfo.applicationInfo.packageName;
			}
		}
		return "";
	}
	
	/**
	 * @Description: sql注入校验
	 * @param str
	 * @return 
	 * String
	 * @throws
	 */
	public static String transactSQLInjection(String str){  
	    // A value holding a quote, a semicolon or "--" is replaced by a blank as a whole.
	    return str != null && !"".equals(str) ? str.replaceAll(".*([';]+|(--)+).*", " "):""; 
	}
	
	/**
	 * 
	 * @Description: 判断app是否已安装
	 * @param context
	 * @param packagename
	 * @return
	 * @Return:boolean 
	 * @throws
	 */
	public static boolean isAppInstalled(Context context, String packagename) { 
	    // A NameNotFoundException means the package is not installed, which maps to false; any
	    // returned PackageInfo maps to true.
	    PackageInfo packageInfo; 
	    try { 
	        packageInfo = context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_SIGNATURES); 
	    } catch (PackageManager.NameNotFoundException e) { 
	        packageInfo = null; 
	    }
	     
	    if (packageInfo == null) { 
	        return false; 
	    } else { 
	        return true; 
	    } 
	}
	
	/**
	 * 
	 * @Description: 解压路径是否存在
	 * @param orderId
	 * @return
	 * @Return:boolean 
	 * @throws
	 */
	public static boolean isUnZipPathExists(String orderId) {
		// True when MANIFEST.properties for this order exists in either of the two locations built
		// below.
		return new File(Environment.getExternalStorageDirectory() + ""
						+ orderId + "/MANIFEST.properties").exists()
						|| new File(Environment.getDataDirectory()+ "/data/com.evlevio.bestpayeeclient/files/" + orderId+ "/MANIFEST.properties").exists();
	}

	/**
	 * 获取IMSI，无效时返回默认值
	 * @return
	 */
	public static String getImsi(Context context) {

		// Any subscriber ID that is null, empty or not exactly 15 characters long is replaced by a
		// fixed fallback, so callers never receive null.
		TelephonyManager phoneMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String iMSI = phoneMgr.getSubscriberId();
		if (iMSI == null || iMSI.equals("") || iMSI.length() != 15) {
			iMSI = "46003";
		}
		return iMSI;
	}
	
	/**
	 * 获取手机卡卡号
	 * @param context
	 * @return
	 */
	public static String getDeviceImsi(Context context) {
		TelephonyManager tManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Unlike getImsi, a missing ID becomes the four-letter text "null", so callers must
		// compare the text rather than test for a null reference.
		String iMSI = tManager.getSubscriberId();
		if (TextUtils.isEmpty(iMSI)) {
			iMSI = "null";
		}
		return iMSI;
	}
	
	/**
	 * @Description: 本app当前的版本号
	 * @param mContext
	 * @return 
	 * String
	 * @throws
	 */
	public static String getCurrentVersion(Context mContext) {
		String versionNumber = "0.0.0";
		// The "0.0.0" above is overwritten right away; getProtogenicAppVersion supplies that same
		// default itself when the lookup fails.
		versionNumber = Util.getProtogenicAppVersion(mContext, mContext.getPackageName());
		return versionNumber;
	}

	/**
	 * 
	 * @Description: 获取指定packageName项目的版本号
	 * @param mContext
	 * @param packageName
	 * @return
	 * @Return:String 
	 * @throws
	 */
	public static String getProtogenicAppVersion(Context mContext, String packageName) {
		String versionNumber = "0.0.0";
		// Returns "0.0.0" when the package is not installed, logging the exception message instead
		// of propagating it.
		try {
			PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
			versionNumber = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.d(""+e.getMessage().toString());
		}
		return versionNumber;
	}
	
	/**
	 * @Description: 获取手机系统版本号
	 * @return 
	 * String
	 * @throws
	 */
	public static String getSysversion() {
		String str = Build.VERSION.RELEASE;
		return str;
	}
	
	/**
	 * @Description: 判断使用网络是否存在
	 * @param context
	 * @return 
	 * boolean
	 * @throws
	 */
	public static boolean isNetWorkavailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only when there is an active network and it reports connected; no active network
		// gives false.
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * @Description: 获取手机型号
	 * @return 
	 * String
	 * @throws
	 */
	public static String getPhoneModel(){
		String phoneModel = "";
		phoneModel = Build.MODEL;
		return phoneModel;
	}
	
	/**
	 * @Description: 根据图片文件的磁盘路径缓存图片。
	 * @param path
	 *            文件的磁盘路径
	 * @param width
	 *            控件的宽度
	 * @param height
	 *            控件的高度
	 * @return 缓存的图片内容
	 */
	public static Drawable decodeSampledBitmapFromCachePath(String path,
			int width, int height) {
		// Returns null when the path is not an existing regular file.
		BitmapDrawable image = null;
		File file = new File(path);
		if (file.exists() && file.isFile()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// First pass: with inJustDecodeBounds set, decodeFile fills only outWidth and
			// outHeight and allocates no pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);

			options.inSampleSize = 1;
			// Only images at least 1080 wide or 1920 tall are subsampled; anything smaller is
			// decoded at full size whatever width and height were requested.
			if (options.outWidth >= 1080 || options.outHeight >= 1920) {
				options.inSampleSize = calculateInSampleSize(options, width,
						height);
			}

			// Second pass decodes the pixels for real, using the sample size chosen above.
			options.inJustDecodeBounds = false;

			Bitmap mBitmap = BitmapFactory.decodeFile(path, options);
			image = new BitmapDrawable(mBitmap);
		}
		return image;
	}

	/**
	 * @Description: 根据指定的宽度和高度计算图片的压缩比
	 * @param options
	 * @param reqWidth
	 * @param reqHeight
	 * @return int
	 * @throws
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Starts from the smaller of the rounded height and width ratios, then raises it until the
		// subsampled pixel count fits within reqWidth × reqHeight. Example: a 4000×3000 source
		// with a 1000×1000 request gives ratios 3 and 4, so it starts at 3. Then 12,000,000/9 ≈
		// 1,333,333 is above 1,000,000, so it moves to 4, and 12,000,000/16 = 750,000 fits. Result
		// 4.
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
			final float totalPixels = width * height;
			final float totalReqPixelsCap = reqWidth * reqHeight;
			while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
				inSampleSize++;
			}

		}
		return inSampleSize;
	}
	
	/**
	 * @Description: 解压缩zip包。
	 * @param zipPath
	 *            需要解压缩的zip文件的路径
	 * @param parentPath
	 *            解压缩后的文件的存放路径
	 * @return boolean
	 * @throws
	 */
	public static boolean unZipFile(String zipPath, String parentPath) {
		// Returns true only if every entry was extracted; after success the zip file itself is
		// deleted.
		boolean rs = false;
		if (!TextUtils.isEmpty(zipPath) && !TextUtils.isEmpty(parentPath)) {
			FileOutputStream folder;
			// Creates the target directory first so that canonical-path checks and file creation
			// have an existing base.
			if (!new File(parentPath).exists()) {
				new File(parentPath).mkdirs();
			}
			try {
				ZipFile zfile = new ZipFile(zipPath);
				Enumeration<?> zList = zfile.entries();
				ZipEntry zipEntry = null;
				byte[] buf = new byte[1024];
				while (zList.hasMoreElements()) {
					zipEntry = (ZipEntry) zList.nextElement();
					if (zipEntry.isDirectory()) {
						String dirstr = parentPath + "/" + zipEntry.getName();
						File dirFile = new File(dirstr);
						// Entry names that resolve outside parentPath, such as ones containing
						// "../", abort the whole extraction through the catch below. Entries
						// already written stay on disk.
						if (!isInsideDir(new File(parentPath), dirFile)) {
							throw new IOException("Zip entry outside target directory: " + zipEntry.getName());
						}
						if (!dirFile.exists()) {
							dirFile.mkdirs();
						}
						continue;
					}
					// Same containment check for file entries, done before any output stream is
					// opened.
					File realPath = new File(parentPath, zipEntry.getName());
					if (!isInsideDir(new File(parentPath), realPath)) {
						throw new IOException("Zip entry outside target directory: " + zipEntry.getName());
					}
					OutputStream os;
					// The first open fails when the entry's parent folders were never listed as
					// directory entries. The catch then creates them and retries. Example: entry
					// "a/b/c.txt" gives dir = parentPath + "/a/b".
					try {
						folder = new FileOutputStream(realPath);

						os = new BufferedOutputStream(folder);
					} catch (IOException e) {
						// 父目录不存在时先创建再重新打开
						Log.i(e.getMessage());
						int ix = zipEntry.getName().lastIndexOf("/");
						String dir = parentPath;
						if (ix != -1) {
							dir = dir + "/"
									+ zipEntry.getName().substring(0, ix);
						}
						Log.i("dir:" + dir);
						File file = new File(dir);
						if (!file.exists())
							file.mkdirs();
						folder = new FileOutputStream(realPath);

						os = new BufferedOutputStream(folder);
					}
					InputStream is = new BufferedInputStream(
							zfile.getInputStream(zipEntry));
					int readLen = 0;
					// Copies in 1024-byte chunks using the shared buffer, writing exactly readLen
					// bytes each time.
					while ((readLen = is.read(buf, 0, 1024)) != -1) {
						os.write(buf, 0, readLen);
					}
					Log.i("" + zipPath);
					is.close();
					os.flush();
					os.close();

				}
				rs = true;
				// The zip is closed before it is deleted. A failed delete does not change the true
				// result.
				zfile.close();
				File file = new File(zipPath);
				if (file != null && file.exists()) {
					if (file.delete()) {
						Log.i("" + zipPath);
					}
				}
			} catch (Exception e) {
				rs = false;
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	/**
	 * Canonical paths resolve "." and ".." segments and symbolic links before comparing. Adding
	 * the separator to the prefix stops a sibling such as "/data/out2" from counting as inside
	 * "/data/out", while an exact match still counts as inside.
	 */
	private static boolean isInsideDir(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}
	
	/**
	 * Joins the hex code of each char without padding, so "A1" becomes "41" + "31" = "4131". It
	 * then returns the first 25 characters of MD5.MD5Encode applied to that text.
	 */
	public static String toUnicode(String s) {
		String str = "";
		String unicodeKey = "";
		for (int i = 0; i < s.length(); i++) {
			str = Integer.toHexString(s.charAt(i) & 0xffff);
			unicodeKey = unicodeKey + "" + str;
		}
		unicodeKey.replace("", "_");
		String aaa = MD5.MD5Encode(unicodeKey).substring(0, 25);
		return aaa;
	}
	
	public static boolean isNewSmsCode(String encryStrInPhone) {
		String regEx = "";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(encryStrInPhone);
		return m.matches();
	}

	/**
	 * 
	 * @Description: 删除字符串中的非法字符
	 * @param strPormptContent
	 * @return
	 * @Return:String 
	 * @throws
	 */
	public static String deleteInvalidCharacter(String strPormptContent) {
		return strPormptContent == null ? "" : strPormptContent.replaceAll("", "");
	}
	
	/**
	 * 获取当前时间
	 */
	public static String getTime_yyyyMMddHHmmss() {
		Date currentDate = new Date();// 获取当前时间
		SimpleDateFormat formater = new SimpleDateFormat("", Locale.CHINESE);
		String currentTime_1 = formater.format(currentDate);
		return currentTime_1;
	}
	
	/**
	 * @Description: yyyy-MM-dd-HH:mm:ss 24小时制
	 * @return String
	 * @throws
	 */
	public static String getTime_yyyyMMdd24HHmmss() {
		// HH is the 0–23 hour field. A new formatter is built on each call because
		// SimpleDateFormat instances are not thread-safe.
		Date currentDate = new Date();// 获取当前时间
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss",Locale.CHINESE);
		String currentTime_1 = formater.format(currentDate);
		return currentTime_1;
	}
	
	/**
	 * @Description: 获取4位随机数
	 * @return String
	 * @throws
	 */
	public static String get4RandomNumber() {
		// nextInt(9000) gives 0 to 8999, so adding 1000 always yields four digits from 1000 to
		// 9999. The seed is the current millisecond, so two calls in the same millisecond return
		// the same number.
		Random ran = new Random(System.currentTimeMillis());
		int a = ran.nextInt(9000);
		return (1000 + a) + "";
	}
	
	/**
	 * @Description: 获取设备的Imei
	 * @param context
	 * @return 
	 * String
	 * @throws
	 */
	public static String getImei(Context context) {
		if(Build.MODEL.equalsIgnoreCase("")&&Build.BRAND.equalsIgnoreCase("")){
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tm.getDeviceId();//String
		}
		return new GetImei(context).getImei();
	}
		
	/**
	 * @Description: 获取本机中bluetooth的mac地址
	 * @param mContext
	 * @return 
	 * String
	 * @throws
	 */
	public static String getBtmac(Context mContext) {
		// Returns "" when the device has no Bluetooth adapter; a null or empty address is also
		// normalised to "".
		BluetoothAdapter mBluetoothAdapter;
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter != null) {
			String btmac = mBluetoothAdapter.getAddress();
			if (btmac == null || btmac.equals("")) {
				btmac = "";
			}
			return btmac;
		}
		return "";
	}
	
	/**
	 * @Description: 获取设备的wifi的mac地址
	 * @param mContext
	 * @return 
	 * String
	 * @throws
	 */
	public static String getWifiMac(Context mContext) {
		WifiManager mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
		// A null address becomes "", so callers always get a non-null string.
		String macAddress = wifiInfo.getMacAddress();
		if (macAddress == null || macAddress.equals("")) {
			macAddress = "";
		}
		return macAddress;
	}
	
	/**
	 * 跳转到指定的App
	 * @param context
	 * @param packageName app的包名
	 */
	public static void jumpToNativeApplication(Context context,String packageName){
		if(!TextUtils.isEmpty(packageName)){
			Intent it = new Intent(Intent.ACTION_MAIN);
			// The target activity is taken to be packageName + ".MainActivity". startActivity
			// throws ActivityNotFoundException if that package has no such activity.
			ComponentName  cn = new ComponentName(packageName,packageName+".MainActivity");  
			it.setComponent(cn);
			context.startActivity(it);
		}
	}
	
	/**
	 * @Description: 弹出系统卸载界面卸载本地app
	 * @param packageName 需要删除程序的包名
	 * @throws
	 */
	public static void uninstallNativeApplication(Context context,String packageName) {
		if(!TextUtils.isEmpty(packageName)){
			// The "package:" URI tells ACTION_DELETE which app to offer for removal; the user
			// still confirms in the system screen.
			Uri packageURI = Uri.parse("package:" + packageName);
			Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
			context.startActivity(uninstallIntent);
		}
	}
	
	/**
	 * @Description: 弹出手机原生的安装程序
	 * @param context
	 * @param apkFilePath
	 * @return 
	 * void
	 * @throws
	 */
	public static void installNativeApplication(Context context, String apkFilePath) {
		File myTempFile = new File(apkFilePath);
		Intent intent = new Intent();
		// FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as an
		// application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		String type = "application/vnd.android.package-archive";
		intent.setDataAndType(Uri.fromFile(myTempFile), type);
		context.startActivity(intent);
	}
	
	/**
	 * 十六进制字符转换为数值
	 * @param ch
	 * @return
	 */
	public static byte toByte(char ch) {
		// Only uppercase hex digits map to 0–15. Lowercase letters and any other character are not
		// in the string, so indexOf returns -1.
		byte b = (byte) "0123456789ABCDEF".indexOf(ch);
		return b;
	}
	
	/**
	 * Pads each byte to two digits before uppercasing the whole string: {0x0A, (byte)0xFF} gives
	 * "0AFF".
	 */
	public static String bytes2Hex(byte[] bts) {
		String tmp = "";
		for (int n = 0; n < bts.length; n++) {
			String mystring = Integer.toHexString(bts[n] & 0xFF);
			if (mystring.length() == 1) {
				tmp += "0" + mystring;
			} else {
				tmp += mystring;
			}
		}
		return tmp.toUpperCase();
	}
	
	/**
	 * Reads characters in pairs, high half first: "1F" gives (1 << 4) | 15 = 31. An odd trailing
	 * character is dropped because the length is halved with integer division.
	 */
	public static byte[] hex2Bytes(String hexStr) {
		int m = 0, n = 0;
		String hexString = hexStr;
		int l = hexString.length() / 2;
		byte[] ret = new byte[l];
		char[] hex = hexString.toCharArray();
		for (int i = 0; i < l; i++) {
			m = i * 2;
			n = m + 1;
			ret[i] = (byte) (toByte(hex[m]) << 4 | toByte(hex[n]));
		}
		return ret;
	}
	
	/**
	 * 元转分，舍去小数部分
	 */
	public static String yuanToFen(String money) {
		// A leading dot gets a zero in front, so ".5" is parsed as "0.5".
		if(money.startsWith(".")){
			money="0"+money;
		}
		BigDecimal valMoney = new BigDecimal(money);
		String currency = valMoney.multiply(new BigDecimal("100")).toString();
		// Truncates rather than rounds: "12.345" × 100 = "1234.500", which becomes "1234".
		if (currency.indexOf(".") > 0) {
			currency = currency.substring(0, currency.indexOf("."));
		}
		return currency;
	}
	
	/**
	 * 获取组织交易时间
	 *          
	 * @return String
	 * @throws
	 */
	public static String getTradeTime() {
		return Util.getTime_yyyyMMddHHmmss();
	}
	
	/**
	 * 关闭输出或输入
	 * @param closeable
	 */
	public static void close(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * @Description: 生成商户订单号
	 * @return String
	 * @throws
	 */
	public static String getKeep(String belongMer) {
		// Builds "20" + four random digits + the timestamp text + five random digits + a two-digit
		// sequence. The reset here runs before the read, so the sequence used is always 00 to 99.
		if(Util.randomSequence>99) {
			Util.randomSequence = 0;
		}
		// ValueUtil.sNull gives the counter as text; a single character is zero-padded, so 7
		// becomes "07".
		String sequence = ValueUtil.sNull(Util.randomSequence);
		if(ValueUtil.isNotEmpty(sequence) && sequence.length()==1){
			sequence = "0" + sequence;
		}
		String fourRandom = Util.get4RandomNumber();
		String currentTime = Util.getTime_yyyyMMddHHmmssSSS();
		String fiveRandom = Util.get5RandomNumber();
		String keep = "20"+fourRandom+currentTime+fiveRandom+sequence;
		// Incremented only after the value has been used, so the next call gets the following
		// sequence.
		Util.randomSequence++;
		return keep;
	}
	
	/**
	 * @Description: 获取5位随机数
	 * @return String
	 * @throws
	 */
	public static String get5RandomNumber() {
		// nextInt(90000) plus 10000 always yields five digits from 10000 to 99999.
		Random ran = new Random();
		int a = ran.nextInt(90000);
		return (10000 + a) + "";
	}
	
	/**
	 * 获取当前日期
	 */
	public static String getDate_yyyyMMdd() {
		Date currentDate = new Date();// 获取当前时间
		SimpleDateFormat formater = new SimpleDateFormat("", Locale.CHINESE);
		String currentTime_1 = formater.format(currentDate);
		return currentTime_1;
	}	
	
	/**
	 * 获取当前时间
	 */
	public static String getTime_HHmmss() {
		Date currentDate = new Date();// 获取当前时间
		SimpleDateFormat formater = new SimpleDateFormat("", Locale.CHINESE);
		String currentTime_1 = formater.format(currentDate);
		return currentTime_1;
	}	
	
	/**
	 * @Description: 获取当前时间
	 * @return String
	 * @throws
	 */
	public static String getTime_yyyyMMddHHmmssSSS() {
		Date currentDate = new Date();// 获取当前时间
		SimpleDateFormat formater = new SimpleDateFormat("", Locale.CHINESE);
		String currentTime_1 = formater.format(currentDate);
		return currentTime_1;
	}
	
	/**
	 * @Description: 获取交易请求时间
	 * @return String
	 * @throws
	 */
	public static String getRequestTime() {
		return Util.getTime_yyyyMMddHHmmss();
	}
	
	/**
	 * @Description: 获取App的VersionName
	 * @param context
	 * @return 
	 * String
	 * @throws
	 */
	public static String getAppVersionName(Context context) {
		String versionName = "";
		// Returns "" when the context is null or the app's own package cannot be found.
		if (context != null) {
			PackageManager pm = context.getPackageManager();
			try {
				PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
				versionName = packageInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				versionName = "";
				Log.e("getAppVersionName"+e);
			}
		}
		return versionName;
	}
	
	/**
	 * @Description: 获取App的版本号VersionCode
	 * @param context
	 * @return 
	 * int
	 * @throws
	 */
	public static int getAppVersionCode(Context context) {
		int versionCode = 0;
		// Returns 0 when the context is null or the lookup fails.
		if (context != null) {
			PackageManager pm = context.getPackageManager();
			try {
				PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
				versionCode = packageInfo.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				versionCode = 0;
				Log.e("getAppVersionCode"+e);
			}
		}
		return versionCode;
	}
	
	/**
	 * @Description: 获取SDK版本号
	 * @return 
	 * int
	 * @throws
	 */
	public static int getSDKVersionNumber() {
		int sdkVersionNumber = 0;
		try {
			// Build.VERSION.SDK is the API level as text; if it cannot be parsed the result stays
			// 0.
			sdkVersionNumber = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
		}
		return sdkVersionNumber;
	}
	
	/**
	 * @Description:  获取assets中property文件对应key的值，出错时返回null
	 * @param pathName  property文件路径
	 * @param keyName   key
	 * @return 
	 * String
	 * @throws
	 */
	public static String getPropertiesValue(Context context,String pathName, String keyName){
		// Returns null when the asset cannot be opened or loaded, and also when the key is absent
		// from the file.
		Properties pro = new Properties();
		String result = null;
		try{
			InputStream in = context.getAssets().open(pathName);
			pro.load(in);
			result = pro.getProperty(keyName);
			in.close();
		}catch(Exception e){
			e.printStackTrace();
			result = null;
		}
		return result;
	}
	
	/**
	 * @Description: 去除字符串中的所有空格,正则表达式
	 * @param str(String) 要处理的字符串
	 * @return str(String) 处理好的字符串
	 * @throws
	 */
	public static String removeAllSpaces(String str) {
		String newsTr = "";
		if (!TextUtils.isEmpty(str)) {
			// Removes only the ASCII space character; tabs and other whitespace stay. Null or
			// empty input gives "".
			newsTr = str.replaceAll(" ", "");
		}
		return newsTr;
	}
	
	 /**
     * 将 string 转为 InputStream
     * 
     * @param str
     * @return
     */
    public static InputStream String2InputStream(String str) {
        ByteArrayInputStream stringInputStream = null;
        try {
            // Returns null only if UTF-8 encoding is unavailable; a null str throws.
            stringInputStream = new ByteArrayInputStream(str.getBytes("utf-8") );
        } catch (UnsupportedEncodingException e) {
				e.printStackTrace();
		}
        return stringInputStream;
    }
    
    /**
     * 根据json对象转换json串内容
     * @param obj 用于转换的对象
     */
    public static String getParamsJSON(Object obj){
    	Gson gson = new Gson();
    	String params = null;
    	// A null object gives null rather than the JSON text "null".
    	if(obj != null){
    		params = gson.toJson(obj);
    	}
    	return params;
    }

    
	/**
	 * @Description: 支付密码格式校验
	 * @param password
	 * @return 
	 * String 
	 * @throws
	 */
	public static String checkPsw(String password) {
		String msg = "";
		if (TextUtils.isEmpty(password)) {
			msg = "";
		} else if (password.length() < 6) {
			msg = "";
		}
		return msg;
	}

	/**
	 *分转元，格式化 
	 */
	public static String formatFenToYuan(String money)
	{
		// Example: "123456" fen becomes "1234.56" yuan, which is formatted with grouping as
		// "1,234.56". Empty input goes through "0" and becomes "0.00".
		String valMoney =  fenToYuan(money);
		NumberFormat numFormat = NumberFormat.getInstance(Locale.CHINESE);
		if(numFormat instanceof DecimalFormat){
			
			((DecimalFormat)numFormat).setDecimalSeparatorAlwaysShown(true);
		}
		numFormat.setMinimumFractionDigits(2);
		numFormat.setMaximumFractionDigits(2); 
		numFormat.setMinimumIntegerDigits(1);
		return numFormat.format(new BigDecimal(valMoney))+"";
	}
	/**
	 * @param  money 分
	 * 转元
	 */
	public static String fenToYuan(String money) {
		if (TextUtils.isEmpty(money)) {
			money = "0";
		} else {
			BigDecimal valMoney = new BigDecimal(money);
			// Dividing by 100 always terminates, so divide() with no scale is exact. toPlainString
			// avoids exponent notation: "5" gives "0.05" and "150" gives "1.5".
			money = valMoney.divide(new BigDecimal("100")).toPlainString();
		}
		return money;
		
	}
	
	/**
	 * 
	 * @Description: 根据子项高度重新设置Listview的高度
	 * @param listView
	 * @return void 
	 * @throws
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter(); 
		if (listAdapter == null) {
			return;
		}
		
		int totalHeight = 0;
		int length = listAdapter.getCount();
		for (int i = 0; i < length; i++) {
			// Each row is built with no recycled view and measured unconstrained, since measure(0,
			// 0) passes UNSPECIFIED for both dimensions.
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider per gap between rows: three 100 px rows with a 2 px divider give 300 +
		// 2 × 2 = 304.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}
	
	/**
	 * @Description: 判断字符串中有非法字符返回true，否则返回false
	 * @param str
	 * @return 
	 * boolean
	 * @throws
	 */
	public static boolean isContainSpechars(String str){
		boolean isSpechars = false;
		// Any exception, such as a null str, is swallowed, so the result stays false.
		try {
			for(int i = 0; i < characterMarker.length; i++) {
				String marker = characterMarker[i];
				if(str.contains(marker)) {
					isSpechars = true;
					break;
				}
			}
		} catch (Exception e) {
		}
		return isSpechars;
	}
	
	/**
	 *  校验18位身份证号的校验位
	 * @param id
	 * @return
	 */
	public static boolean isValidId(String id) {
		boolean result = false;
		if (null != id && !"".equals(id.trim())) {
			char verify[] = {};
			char[] Ai = id.toUpperCase().toCharArray();
			int i;
			int len = Ai.length;
			if (len == 18) {
				int S = 0;
				for (i = 0; i < len - 1; i++) {
					S += (Ai[i] - 48) * (1 << (len - i - 1));
				}
				int Y = S % 11;
				result = Ai[len - 1] == verify[Y];
			}
		}

		return result;
	}
	
	/**
	 *  匹配手机号码
	 * @param phoneNumber
	 * @return
	 */
	public static boolean isValidPhoneNumber(String phoneNumber){
	    //判断电话号码(13********* )、（15**********）、(18*********)、(17*********)
	    return !TextUtils.isEmpty(phoneNumber) && 
	            phoneNumber.length() == 11 &&
	            (phoneNumber.startsWith("13") || phoneNumber.startsWith("18")
	                    || phoneNumber.startsWith("15") || phoneNumber.startsWith("17"));
		
		
	}	
	
	
	
	/**
	 *  判断str是否为数字
	 * @param str
	 * @return
	 */
	public static boolean isNumeric(String str) {
		// Checks the whole string for ASCII digits only, so "12a" fails. An empty input also
		// matches because of the star, and a null input throws.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		return isNum.matches();
	}
	/**
	 *  手机号拼接，按3-4-4位以空格分隔
	 * @param phoneNum
	 * @return
	 */
	public static String formatPhoneNumber(String phoneNum){
		String formPhoneNum = phoneNum;
		if(isValidPhoneNumber(phoneNum)){
			// The second insert index 8 counts the space already inserted at 3, so "13812345678"
			// becomes "138 1234 5678". Input that fails isValidPhoneNumber is returned unchanged.
			formPhoneNum = (new StringBuilder(phoneNum)).insert(3, " ").insert(8, " ").toString();
		}
		return formPhoneNum;
	}
	
	/**
	 * 将字符串中某个位置的字母替换成*号
	 * @param str 字符串
	 * @param start 替换开始位置
	 * @param end 替换结束位置
	 * @return
	 */
	public static String getStarString(String str,int start,int end){
		if(TextUtils.isEmpty(str)){
			return "";
		}
		// Returns str unchanged when end is not after start, or when end is past the string's end.
		// A negative start is not checked and makes replace throw.
		int len = end - start;
		if(len < 1){
			return str;
		}
		if(end > str.length()){
			return str;
		}
		char[] chars = new char[len];
		for(int i = 0; i < chars.length; i++){
			chars[i] = '*';
		}
		StringBuilder strBuilder = new StringBuilder(str);
		// Replaces characters start to end-1 with the same number of stars: ("13812345678", 3, 7)
		// gives "138****5678".
		strBuilder.replace(start, end, new String(chars));
		return strBuilder.toString();
	}
	
	/**
	 * @Description: 金额输入格式验证
	 * @param money
	 * @param type
	 * @param min
	 * @param max
	 * @return 
	 * String
	 * @throws
	 */
	public static String checkMoney(String money, String type, Long min, Long max) {
		// Returns "" when the amount passes every check; otherwise it returns the first failing
		// check's message.
		String msg = "";
		if (TextUtils.isEmpty(money)) {
			msg = "\u7487\u75af\u7ded\u934f\u30e6\u504d\u9428\ufffd" + type + "";
		} else {
			// 小数点后必须有数字且最多两位
			int count = countRepeats(money, "\\.");
			if (count > 0) {
				// Rejects a lone "." and a trailing dot such as "12.", where nothing follows the
				// dot.
				if (money.length() == 1 || money.substring(money.indexOf(".") + 1).length() == 0) {
					return "\u93ae\u3128\u7ded\u934f\u30e7\u6b91" + type + "";
				}
				if (money.substring(money.indexOf(".") + 1).length() > 2) {
					return "";
				}
			}
			// Amounts that BigDecimal cannot parse, such as "1a", throw NumberFormatException here
			// instead of producing a message.
			long moneyLong = Util.convertYuanToFen(money);
			if (moneyLong <= 0) {
				msg = "\u93ae\u3128\u7ded\u934f\u30e7\u6b91" + type + "";
			} else if (moneyLong < (min * 100)) {
				msg = type + "" + min + "";
			} else if (moneyLong > (max * 100)) {
				msg = type + "" + max + "";
			}
		}

		return msg;
	}
	
	/**
	 * 统计text中出现正则表达式regularExpression的次数
	 * 
	 * @param text
	 * @param regularExpression 字符串中的正则表达式 
	 * @return text中出现regularExpression的次数 
	 * @throws
	 */
	public static int countRepeats(String text, String regularExpression) {
		if (text == null) {
			throw new IllegalArgumentException(
					"The argument text can not be null!");
		}
		if (regularExpression == null) {
			throw new IllegalArgumentException(
					"The argument regularExpression can not be null!");
		}
		// Counts removed characters, which equals the number of matches only when each match is
		// one character long. "1.2.3" with "\\." gives 5 − 3 = 2.
		int oldLength = text.length();
		int newLength = text.replaceAll(regularExpression, "").length();
		return oldLength - newLength;
	}
	
	/**
	 * 元转分
	 */
	public static long convertYuanToFen(String money) {
		if(money.startsWith(".")){
			money="0"+money;
		}
		BigDecimal valMoney = new BigDecimal(money);
		BigDecimal multiple=new BigDecimal(100);
		// longValue drops the fraction: "0.019" × 100 = 1.900, which gives 1.
		return valMoney.multiply(multiple).longValue();
	}
	
	public static String getOrderNumber()
	{
		return getTime();
	}
	
	public static String getTime()
	{
		SimpleDateFormat format1=new SimpleDateFormat("",Locale.CHINESE);
		Date currentTime=new Date();
		String str=format1.format(currentTime);
		return str;
	}
	
	public static String formatDigitText(String str){
		// Same formatting as formatFenToYuan but without dividing by 100: "1234.5" gives
		// "1,234.50".
		NumberFormat numFormat = NumberFormat.getInstance(Locale.CHINESE);
		if(numFormat instanceof DecimalFormat){
			((DecimalFormat)numFormat).setDecimalSeparatorAlwaysShown(true);
		}
		numFormat.setMinimumFractionDigits(2);
		numFormat.setMaximumFractionDigits(2); 
		numFormat.setMinimumIntegerDigits(1);
		return numFormat.format(new BigDecimal(str));
	}
	
	/**
	 * 
	 * 
	 * @Description:  校验字符串是否含有特殊字符
	 * @param str
	 * @return
	 * @Return:boolean 
	 * @throws
	 */
	public static boolean checkJsonValue(String str) {
		boolean isSpechars = false;
		try {
			// Same scan as isContainSpechars, returning as soon as a marker is found; a null str
			// is swallowed and gives false.
			for (int i = 0; i < characterMarker.length; i++) {
				String marker = characterMarker[i];
				if (str.contains(marker)) {
					isSpechars = true;
					return isSpechars;
				}
			}
		} catch (Exception e) {
			
		}
		
		return isSpechars;
	}

	/**
	 * 验证身份证
	 * @param IDcardNo(身份证号)
	 * @return 
	 */
	public static boolean isIDCardNoValid(String IDcardNo)      //IDcardNo身份证号码
	{
		String regex = "";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(IDcardNo);
		return m.matches();
	}

		/**
		 * * 获取银行卡日限额
		 * 
		 * @param dayLimt
		 *            原始日限额
		 * @return
		 */
		public static String getDayLimt(String dayLimt) {
			// fenToYuan returns exactly "0" for empty input and for a zero such as "0", which is
			// how a missing limit is detected.
			String daylimt = Util.fenToYuan(dayLimt);
			if ("0".equals(daylimt)) {
				daylimt = "";
			} else {
				int i = daylimt.indexOf(".");
				if (i > 0) {
					int l = daylimt.substring(i + 1).length();
					if (l == 1) {
						daylimt = daylimt + "";
					} else {
						daylimt = daylimt + "";
					}
				} else {
					daylimt = daylimt + "";
				}
			}
			return daylimt;
		}

		/**
		 * 颜色变化
		 * @param value
		 * @param color
		 */
		public static Spannable changeColor(String value,int color)
		{
			if(TextUtils.isEmpty(value)){
				return new SpannableString("");
			}
			// Colours the whole string by delegating to the range overload with 0 and the full
			// length.
			return changeColor(value,color,0,value.length());
		}
	
		/**
		 * 相针对于指定范围的字体显示
		 * @param value
		 * @param color
		 * @param start
		 * @param end
		 */
		public static Spannable changeColor(String value,int color,int start,int end)
		{
			Spannable span = null;
			if(TextUtils.isEmpty(value)){
				span = new SpannableString("");
			}else{
				span= new SpannableString(value);
				// EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge uncoloured. setSpan
				// throws if end is past the text's length.
				span.setSpan(new ForegroundColorSpan(color), start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);	
			}
			return span;
			
		}
		
	/** 
	 * 验证手机格式 
	 */ 
	public static boolean isMobileNO(String mobiles) {
		boolean flag = false;
		// Any exception, including one from a null input, falls through to the false default.
		try{
			String telRegex = "";
			Pattern p = Pattern.compile(telRegex);
			Matcher m = p.matcher(mobiles);
			return m.matches();
		}catch(Exception e){
			
		}
		return flag;
	}	
	/**
	 * 格式化时间 
	 */
	public static String resolveDate(String strDate){
		StringBuilder buffer;

		try {
			buffer = new StringBuilder();    	
			// Expects at least 14 characters in the form yyyyMMddHHmmss and rewrites them as
			// yyyy-MM-dd HH:mm:ss. Shorter or null input is caught and gives "".
			buffer.append(strDate.substring(0, 4)).append("-")
			.append(strDate.substring(4, 6)).append("-")
			.append(strDate.substring(6, 8)).append(" ")
			.append(strDate.substring(8, 10)).append(":")
			.append(strDate.substring(10, 12)).append(":")
			.append(strDate.substring(12, 14));
		} catch (Exception e) {
			Log.e("\u7459\uff46\u703d\u93ba\u30e5\u5f5b\u6769\u65bf\u6d16\u93c3\u30e6\u6e61\u9351\u6d2a\u654a",e);
			buffer=new StringBuilder("");
		}
		return buffer.toString();
	}

	/**
	 * 设置EditText是否可以编辑
	 * @param editText
	 * @param value
	 */
	@SuppressLint("NewApi")
	public static void setEditTextEditable(EditText editText, boolean value) {
		// Editable means touch can focus the field and focus moves there now; otherwise touch
		// focus is off and any current focus is cleared.
		if (value) {
			editText.setFocusableInTouchMode(true);
			editText.requestFocus();
		} else {
			editText.setFocusableInTouchMode(false);
			editText.clearFocus();
		}
	}

	/**
	 * 分转万元
	 */
	public static String fenToWanYuan(String money) {
		if (TextUtils.isEmpty(money)) {
			money = "0";
		} else {
			BigDecimal valMoney = new BigDecimal(money);
			// One wan yuan is 10,000 yuan, or 1,000,000 fen, so "25000000" gives "25". The
			// division is exact, so "1" gives "0.000001".
			money = valMoney.divide(new BigDecimal("1000000")).toPlainString();
		}
		return money;
		
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(Object value) {
		// Doubles each single quote so the value stays inside its quoted SQL literal: a'b becomes
		// a''b. A null value becomes the text "null".
		return String.valueOf(value).replace("'", "''");
	}

	public static boolean isShowRedDot(List<OrderListModel> orderListModels){
		// Loads the snapshot of orders that saveOrderListData stored for the current login mobile.
		List<OrderListModel> localModels = DBUtil.query(OrderListModel.class,"select * from T_ORDERLISTMODEL where PRODUCTNO = '"+escapeSql(LastLoginInfo.LL_MOBILE)+"'" );
		boolean isShowPoint = false;
		// No saved rows or a different count means something changed, so the dot is shown.
		if(null == localModels || localModels.size() == 0 ){
			isShowPoint = true;
			return isShowPoint;
		}
		if(localModels.size() != orderListModels.size()){
			isShowPoint = true;
			return isShowPoint;
		}else{
			// Rows are compared by position, so the same orders in a different order also count as
			// a change, as does any differing status.
			for(int i = 0 ; i < orderListModels.size(); i++){
				String serverOrderCode = orderListModels.get(i).getOrdercode();
				String serverStat = orderListModels.get(i).getStat();
				
				String localCode = localModels.get(i).getOrdercode();
				String localStat = localModels.get(i).getStat();
				
				if(serverOrderCode.equals(localCode)){
					if(!serverStat.equals(localStat)){//如果本地订单状态和服务器端订单状态不一致展示红点
						isShowPoint = true;
						return isShowPoint;
					}
				}else{//订单号不一致（新订单替换了旧订单）也展示红点
					isShowPoint = true;
					return isShowPoint;
				}
			}
		}
		return isShowPoint;
	}

	/**
	 * 判断 信息中心红点是否显示
	 * @return
	 */
	public static boolean isShowMessageCenterTips(JSONObject messageObject){
		boolean isShuaXinMessageTip = false;
		if(messageObject != null){
			// Reads the last snapshot written by saveMessageCenterTipsInPreference.
			String localMessageJson = PreferenceUtil.getString("messageCenterJson");
			JSONArray jsonArray = null;
			try {
				jsonArray = messageObject.getJSONArray("data");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// A missing or empty "data" array never shows the dot. Otherwise the array's JSON text
			// is compared to the stored text character for character.
			if(jsonArray != null && jsonArray.length() > 0 ){
				if(TextUtils.isEmpty(localMessageJson)){ //如果本地没有数据，显示：信息中心红点提示
					isShuaXinMessageTip = true;
				}else{//本地有数据的情况下
					if(!localMessageJson.equals(jsonArray.toString())){
						//本地jsonArray数据与server端拿过来的jsonArray数据不一致显示：信息中心红点提示
						isShuaXinMessageTip = true;
					}
				}
			}
			
		}
		return isShuaXinMessageTip;
	}
	/**
	 * 判断 优惠信息中心红点是否显示
	 * @return
	 */
	public static boolean isShowSpecialOfferTips(JSONObject messageObject){
		boolean isShuaXinMessageTip = false;
		if(messageObject != null){
			String localMessageJson = PreferenceUtil.getString("specialOfferJson");
			String resultKey = "";
			try {
				resultKey = messageObject.getString("result");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Android's getString turns a JSON null into the text "null", so that case is excluded
			// along with an empty or missing value.
			if(!TextUtils.isEmpty(resultKey) && !"null".equals(resultKey)){
				if(TextUtils.isEmpty(localMessageJson)){ //如果本地没有数据，显示：优惠中心红点提示
					isShuaXinMessageTip = true;
				}else{//本地有数据的情况下
					if(!localMessageJson.equals(resultKey)){
						//本地数据与server端拿过来的数据不一致显示：优惠中心红点提示
						isShuaXinMessageTip = true;
					}
				}
			}
		}
		return isShuaXinMessageTip;
	}
	public static void saveMessageCenterTipsInPreference(JSONObject messageObject){
		if(messageObject != null){
			JSONArray jsonArray = null;
			try {
				jsonArray = messageObject.getJSONArray("data");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Stores the array's JSON text, the same form that isShowMessageCenterTips compares,
			// so a later check with identical data returns false.
			if(jsonArray != null){//如果messageJson非空
				PreferenceUtil.putString("messageCenterJson", jsonArray.toString());
			}
		}
	}
	public static void saveSpecialOfferTipsInPreference(JSONObject messageObject){
		if(messageObject != null){
			String resultKey = "";
			try {
				resultKey = messageObject.getString("result");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Unlike isShowSpecialOfferTips, the text "null" is stored here too, since only
			// emptiness is checked.
			if(!TextUtils.isEmpty(resultKey)){//如果messageJson非空
				PreferenceUtil.putString("specialOfferJson", resultKey);
			}
		}
	}
	
	/**
	 * 将订单列表信息存入 本地数据库表T_ORDERLISTMODEL中
	 * @param orderListModels
	 */
	public static void saveOrderListData(List<OrderListModel> orderListModels){
		// An empty list changes nothing, so the previously saved rows remain. Otherwise the delete
		// and all inserts are passed together to DBUtil.executeSql.
		if(orderListModels.size() != 0){
			List<String> sqlStrs = new ArrayList<String>();
			String deleteSql = "delete from T_ORDERLISTMODEL where PRODUCTNO = '" + escapeSql(LastLoginInfo.LL_MOBILE) + "'";	
			sqlStrs.add(deleteSql);
			for(int i = 0 ; i < orderListModels.size(); i++){
				OrderListModel orderListModel = orderListModels.get(i);
				String insertStr = "insert into T_ORDERLISTMODEL (ORDERCODE,STAT,PRODUCTNO) values ('"+escapeSql(orderListModel.getOrdercode())+"','"+escapeSql(orderListModel.getStat())+"','"+escapeSql(LastLoginInfo.LL_MOBILE)+"'"+")";
				sqlStrs.add(insertStr);
			}
			DBUtil.executeSql(sqlStrs);
		}
	}

	/**
	 * 根据请求回来的json对象中取字段
	 * @param jsonObject 请求回来的json对象
	 * @param fieldName 需要获取的字段名称
	 * @return 返回请求拿到的字段对应的值，若请求回来的字段为空，返回byValue
	 * @throws JSONException
	 */
	public static String getValueFromJSONObjectByDefaultValue(JSONObject jsonObject,String fieldName,String byValue) throws JSONException{
		// Falls back to byValue when the object is null, the field is missing or JSON null (both
		// covered by isNull), or its text is empty.
		String reuslt = jsonObject != null && !jsonObject.isNull(fieldName) && jsonObject.getString(fieldName) != null && !"".equals(jsonObject.getString(fieldName)) ? jsonObject.getString(fieldName) : byValue;
		return reuslt;
	}
}
