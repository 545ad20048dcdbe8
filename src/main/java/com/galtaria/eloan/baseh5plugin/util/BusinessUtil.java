/*
 * Reads the MANIFEST.properties of an extracted html app into an HtmlInfoBean, looking under
 * external storage first and internal data storage second.
 */
package com.galtaria.eloan.baseh5plugin.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class BusinessUtil {
	 /*
	 * 
	 * 读取html应用的MANIFEST配置信息
	 * 
	 * */
	 public static HtmlInfoBean getHtmlInfo(String appName){
			HtmlInfoBean htmlinfoBean = new HtmlInfoBean();  
			try {
				if(new File(Environment.getExternalStorageDirectory()
						+ "/.tcxdhtml/html/" + appName + "/MANIFEST.properties").exists()){
				
					InputStream in = new FileInputStream(Environment.getExternalStorageDirectory()
							+ "/.tcxdhtml/html/" + appName + "/MANIFEST.properties");
					try {
					Properties p = new Properties();
					p.load(in);
					htmlinfoBean.version = p.getProperty("VERSION");
					htmlinfoBean.main = Environment.getExternalStorageDirectory()
							+ "/.tcxdhtml/html/" + appName + "/" + p.getProperty("MAIN");
					htmlinfoBean.key = p.getProperty("KEY");
					htmlinfoBean.MD5 = p.getProperty("MD5");
				
					} finally {
					if (null != in) {
						in.close();
					}
					}
				}else if(new File(Environment.getDataDirectory()
						+ "/data/com.evlevio.bestpayeeclient/files//"
						+ appName+"/MANIFEST.properties").exists()){
					
					InputStream in = new FileInputStream(Environment.getDataDirectory()
							+ "/data/com.evlevio.bestpayeeclient/files//"
							+ appName+"/MANIFEST.properties");
					try {
					Properties p = new Properties();
					p.load(in);
					htmlinfoBean.version = p.getProperty("VERSION");
					htmlinfoBean.main = Environment.getDataDirectory()
							+ "/data/com.evlevio.bestpayeeclient/files//"
							+ appName + "/" + p.getProperty("MAIN");
					htmlinfoBean.key = p.getProperty("KEY");
					htmlinfoBean.MD5 = p.getProperty("MD5");
					
					} finally {
					if (null != in) {
						in.close();
					}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 
			return htmlinfoBean;
		}
}
