/*
 * A checked Throwable whose message names the missing plugin and points to the plugins.xml
 * configuration.
 */
package com.galtaria.eloan.plugin;

/**
 * 插件未找到异常
 */
public class PluginNotFoundException extends Throwable {

	private static final long serialVersionUID = 1L;
	private String pluginName;

	public PluginNotFoundException(String pluginName) {
		this.pluginName = pluginName;
	}

	@Override
	public String getMessage() {
		return "Plugin " + pluginName + "未找到,请检查plugins.xml是否配置";
	}

}
