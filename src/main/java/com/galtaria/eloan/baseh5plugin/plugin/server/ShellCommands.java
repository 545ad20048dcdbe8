package com.galtaria.eloan.baseh5plugin.plugin.server;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public final class ShellCommands {

	private static final String TAG = ShellCommands.class.getSimpleName();

	private static final int DEFAULT_PORT = 8080;

	final static String STATE_LISTEN = "LISTEN";

	final static String STATE_ESTABLISHED = "ESTABLISHED";

	final static String STATE_CLOSE_WAIT = "CLOSE_WAIT";

	final static String STATE_CLOSE = "CLOSE";

	final static String STATE_TIME_WAIT = "TIME_WAIT";

	public static Process exec(String command) throws IOException {
		return Runtime.getRuntime().exec(command);
	}

	/**
	 * True on the first matching line, otherwise false, including on IOException.
	 */
	public static boolean isPortUsed(int port) {
		String command = "netstat -pan | grep " + port;
		InputStream it = null;

		try {
			// 向linux android传递命令
			Process process = exec(command);
			it = process.getInputStream();

			BufferedReader reader = new BufferedReader(new InputStreamReader(it));
			String line;
			// 因为不知道tcp还是udp，以及地址和端口号可能出现的位置，所以要判断一行中是否同时包含port
			while ((line = reader.readLine()) != null) {
				Log.d(TAG, line);
				// Each line needs at least five tokens; fewer throws NoSuchElementException, which
				// the IOException handler does not catch.
				StringTokenizer st = new StringTokenizer(line);
				st.nextToken();//协议
				st.nextToken();//recv
				st.nextToken();//send
				String localAddress = st.nextToken();
				String foreignAddress = st.nextToken();
				// With no sixth token the state stays ESTABLISHED, so such a line counts as in
				// use.
				String state = STATE_ESTABLISHED;
				try {
					state = st.nextToken();
				}catch (Exception e){//udp没有状态码所以可能会崩溃
					e.printStackTrace();
				}

				// Plain suffix match: for port 80, an address ending in :8080 also matches.
				if ((foreignAddress.endsWith(Integer.valueOf(port).toString())
						|| localAddress.endsWith(Integer.valueOf(port).toString()))
						&& (STATE_ESTABLISHED.equals(state)
						|| STATE_TIME_WAIT.equals(state)
						|| STATE_LISTEN.equals(state))) {
					return true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}finally {
			// 关流
			if (it != null) {
				try {
					it.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	/**
	 * Always 8080; isPortUsed is not consulted.
	 */
	public static int getAvailablePort() {
		return DEFAULT_PORT;
	}

}
