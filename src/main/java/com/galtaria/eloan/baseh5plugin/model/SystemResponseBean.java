/*
 * Base response bean with public error code, message and SIG fields, which subclasses such as
 * AppResBean inherit.
 */
package com.galtaria.eloan.baseh5plugin.model;

public class SystemResponseBean {

	public String ERRORCODE;//错误代码
	public String ERRORMSG;//错误信息
	public String SIG;

	/**
	 * SIG is left out of this text.
	 */
	public String toString(){
		StringBuffer bf = new StringBuffer();
		bf.append("ERRORCODE:").append(this.ERRORCODE).append(",").append("ERRORMSG:").append(this.ERRORMSG);
		return bf.toString();
	}

}
