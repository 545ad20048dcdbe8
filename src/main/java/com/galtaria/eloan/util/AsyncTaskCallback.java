/*
 * Callback type with one method, excute, that takes no arguments and returns nothing.
 */
package com.galtaria.eloan.util;

public interface AsyncTaskCallback{
	public void excute();
}
