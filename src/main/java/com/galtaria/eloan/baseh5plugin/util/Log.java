package com.galtaria.eloan.baseh5plugin.util;

/**
 * H5插件层的日志，与com.galtaria.eloan.util.Log相同
 */
public class Log extends com.galtaria.eloan.util.Log {
}
