/*
 * Reports a plugin name that was not found; getMessage assembles the message from pluginName.
 */
package com.galtaria.eloan.baseh5plugin.plugin;

/**
 * PluginNotFoundException
 */
public class PluginNotFoundException extends Throwable {

    private static final long serialVersionUID = 1L;

    private String pluginName;

    /**
     * Like ActionNotFoundException it extends Throwable, so catch (Exception e) misses it.
     */
    public PluginNotFoundException(String pluginName) {
        this.pluginName = pluginName;
    }

    @Override
    public String getMessage() {
        return "Plugin " + pluginName + "未找到,请检查plugins.xml是否配置";
    }
}
