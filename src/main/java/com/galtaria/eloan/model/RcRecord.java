package com.galtaria.eloan.model;

/**
 * 
 * ClassName: RcRecord 
 * @Description: 记录时间戳
 */
public class RcRecord {
	
	/**
	 * 返回 rCID 
	 * @return rCID
	 */
	public String getRCID() {
		return RCID;
	}
	/**
	 * 覆盖默认的 RCID
	 * @param rCID
	 */
	public void setRCID(String rCID) {
		// The parameter differs from the field only in case, so the plain assignment already
		// targets the field.
		RCID = rCID;
	}
	/**
	 * 返回 tIMESTAMP 
	 * @return tIMESTAMP
	 */
	public String getTIMESTAMP() {
		return TIMESTAMP;
	}
	/**
	 * 覆盖默认的 TIMESTAMP
	 * @param tIMESTAMP
	 */
	public void setTIMESTAMP(String tIMESTAMP) {
		TIMESTAMP = tIMESTAMP;
	}


	@Override
	public String toString() {
		StringBuffer sb=new StringBuffer() ;
		sb.append("RCID:")
		  .append(RCID)
		  .append(",")
		  .append("TIMESTAMP:")
		  .append(TIMESTAMP);
		// Produces "RCID:<id>,TIMESTAMP:<ts>". For example, RCID 7 and TIMESTAMP 100 give
		// "RCID:7,TIMESTAMP:100".
		return sb.toString();
	}
	
	private String RCID ;
	private String TIMESTAMP;
	
	
 }
