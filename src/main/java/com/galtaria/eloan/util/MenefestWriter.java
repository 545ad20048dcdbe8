/*
 * Rewrites the MD5 entry in the MANIFEST.properties file of a given directory. generate builds a
 * value from Alg_MD5Util applied to that manifest, run through Alg_3DesUtil.
 */
package com.galtaria.eloan.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class MenefestWriter {
	static final String MANIFEST = "MANIFEST.properties";
	static final String MD5_KEY = "MD5";
	
	/**
	 * Returns false on any IOException, including a missing manifest; other properties are kept.
	 */
	public static boolean write(String appPath,String md5){
		Properties p = new Properties();
		boolean ret =true;
		try {
			File _init = new File(appPath,MANIFEST);
			FileInputStream input = new FileInputStream(_init); 
			p.load(input);
			input.close();
			
			p.getProperty(MD5_KEY);
			p.remove(MD5_KEY);
			p.put(MD5_KEY, md5);
			// The file is deleted, then recreated with the loaded properties plus the new MD5
			// value.
			_init.delete();		//先删除文件，然后重新写入。
			FileOutputStream output = new FileOutputStream(_init);
			p.store(output, null);
			output.close();
		} catch (IOException e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;		
	}
	
	/** 生成经3DES处理的MD5值
	 */
	public static String generate(String appPath){
		String md5str = Alg_MD5Util.calcMD5Str(appPath, MANIFEST);		
		String md5 = Alg_3DesUtil.calc3Des(md5str);
		return md5;
	}	
}
