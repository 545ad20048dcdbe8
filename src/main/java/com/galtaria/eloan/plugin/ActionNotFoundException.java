/*
 * Checked Throwable that carries a service name and an action name, and builds its message from
 * both fields each time getMessage is called.
 */
package com.galtaria.eloan.plugin;

public class ActionNotFoundException extends Throwable {
	
	private static final long serialVersionUID = 1L;
	private String serviceName;
	private String actionName;
	
	public ActionNotFoundException(String serivceName, String actionName){
		this.serviceName = serivceName;
		this.actionName = actionName;
	}

	@Override
	public String getMessage() {
		return	 this.serviceName + " 中的  " + this.actionName + " action未找到 ,请检查serviceName是否支持";
	}
}
