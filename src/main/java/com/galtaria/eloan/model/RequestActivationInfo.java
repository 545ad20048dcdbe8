/*
 * Serializable wrapper for an activation result held as a String, tagged @OperateFile "deviceinfo"
 * like the device and channel models.
 */
package com.galtaria.eloan.model;

import com.galtaria.eloan.baseh5plugin.annotation.FileOperateColumn;
import com.galtaria.eloan.baseh5plugin.annotation.OperateFile;

import java.io.Serializable;

@OperateFile(name="deviceinfo")
public class RequestActivationInfo implements Serializable {

	/**
	 * Kept as text, so any value, null included, can be stored; nothing here parses it.
	 */
	@FileOperateColumn
	private String success;

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}
	
	public RequestActivationInfo(){}
	
	public RequestActivationInfo(String success){
		this.success = success;
	}

	@Override
	public String toString() {
		return "RequestActivationInfo [success=" + success + "]";
	}
}
