/*
 * Runnable for serving one accepted socket; ServerService sets the socket and token on an
 * HttpRequestHandlerImp and runs it on its own thread.
 */
package com.galtaria.eloan.baseh5plugin.plugin.server;

import java.net.Socket;

public interface HttpRequestHandler extends Runnable {
	
	public void setSocket(Socket s);
	
	public void setToken(String s);

	public void setServerName(String s);

	public boolean verifyRequest(String s) ;
	
	public void doGet() throws Exception;

	public void doPost() throws Exception;

}
