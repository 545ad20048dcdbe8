/*
 * Handles one accepted socket. It reads the request line, discards the headers, compares the token
 * query parameter with the configured token, writes a fixed plain-text reply and closes the
 * socket. setSocket and setToken must be called before run; with no token set, every request gets
 * 403.
 */
package com.galtaria.eloan.baseh5plugin.plugin.server;

import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

/**
 * ServerService的请求处理：读一个HTTP请求，请求带着服务的令牌（参数token）时回答200，否则回答403
 */
public class HttpRequestHandlerImp implements HttpRequestHandler {

	private static final String TAG = HttpRequestHandlerImp.class.getSimpleName();

	private Socket socket;
	private String token;
	private String serverName = "WebServer";

	@Override
	public void setSocket(Socket s) {
		socket = s;
	}

	@Override
	public void setToken(String s) {
		token = s;
	}

	@Override
	public void setServerName(String s) {
		serverName = s;
	}

	/**
	 * @param s 请求带来的令牌
	 */
	@Override
	public boolean verifyRequest(String s) {
		return token != null && token.equals(s);
	}

	@Override
	public void doGet() throws Exception {
		reply(200, "OK");
	}

	@Override
	public void doPost() throws Exception {
		reply(200, "OK");
	}

	@Override
	public void run() {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			// 请求行：方法 路径 协议
			String[] line = String.valueOf(in.readLine()).split(" ");
			String header;
			while ((header = in.readLine()) != null && header.length() > 0) {
				// 只读掉请求头
			}
			// For "GET /ping?token=abc HTTP/1.1" the target is "/ping?token=abc" and the token
			// checked is "abc".
			String target = line.length > 1 ? line[1] : "/";
			if (!verifyRequest(Uri.parse(target).getQueryParameter("token"))) {
				reply(403, "Forbidden");
			} else if ("POST".equals(line[0])) {
				doPost();
			} else {
				doGet();
			}
		} catch (Exception e) {
			Log.e(TAG, "Error handle request", e);
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void reply(int code, String text) throws IOException {
		byte[] body = text.getBytes("UTF-8");
		// Content-Length counts UTF-8 bytes of the body, for example 9 for "Forbidden";
		// "Connection: close" matches the socket being closed in finally.
		String head = "HTTP/1.1 " + code + " " + text + "\r\nServer: " + serverName
				+ "\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Length: " + body.length
				+ "\r\nConnection: close\r\n\r\n";
		OutputStream out = socket.getOutputStream();
		out.write(head.getBytes("UTF-8"));
		out.write(body);
		out.flush();
	}
}
