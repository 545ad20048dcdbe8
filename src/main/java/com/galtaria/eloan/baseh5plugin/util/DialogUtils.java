package com.galtaria.eloan.baseh5plugin.util;

/**
 * H5插件层的对话框工具，与com.galtaria.eloan.util.DialogUtils相同
 */
public class DialogUtils extends com.galtaria.eloan.util.DialogUtils {
}
