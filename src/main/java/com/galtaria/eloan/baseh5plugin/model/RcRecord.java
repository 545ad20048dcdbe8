/*
 * Holds a record identifier and a timestamp as strings, with accessors and a readable toString.
 */
package com.galtaria.eloan.baseh5plugin.model;

public class RcRecord {

	private String RCID;//禁止安装清单ID
	public String getRCID() {
		return RCID;
	}
	public void setRCID(String rCID) {
		RCID = rCID;
	}

	private String TIMESTAMP;//时间戳
	public String getTIMESTAMP() {
		return TIMESTAMP;
	}
	public void setTIMESTAMP(String tIMESTAMP) {
		TIMESTAMP = tIMESTAMP;
	}
	
	/**
	 * Joins both fields; e.g. RCID "7" and TIMESTAMP "100" give RCID:7,TIMESTAMP:100, and an unset
	 * field prints as null.
	 */
	public String toString(){
		StringBuffer bf = new StringBuffer();
		bf.append("RCID:").append(this.RCID).append(",").append("TIMESTAMP:").append(this.TIMESTAMP);
		return bf.toString();
	}

}
