/*
 * Saves and checks the gesture password and several gesture-related on/off flags. A pattern is
 * encoded by patternToString as cell indices (row*3+column) and kept in the default
 * SharedPreferences, under the key passed to the constructor for the main password and under
 * "TEMP" for the reset flow. The boolean flags go to a different preferences file whose name is
 * that same key. All state is static, so each new instance replaces the key and preferences seen
 * by every existing instance.
 */
package com.galtaria.eloan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galtaria.eloan.widget.LockPatternView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/***
 * 工具类：手势密码相关保存与获取
 * 
 */
public class LockPatternUtils {
	/**
	 * Both the password's preference key and the name of the flag file; it is set by the
	 * constructor, and the last instance constructed wins.
	 */
	private static String KEY_LOCK_PWD;
	private static SharedPreferences preference;

	private static Context mContext;

	public LockPatternUtils(Context context, String pwdFlag) {
		KEY_LOCK_PWD = pwdFlag;
		mContext = context;
		preference = PreferenceManager.getDefaultSharedPreferences(mContext);
	}

	/**
	 * Returns every entry in the default preferences, not just the gesture passwords.
	 */
	public Map<String, ?> getAllLock() {
		Map<String, ?> map = preference.getAll();
		return map;
	}

	public static List<LockPatternView.Cell> stringToPattern(String string) {
		List<LockPatternView.Cell> result = new ArrayList<LockPatternView.Cell>();

		// Each byte v becomes row v/3, column v%3; for example, byte 5 gives row 1, column 2.
		final byte[] bytes = string.getBytes();
		for (int i = 0; i < bytes.length; i++) {
			byte b = bytes[i];
			result.add(LockPatternView.Cell.of(b / 3, b % 3));
		}
		return result;
	}

	public static String patternToString(List<LockPatternView.Cell> pattern) {
		if (pattern == null) {
			return "";
		}
		final int patternSize = pattern.size();

		byte[] res = new byte[patternSize];
		for (int i = 0; i < patternSize; i++) {
			LockPatternView.Cell cell = pattern.get(i);
			// For example, the diagonal (0,0),(1,1),(2,2) gives indices 0, 4 and 8.
			res[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
		}
		// Arrays.toString renders those indices as "[0, 4, 8]", and that text is what gets stored
		// and compared. A null pattern gives "", but an empty list gives "[]".
		return Arrays.toString(res);
	}

	/**
	 * 保存手势密码
	 */
	public void saveLockPattern(List<LockPatternView.Cell> pattern) {
		SharedPreferences.Editor editor = preference.edit();
		editor.putString(KEY_LOCK_PWD, patternToString(pattern));
		// commit writes synchronously, so a following read sees the new value.
		editor.commit();
	}

	/**
	 * 获取保存的手势密码字符串，返回为空说明从来没有设置过或已被清除
	 */
	public String getLockPaternString() {
		return preference.getString(KEY_LOCK_PWD, "");
	}

	/**
	 * 核对手势密码
	 */
	public int checkPattern(List<LockPatternView.Cell> pattern) {
		String str = getLockPaternString();
		// A stored "" (never set, or cleared through saveLockPattern(null)) gives -1. A stored
		// "[]" from an empty list counts as set.
		if (str != null && !str.equals("")) { // 是否有手势密码！
			// Matching compares encoded strings, so the cell order matters as well as the cells.
			if (str.equals(patternToString(pattern))) {
				return 1; // 匹配成功
			} else {
				return 0; // 密码错误
			}
		} else {
			return -1; // 未设置手势密码
		}
	}

	/**
	 * 保存手势密码
	 */
	public void saveResetLockPattern(List<LockPatternView.Cell> pattern) {
		SharedPreferences.Editor editor = preference.edit();
		// A separate "TEMP" slot, so a pattern being entered during a reset does not overwrite the
		// saved password.
		editor.putString("TEMP", patternToString(pattern));
		editor.commit();
	}

	/**
	 * 获取保存的手势密码字符串，返回为空说明从来没有设置过或已被清除
	 */
	public String getResetLockPaternString() {
		return preference.getString("TEMP", "");
	}

	/**
	 * 核对手势密码
	 */
	public int checkResetPattern(List<LockPatternView.Cell> pattern) {
		String str = getResetLockPaternString();
		if (str != null && !str.equals("")) { // 是否有手势密码！
			if (str.equals(patternToString(pattern))) {
				return 1; // 匹配成功
			} else {
				return 0; // 密码错误
			}
		} else {
			return -1; // 未设置手势密码
		}
	}

	/**
	 * 清除之前存储的手势密码
	 */
	public void clearLock() {
		// Storing a null pattern writes "", which getLockPaternString and checkPattern then treat
		// as no password.
		saveLockPattern(null);
	}

	/**
	 * 清除之前存储的手势密码
	 */
	public void clearResetLock() {
		saveResetLockPattern(null);
	}

	/**
	 * 保存是否是第一次进入应用的标志
	 * 
	 * @param context
	 *            应用上下文
	 * @param flag
	 *            boolean true表示初次进入应用
	 * */
	public void saveIsSetFirst(Context context, boolean flag) {
		try {
			// Flags live in a file named by KEY_LOCK_PWD, not in the default preferences that hold
			// the pattern. Save failures are only printed.
			SharedPreferences settings = context.getSharedPreferences(KEY_LOCK_PWD, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("IS_SET_FIRST", flag);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取是否是第一次进入应用的标志
	 * 
	 * @param context
	 *            应用上下文
	 * */
	public boolean getIsSetFirst(Context context) {
		boolean statu = false;
		// A flag that was never saved reads as false; unlike the save methods, the getters catch
		// nothing.
		SharedPreferences setting = context.getSharedPreferences(KEY_LOCK_PWD, Context.MODE_PRIVATE);
		statu = setting.getBoolean("IS_SET_FIRST", false);
		return statu;
	}

	/**
	 * 保存此手机用户在公司是不是之前设置过手势
	 * 
	 * @param context
	 *            应用上下文
	 * @param flag
	 *            boolean
	 * */
	public void saveIsDisplay(Context context, boolean flag) {
		try {
			SharedPreferences settings = context.getSharedPreferences(KEY_LOCK_PWD, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("IS_Display", flag);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取此手机用户在公司是不是之前设置过手势
	 * 
	 * @param context
	 *            应用上下文
	 * */
	public boolean getIsDisplay(Context context) {
		boolean statu = false;
		SharedPreferences setting = context.getSharedPreferences(KEY_LOCK_PWD, Context.MODE_PRIVATE);
		statu = setting.getBoolean("IS_Display", false);
		return statu;
	}

	/**
	 * 保存此手机用户的手势开关状态
	 * 
	 * @param context
	 *            应用上下文
	 * @param flag
	 *            boolean true表示手势开关处于开启状态
	 * */
	public void saveGesture_onState(Context context, boolean flag) {
		try {
			SharedPreferences settings = context.getSharedPreferences(KEY_LOCK_PWD, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("IS_OnAndOf", flag);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取此手机用户的手势开关状态
	 * 
	 * @param context
	 *            应用上下文
	 * */
	public boolean getGesture_onState(Context context) {
		boolean statu = false;
		SharedPreferences setting = context.getSharedPreferences(KEY_LOCK_PWD, Context.MODE_PRIVATE);
		statu = setting.getBoolean("IS_OnAndOf", false);
		return statu;
	}

	/**
	 * 保存此手机用户点击完成后是否跳转到手势安全四页
	 * 
	 * @param context
	 *            应用上下文
	 * @param flag
	 *            boolean true表示跳转
	 * */
	public void saveGesture_FourState(Context context, boolean flag) {
		try {
			SharedPreferences settings = context.getSharedPreferences(KEY_LOCK_PWD, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("FourState", flag);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取此手机用户点击完成后是否跳转到手势安全四页
	 * 
	 * @param context
	 *            应用上下文
	 * */
	public boolean getGesture_FourState(Context context) {
		boolean statu = false;
		SharedPreferences setting = context.getSharedPreferences(KEY_LOCK_PWD, Context.MODE_PRIVATE);
		statu = setting.getBoolean("FourState", false);
		return statu;
	}

	/**
	 * 保存手势密码是否已经设置好的标志
	 * 
	 * @param context
	 *            应用上下文
	 * @param flag
	 *            boolean true表示手势密码已经设置了
	 * */
	public void saveGestureSetSuccess(Context context, boolean flag) {
		try {
			SharedPreferences settings = context.getSharedPreferences(KEY_LOCK_PWD, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("SetSuccess", flag);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取手势密码是否已经设置好的标志
	 * 
	 * @param context
	 *            应用上下文
	 * */
	public boolean getGestureSetSuccess(Context context) {
		boolean statu = false;
		SharedPreferences setting = context.getSharedPreferences(KEY_LOCK_PWD, Context.MODE_PRIVATE);
		statu = setting.getBoolean("SetSuccess", false);
		return statu;
	}

	/**
	 * 保存是否进行打开应用进行手势安全设置
	 * 
	 * @param context
	 *            应用上下文
	 * @param flag
	 *            boolean true表示跳过手势采集页面
	 * */
	public void saveIsSkip(Context context, boolean flag) {
		try {
			SharedPreferences settings = context.getSharedPreferences(KEY_LOCK_PWD, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("setIsSkip", flag);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取是否进行打开应用进行手势安全设置
	 * 
	 * @param context
	 *            应用上下文
	 * */
	public boolean getIsSkip(Context context) {
		boolean statu = false;
		SharedPreferences setting = context.getSharedPreferences(KEY_LOCK_PWD, Context.MODE_PRIVATE);
		// Like the other flags, the skip choice is kept per KEY_LOCK_PWD file, so different keys
		// keep separate values.
		statu = setting.getBoolean("setIsSkip", false);
		return statu;
	}

	/**
	 * 保存是否为第三方登录
	 * 
	 * @param context
	 *            应用上下文
	 * @param otherLogin
	 *            boolean true表示第三方登录
	 * */
	public void saveOtherLogin(Context context, boolean otherLogin) {
		try {
			SharedPreferences settings = context.getSharedPreferences(KEY_LOCK_PWD, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("otherLogin", otherLogin);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取是否为第三方登录
	 * 
	 * @param context
	 *            应用上下文
	 * */
	public boolean getOtherLogin(Context context) {
		boolean statu = false;
		SharedPreferences setting = context.getSharedPreferences(KEY_LOCK_PWD, Context.MODE_PRIVATE);
		// The third-party-login flag shares the same per-key file as the other flags.
		statu = setting.getBoolean("otherLogin", false);
		return statu;
	}
}
