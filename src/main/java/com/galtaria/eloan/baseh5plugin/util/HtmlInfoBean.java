/*
 * Holds an HTML app's version, defaulting to 0.0.0, plus main, key and MD5 strings.
 */
package com.galtaria.eloan.baseh5plugin.util;

public class HtmlInfoBean {

    public HtmlInfoBean() {
    }

    public String version = "0.0.0";
    public String main = "";
    public String key = "";
    public String MD5= "";
}
