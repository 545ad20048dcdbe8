/*
 * Installs itself as the process-wide default handler for uncaught exceptions and, on a crash,
 * writes a report before ending the process. init must run first: it stores the Context used by
 * the later steps and keeps the previous default handler. On a crash, uncaughtException calls
 * handleException. That fills the shared deviceInfo map from package info and the Build class,
 * then builds a report from those entries and the stack trace. The report goes to the app's
 * internal files directory and, when external storage is mounted, also to the app's external files
 * directory.
 */
package com.galtaria.eloan.exception;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.util.VersionUpgradeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 全局异常捕获类
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	public static final String TAG = "CrashHandler";

	// CrashHandler实例
	private static CrashHandler INSTANCE = new CrashHandler();
	// 系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	// 程序的Context对象
	private Context mContext;
	// 用来存储设备信息
	private Map<String, String> deviceInfo = new HashMap<String, String>();

	/** 保证只有一个CrashHandler实例 */
	private CrashHandler() {
	}

	/** 获取CrashHandler实例 ,单例模式 */
	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public void init(Context context) {
		mContext = context;
		// The previous handler is kept so that a null throwable can still be handed on to it.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 当UncaughtException发生时会转入该重写的方法来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			// handleException returns false only for a null throwable, so the default handler is
			// reached only then; any non-null crash, or a null one with no saved handler, takes
			// the kill branch.
			if (!handleException(ex) && mDefaultHandler != null) {
				// 如果用户没有处理则让系统默认的异常处理器来处理
				mDefaultHandler.uncaughtException(thread, ex);
			} else {
				// The three-second pause runs on the crashing thread before the process is killed,
				// and System.exit(1) follows as a second way to end it.
				Thread.sleep(3000);
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(1);
			}
		} catch (InterruptedException e) {
			// An interrupted sleep is only logged, so neither the kill nor the default handler
			// runs in that case.
			Log.e(TAG, "error : ", e);
		}
	}

	/**
	 * 自定义错误处理,收集设备信息并保存错误信息.
	 * 
	 * @param ex
	 * @return true:如果处理了该异常信息;否则返回false.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}

		// 收集设备参数信息
		collectDeviceInfo(mContext);

		// 将错误信息保存至sd卡和本地文件中
		saveCrashInfo2File(ex);

		// Reached for every non-null throwable, even when collecting or saving failed, because
		// both steps catch their own errors.
		return true;
	}

	/**
	 * 收集设备参数信息
	 * 
	 * @param ctx
	 */
	public void collectDeviceInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				// A missing versionName is stored as the text "null", so the value put in the map
				// is never null.
				String versionName = pi.versionName == null ? "null"
						: pi.versionName;
				String versionCode = pi.versionCode + "";
				// deviceInfo is never cleared, so each call overwrites entries key by key and
				// keeps any left from earlier calls.
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
				deviceInfo.put("packageName", pi.packageName);
			}

			deviceInfo.put("phoneAndroidVersion", Build.VERSION.SDK_INT + "");
			deviceInfo.put("phoneAndroidCodeName", Build.VERSION.CODENAME + "");
			deviceInfo.put("phoneAndroidRelease", Build.VERSION.RELEASE + "");

			// Each declared Build field is read as a static value and stored under its field name;
			// the first field that throws, for example through toString on a null value, ends the
			// loop and keeps the entries added before it.
			Field[] fields = Build.class.getDeclaredFields();
			for (Field field : fields) {
				field.setAccessible(true);
				deviceInfo.put(field.getName(), field.get(null).toString());
			}
		} catch (Exception e) {
			Log.e(TAG, "an error occured when collect crash info", e);
		}
	}

	/**
	 * 将崩溃前异常信息输出到本地文件夹和sd卡中
	 * 
	 * @param ex
	 * @return 始终返回null
	 */
	private String saveCrashInfo2File(Throwable ex) {
		String content = null;
		Writer writer = new StringWriter();
		PrintWriter pWriter = null;

		OutputStream out = null;

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.CHINESE);
		// The same timestamp goes into the header and the internal file name. The header uses @=@
		// between a key and its value and @&@ between pairs (time, op with the last login mobile,
		// then content, whose value is the rest of the file).
		String time = sdf.format(new Date());
		// 拼装日志头部信息
		content = "time@=@" + time + "@&@op@=@" + LastLoginInfo.LL_MOBILE
				+ "@&@content@=@\n";

		content += "------------------------设备信息----------------------------------------\n";
		// Device entries follow HashMap iteration order, one key=value per line.
		for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
			content += entry.getKey() + "=" + entry.getValue() + "\n";
		}
		try {
			pWriter = new PrintWriter(writer);
			// The stack trace, including causes, is rendered into the StringWriter so it can be
			// appended as text after the device section.
			ex.printStackTrace(pWriter);
			pWriter.flush();

			content += "------------------------异常信息----------------------------------------\n";
			content += writer.toString();
			// The internal name is the local app version, a dash and the header timestamp, whose
			// pattern contains spaces and colons; a second crash in the same second writes to the
			// same file.
			String logName = VersionUpgradeUtil
					.getLocalAppVersion(mContext) + "-" + time;
			// 保存文件在文件目录/error_log/下
			String path = BaseApplication.getInstance().getFilesDir().getAbsolutePath()
					+ "/error_log";
			File dir = new File(path);
			// If the directory cannot be created, opening the stream below throws into the catch.
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(path, logName + ".log");
			out = new FileOutputStream(file);
			// getBytes uses the platform default charset, which also encodes the Chinese section
			// headings.
			out.write(content.getBytes());
			// The external copy is made only after the internal write succeeds, since any earlier
			// exception jumps to the catch.
			out.flush();
			// 将文件保存至sd卡中
			saveLogToSdcard(content);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing runs in finally whether or not the write failed; an exception while
				// closing out skips closing pWriter.
				writer.close();
				if (out != null) {
					out.close();
				}
				if (pWriter != null) {
					pWriter.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The report text is not returned; callers always get null.
		return null;
	}

	/**
	 * 将文件保存至sd卡(/error_log/)
	 * 
	 * @param content
	 */
	private void saveLogToSdcard(String content) {
		// Only the MEDIA_MOUNTED state counts as available; any other state, such as read-only,
		// skips the copy.
		boolean SDCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);

		if (SDCardExist) {
			Writer wriSdcard = new StringWriter();
			OutputStream outSdcard = null;
			PrintWriter pWriterSdcard = null;

			// This copy gets a compact yyyyMMddHHmmss name with no version prefix, taken from a
			// fresh clock reading, so its time can differ by a second from the internal file's.
			SimpleDateFormat sdfSdcard = new SimpleDateFormat("yyyyMMddHHmmss",
					Locale.CHINESE);
			String time = sdfSdcard.format(new Date());

			String logName = time;
			// getExternalFilesDir can return null when storage is unavailable; the resulting
			// exception is caught and printed.
			try {
				// 保存文件在应用专属外部存储目录/error_log/下
				String path = mContext.getExternalFilesDir(null)
						.getAbsolutePath() + "/error_log";
				File dir = new File(path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				File fileSdcard = new File(path, logName + ".log");

				content += wriSdcard.toString();

				// FileOutputStream replaces an existing file, so two reports in the same second
				// keep only the last.
				outSdcard = new FileOutputStream(fileSdcard);
				outSdcard.write(content.getBytes());
				outSdcard.flush();
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				try {
					wriSdcard.close();
					if (outSdcard != null) {
						outSdcard.close();
					}
					if (pWriterSdcard != null) {
						pWriterSdcard.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
