/*
 * Carries a service name and an action name, and getMessage builds the message from them each time
 * it is called.
 */
package com.galtaria.eloan.baseh5plugin.plugin;

/**
 * ActionNotFoundException
 */
public class ActionNotFoundException extends Throwable {

    private static final long serialVersionUID = 1L;

    private String serviceName;
    private String actionName;

    /**
     * Because the class extends Throwable rather than Exception, a catch (Exception e) block does
     * not catch it.
     */
    public ActionNotFoundException(String serivceName, String actionName) {
        this.serviceName = serivceName;
        this.actionName = actionName;
    }

    @Override
    public String getMessage() {
        return serviceName + " 中的  " + actionName + " action未找到 ,请检查serviceName是否支持";
    }
}
