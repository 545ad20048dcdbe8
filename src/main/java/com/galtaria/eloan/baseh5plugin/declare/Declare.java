package com.galtaria.eloan.baseh5plugin.declare;

/**
 * 预先定义的一些数据
 */
public class Declare {

	/**
	 * 默认的用户名密码，由： 用户名@代理商名称@手机型号@密码  组成.	 
	 */
	public static final String DEFAULTUSERCODE = "sampleuser@guest@******@YOUR_PASSWORD";

}
