/*
 * Answers two read-only queries from the web page with values held by the plugin context:
 * getProduct returns the context's mobile value and getLocation its location, each wrapped in a
 * PluginResult; any other action throws.
 */
package com.galtaria.eloan.plugin;

import com.galtaria.eloan.baseh5plugin.plugin.ActionNotFoundException;
import com.galtaria.eloan.baseh5plugin.plugin.PluginResult;

import org.json.JSONObject;

/**
 * 用户信息
 */
public class User extends Plugin{
    @Override
    public PluginResult exec(String action, JSONObject args) throws ActionNotFoundException {
        PluginResult result;
        if("getProduct".equals(action)){
            result=this.getProduct(args);
        }else if("getLocation".equals(action)) {
            result=this.getLocation(args);
        }else {
            throw new ActionNotFoundException("User", action);
        }
        return result;
    }

    private PluginResult getLocation(JSONObject jsonObject) {
        return new PluginResult(context.getLocation());
    }

    /**
     * The argument is ignored, and the value returned is context.getMobile().
     */
    private PluginResult getProduct(JSONObject jsonObject) {
        return new PluginResult(context.getMobile());
    }
}
