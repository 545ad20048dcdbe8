/*
 * Shows a long toast for an alertKey sent by the web page; exec accepts only alertClick and throws
 * for anything else.
 */
package com.galtaria.eloan.plugin;

import com.galtaria.eloan.baseh5plugin.plugin.ActionNotFoundException;
import com.galtaria.eloan.baseh5plugin.plugin.PluginResult;
import com.galtaria.eloan.util.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class alert extends Plugin{

	@Override
	public PluginResult exec(String action, JSONObject args) throws ActionNotFoundException {

		if ("alertClick".equals(action)) {

			return this.alertClick(args);

		} else {
			throw new ActionNotFoundException("alert", action);
		}
	}

	private PluginResult alertClick(JSONObject o){
		try {
			// A missing alertKey makes get throw JSONException, which is logged below, so the
			// method still returns an empty result with no toast.
			String alertKey= (String) o.get("alertKey");
			if(alertKey==null){
				return PluginResult.newEmptyPluginResult();
			}
			// Same marker handling as Toast.makeText: HttpUtils.login runs, and the fixed
			// replacement message is shown instead of the marker.
			if("sign\u5b89\u5168\u9a8c\u8bc1\u5931\u8d25".equals(alertKey)){
                HttpUtils.login(context);
				alertKey="\u60a8\u7684\u8d26\u53f7\u5df2\u5728\u53e6\u4e00\u53f0\u8bbe\u5907\u767b\u5f55\u3002\u5982\u975e\u672c\u4eba\u64cd\u4f5c\uff0c\u5219\u5bc6\u7801\u53ef\u80fd\u5df2\u6cc4\u6f0f\uff0c\u5efa\u8bae\u524d\u5f80\u7ffc\u652f\u4ed8\u5b98\u7f51\u4fee\u6539\u5bc6\u7801\u3002";
            }
			android.widget.Toast.makeText(context, alertKey, android.widget.Toast.LENGTH_LONG).show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return PluginResult.newEmptyPluginResult();
	}
}
