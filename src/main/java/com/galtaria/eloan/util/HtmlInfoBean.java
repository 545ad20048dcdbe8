/*
 * Public-field holder for four strings; version defaults to "0.0.0", others empty.
 */
package com.galtaria.eloan.util;

public class HtmlInfoBean {

	public String version = "0.0.0";

	public String main = "";

	public String key = "";

	public String MD5 = "";
}
