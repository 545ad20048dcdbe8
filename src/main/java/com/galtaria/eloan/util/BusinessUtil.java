/*
 * Reads an extracted HTML app's MANIFEST.properties into an HtmlInfoBean. The SD-card html
 * directory is tried first and the internal files directory second.
 */
package com.galtaria.eloan.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class BusinessUtil {

	/**
	 * Never returns null: when neither manifest exists or reading fails, the fields stay null or
	 * partly filled.
	 */
	public static HtmlInfoBean getHtmlInfo(String appName){

		HtmlInfoBean htmlBean = new HtmlInfoBean();

		InputStream in = null;
		try {
			if(new File(Environment.getExternalStorageDirectory()
					+ "/.tcxdhtml/html/" + appName + "/MANIFEST.properties").exists()){
				in = new FileInputStream(Environment.getExternalStorageDirectory()
						+ "/.tcxdhtml/html/" + appName + "/MANIFEST.properties");
				Properties p = new Properties();
				p.load(in);
				htmlBean.version = p.getProperty("VERSION");
				// main is an absolute path; for app "Pay" with MAIN "index.html" it ends in
				// "/.tcxdhtml/html/Pay/index.html".
				htmlBean.main = Environment.getExternalStorageDirectory() + "/.tcxdhtml/html/" + appName + "/" + p.getProperty("MAIN");
				htmlBean.key = p.getProperty("KEY");
				htmlBean.MD5 = p.getProperty("MD5");
				if (in != null) {
					in.close();
				}
			}else if(new File(Environment.getDataDirectory()
					+ "/data/com.evlevio.bestpayeeclient/files//" + appName + "/MANIFEST.properties").exists()){
				in = new FileInputStream(Environment.getDataDirectory()
						+ "/data/com.evlevio.bestpayeeclient/files//" + appName + "/MANIFEST.properties");
				Properties p = new Properties();
				p.load(in);
				htmlBean.version = p.getProperty("VERSION");
				htmlBean.main = Environment.getDataDirectory() + "/data/com.evlevio.bestpayeeclient/files//" + appName + "/" + p.getProperty("MAIN");
				htmlBean.key = p.getProperty("KEY");
				htmlBean.MD5 = p.getProperty("MD5");
				in.close();
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			Util.close(in);
		}

		return htmlBean;
	}


}
