/*
 * Shell helpers: exec runs a command through sh -c, isPortUsed scans netstat output for a port,
 * and getAvailablePort supplies the port ServerService binds.
 */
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
		// Running the command through sh -c lets it contain a pipe, which Runtime.exec alone would
		// not interpret.
		return Runtime.getRuntime().exec(new String[]{"sh", "-c", command});
	}

	public static boolean isPortUsed(int port) {
		// grep only keeps lines that contain the digits anywhere; the parsing below decides the
		// actual match.
		String command = "netstat -pan | grep " + port;
		InputStream it = null;
		Process process = null;

		try {
			// 向linux android传递命令
			process = exec(command);
			it = process.getInputStream();

			BufferedReader reader = new BufferedReader(new InputStreamReader(it));
			String line;
			// 因为不知道tcp还是udp，以及地址和端口号可能出现的位置，所以要判断一行中是否同时包含port
			while ((line = reader.readLine()) != null) {
				Log.d(TAG, line);
				// Lines with fewer than five tokens (headers, section lines) are skipped.
				StringTokenizer st = new StringTokenizer(line);
				if (st.countTokens() < 5) {
					continue;
				}
				st.nextToken();//协议
				st.nextToken();//recv
				st.nextToken();//send
				// The fourth and fifth tokens are the local and foreign addresses.
				String localAddress = st.nextToken();
				String foreignAddress = st.nextToken();
				// If there is no sixth token, state keeps this default, so a matching line without
				// a state column still counts as in use.
				String state = STATE_ESTABLISHED;
				try {
					state = st.nextToken();
				}catch (Exception e){//udp没有状态码所以可能会崩溃
					e.printStackTrace();
				}

				// Match the port after its ':' separator, so port 80 does not match :8080.
				if ((foreignAddress.endsWith(":" + port)
						|| localAddress.endsWith(":" + port))
						&& (STATE_ESTABLISHED.equals(state)
						|| STATE_TIME_WAIT.equals(state)
						|| STATE_LISTEN.equals(state))) {
					return true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A failure to run netstat is reported as the port not being in use.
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
			if (process != null) {
				process.destroy();
			}
		}
		return false;
	}

	/**
	 * Returns DEFAULT_PORT, 8080, without calling isPortUsed.
	 */
	public static int getAvailablePort() {
		return DEFAULT_PORT;
	}

}
