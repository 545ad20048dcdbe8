package com.galtaria.eloan.baseh5plugin.util;

/**
 * H5插件层的工具类，与com.galtaria.eloan.util.Util相同
 */
public class Util extends com.galtaria.eloan.util.Util {
}
