/*
 * Serializable holder for one device id, tagged @OperateFile with the same "deviceinfo" name that
 * the channel and activation models use.
 */
package com.galtaria.eloan.model;

import com.galtaria.eloan.baseh5plugin.annotation.FileOperateColumn;
import com.galtaria.eloan.baseh5plugin.annotation.OperateFile;

import java.io.Serializable;

@OperateFile(name="deviceinfo")
public class DeviceInfo implements Serializable {

	@FileOperateColumn
	private String deviceId;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	public DeviceInfo(){}
	
	/**
	 * The no-argument constructor leaves deviceId null, and toString then prints "null".
	 */
	public DeviceInfo(String deviceId){
		this.deviceId = deviceId;
	}

	@Override
	public String toString() {
		return "DeviceInfo [deviceId=" + deviceId + "]";
	}
}
