/*
 * Serializable holder for one channel code, tagged @OperateFile with the name "deviceinfo" and
 * with its only field marked @FileOperateColumn.
 */
package com.galtaria.eloan.model;

import com.galtaria.eloan.baseh5plugin.annotation.FileOperateColumn;
import com.galtaria.eloan.baseh5plugin.annotation.OperateFile;

import java.io.Serializable;

@OperateFile(name="deviceinfo")
public class ChanelInfo implements Serializable {

	@FileOperateColumn
	private String chanelCode;

	public String getChanelCode() {
		return chanelCode;
	}

	public void setChanelCode(String chanelCode) {
		this.chanelCode = chanelCode;
	}
	
	public ChanelInfo(){}
	
	/**
	 * Stores the code as given; the no-argument constructor leaves it null, and toString then
	 * prints null.
	 */
	public ChanelInfo(String chanelCode){
		this.chanelCode = chanelCode;
	}

	@Override
	public String toString() {
		return "ChanelInfo [chanelCode=" + chanelCode + "]";
	}
}
