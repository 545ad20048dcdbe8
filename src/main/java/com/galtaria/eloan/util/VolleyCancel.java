package com.galtaria.eloan.util;

/**
 * 与com.galtaria.eloan.baseh5plugin.util.VolleyCancel相同
 */
public abstract class VolleyCancel extends com.galtaria.eloan.baseh5plugin.util.VolleyCancel {
}
