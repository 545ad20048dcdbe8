/*
 * Handles a single action, "digest": it hashes the UTF-8 bytes of "source" with the JDK algorithm
 * named in "algorithm" and returns the hash as lowercase hex text.
 */
package com.galtaria.eloan.plugin;

import com.galtaria.eloan.baseh5plugin.plugin.ActionNotFoundException;
import com.galtaria.eloan.baseh5plugin.plugin.PluginResult;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 摘要算法
 */
public class MessageDigest extends Plugin {

	@Override
	public PluginResult exec(String action, JSONObject args) throws  ActionNotFoundException {
		PluginResult pluginResult = null;
		if ("digest".equals(action)) {
			pluginResult = digest(args);
		} else {
			throw new ActionNotFoundException("MessageDigest", action);
		}

		return pluginResult;
	}

	private PluginResult digest(JSONObject args) {
		PluginResult pluginResult = null;
		try {
			String source = args.getString("source");
			String algorithm = args.getString("algorithm");
			java.security.MessageDigest md = java.security.MessageDigest.getInstance(algorithm);
			// An unknown algorithm name or a missing arg key is caught below and returned as an
			// error result.
			String digest = byte2HexStr(md.digest(source.getBytes("utf-8")));
			pluginResult = new PluginResult(digest);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			pluginResult = PluginResult.newErrorPluginResult(e.getMessage());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			pluginResult = PluginResult.newErrorPluginResult(e.getMessage());
		} catch (JSONException e) {
			e.printStackTrace();
			pluginResult = PluginResult.newErrorPluginResult(e.getMessage());
		}
		return pluginResult;
	}

	/**
	 * Each byte is masked with 0xFF so negative bytes do not sign-extend, then padded to two
	 * digits: byte -1 gives "ff" and byte 10 gives "0a". An empty array gives "".
	 */
	public static String byte2HexStr(byte[] b) {
		String stmp = "";
		StringBuilder sb = new StringBuilder("");
		for (int n = 0; n < b.length; n++) {
			stmp = (Integer.toHexString(b[n] & 0xFF));
			sb.append((stmp.length() == 1) ? "0" + stmp : stmp);
		}
		return sb.toString().trim();
	}

}
